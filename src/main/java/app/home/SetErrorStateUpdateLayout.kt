/*
 * Gives the error form of a UI state, copied with loading turned off, hasError set, and all other
 * fields kept.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView

object SetErrorStateUpdateLayout : (IndexView.UIState) -> IndexView.UIState {

    override fun invoke(setState: IndexView.UIState): IndexView.UIState = withError(setState)

    private fun withError(setState: IndexView.UIState) = setState.copy(
        isLoading = false,
        hasError = true,
    )
}
