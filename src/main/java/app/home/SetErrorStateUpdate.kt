/*
 * Turns a UI state into its error form by copying it with isLoading false and hasError true; other
 * fields keep their values.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView

object SetErrorStateUpdate : (IndexView.UIState) -> IndexView.UIState {

    override fun invoke(setState: IndexView.UIState): IndexView.UIState = withError(setState)

    private fun withError(setState: IndexView.UIState) = setState.copy(
        isLoading = false,
        hasError = true,
    )
}
