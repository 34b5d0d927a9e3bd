package app.comments5

import comments.ui2.UIState2

/**
 * Reducer that marks the comment post as successful.
 */
object MarkSubmittedReducer : (UIState2) -> UIState2 {
    /**
     * Sets only the flag; ClearLoadingReducer resets it to false.
     */
    override fun invoke(state: UIState2): UIState2 = state.copy(isCommentPostSuccessful = true)
}
