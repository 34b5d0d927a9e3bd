/*
 * Copies a UI state into its error form, with isLoading false and hasError true; every other field
 * is kept.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView

object SetErrorStateUpdateRefresh : (IndexView.UIState) -> IndexView.UIState {

    override fun invoke(setState: IndexView.UIState): IndexView.UIState = withError(setState)

    private fun withError(setState: IndexView.UIState) = setState.copy(
        isLoading = false,
        hasError = true,
    )
}
