package app.article2

/**
 * Reducer for setting error message from exception.
 */
internal class ExceptionMessageReducer(
    private val exception: Exception
) : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        // The incoming state is discarded, and a null message gets generic text.
        return ArticleState.ErrorMessage(exception.message ?: "An error occurred")
    }
}
