/*
 * Copies a UI state with isLoading false and hasError true, leaving its other fields as they were.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView

object SetErrorStateUpdateCarousel : (IndexView.UIState) -> IndexView.UIState {

    override fun invoke(setState: IndexView.UIState): IndexView.UIState = withError(setState)

    private fun withError(setState: IndexView.UIState) = setState.copy(
        isLoading = false,
        hasError = true,
    )
}
