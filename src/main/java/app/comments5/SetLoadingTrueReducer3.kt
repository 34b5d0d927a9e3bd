/*
 * Copies the state with isLoading set to true, the same change SetLoadingTrueReducer makes.
 */
package app.comments5

import comments.ui2.UIState2

object SetLoadingTrueReducer3 : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 = state.copy(isLoading = true)
}
