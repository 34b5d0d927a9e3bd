/*
 * Marks a UI state as loading by copying it with isLoading true and hasError false, so any earlier
 * error is cleared.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView

object SetLoadingStateUpdate : (IndexView.UIState) -> IndexView.UIState {

    override fun invoke(setState: IndexView.UIState): IndexView.UIState = withLoading(setState)

    private fun withLoading(setState: IndexView.UIState) = setState.copy(
        isLoading = true,
        hasError = false,
    )
}
