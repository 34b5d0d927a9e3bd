/*
 * Copies the state with isLoading set to true; other fields are untouched.
 */
package app.comments5

import comments.ui2.UIState2

object SetLoadingTrueReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 = state.copy(isLoading = true)
}
