/*
 * Copies the state with a fixed post-failure errorMessage and leaves isLoading unchanged.
 */
package app.comments5

import comments.ui2.UIState2

object ShowPostFailedReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 =
        state.copy( errorMessage = "Failed to post comment")
}
