/*
 * Reducer that ignores its input and returns a loading state with no blocks and no error.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView.UIState

internal class IndexStateUpdater(
    private val stateSlug: String,
    private val stateName: String
) {
    fun reduce(state: UIState): UIState = UIState(
        isLoading = true,
        uiBlocks = emptyList(),
        hasError = false,
    )
}
