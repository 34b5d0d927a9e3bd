/*
 * Adapts a one-argument scrolling callback to onScrollState by attaching the article's story, so
 * the receiver knows which story's scroll state changed.
 */
package article.ui.screens

import app.article.model.ArticleUiModel
import com.sylavel.api.content.model.NewsStory

private class ScrollStateHandler(
    private val onScrollState: (Boolean, NewsStory) -> Unit,
    private val article: ArticleUiModel,
) : (Boolean) -> Unit {

    override fun invoke(scrolling: Boolean) {
        onScrollState(scrolling, article.story)
    }
}
