/*
 * Stateless reducer that turns loading off and shows browse, copying all other UI state fields.
 */
package app.home

import com.sylavel.handset.ui.states.HomeView.UIState

internal object SetLoadingStateReducer : (UIState) -> UIState {
    override fun invoke(s: UIState): UIState = s.copy(isLoading = false, showBrowse = true)
}
