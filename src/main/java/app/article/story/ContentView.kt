/*
 * Wraps Content in a BreakingNewsRow view; the cast throws ClassCastException when the content is
 * not a NewsStory.
 */
package app.article.story

import android.content.Context
import com.sylavel.api.article.component.BreakingNewsRow
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory

fun Content.createArticleView(context: Context): BreakingNewsRow {
    return BreakingNewsRow(context, this as NewsStory, null)
}
