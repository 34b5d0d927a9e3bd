/*
 * Ignores the passed state and returns the captured current state, which must be
 * ArticleListLoaded, with its article models replaced by items.
 */
package app.article2

import app.article.model.ArticleUiModel

/**
 * Handles article list state updates.
 */
class ArticleListUpdate(
    private val current: ArticleState,
    private val items: List<ArticleUiModel>,
) : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        return (current as ArticleState.ArticleListLoaded).copy(articleUiModels = items)
    }
}
