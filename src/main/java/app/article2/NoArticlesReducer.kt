package app.article2

/**
 * Reducer for setting error state when no articles are available.
 */
internal object NoArticlesReducer : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        // Replaces any state, including a loaded list, with a fixed message.
        return ArticleState.ErrorMessage("No articles available")
    }
}
