package app.article2

/**
 * Reducer for setting failure message from exception.
 */
internal class FailureMessageReducer(
    private val exception: Exception
) : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        // Same as ExceptionMessageReducer: the state is ignored, and a null message gets generic
        // text.
        return ArticleState.ErrorMessage(exception.message ?: "An error occurred")
    }
}
