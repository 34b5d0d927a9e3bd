/*
 * Copies the state with isLoading set to false; all other fields are kept.
 */
package app.comments5

import comments.ui2.UIState2

object ResetStateReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 = state.copy(isLoading = false)
}
