/*
 * A reducer that ignores the incoming state and yields VideoLoaded, holding the given model with
 * its content blocks replaced.
 */
package app.article2

import app.article.model.ArticleBlock
import app.article.model.ArticleUiModel

/**
 * Handles article content state updates.
 */
class ArticleContentUpdate(
    private val model: ArticleUiModel,
    private val contents: List<ArticleBlock>,
) : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        val update = model.copy(contentUiModels = contents)
        return ArticleState.VideoLoaded(update)
    }
}
