/*
 * Copies the state with isLoading cleared and errorMessage set to value.toString(); a null value
 * gives the text "null".
 */
package app.comments5

import comments.ui2.UIState2

 class ShowErrorReducer(val value: Any?) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 = state.copy(
        isLoading = false,
        errorMessage = value.toString()
    )

}
