/*
 * Copies the state with isCommentPostSuccessful reset to false, the flag MarkSubmittedReducer
 * sets.
 */
package app.comments5

import comments.ui2.UIState2

object ClearLoadingReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 = state.copy(isCommentPostSuccessful = false)
}
