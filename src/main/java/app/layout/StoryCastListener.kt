/*
 * Passes the item to the cast listener only if it is a NewsStory. Other items, including null, are
 * ignored.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal object StoryCastListener : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val news = item as? NewsStory ?: return
        StoryActions.castListener()?.invoke(news)
    }
}
