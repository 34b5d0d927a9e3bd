package app.article2

/**
 * Reducer for no articles available error.
 */
internal object NoArticlesErrorReducer : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        // Same fixed message as NoArticlesReducer, and the incoming state is ignored.
        return ArticleState.ErrorMessage("No articles available")
    }
}
