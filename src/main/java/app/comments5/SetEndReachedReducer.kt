/*
 * Copies the state with nestedLoading set to true; isLoading is left unchanged.
 */
package app.comments5

import comments.ui2.UIState2

object SetEndReachedReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 = state.copy(nestedLoading = true)
}
