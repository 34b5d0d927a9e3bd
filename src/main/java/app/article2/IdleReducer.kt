package app.article2

/**
 * Reducer for resetting state to Idle.
 */
internal object IdleReducer : StateReducer {
    override fun reduce(state: ArticleState): ArticleState {
        // Always Idle, whatever the incoming state, so any loaded list is dropped.
        return ArticleState.Idle
    }
}
