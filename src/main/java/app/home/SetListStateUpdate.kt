/*
 * Builds a new UI state from the given block list and ignores the previous state. The new state
 * has a fresh random refreshId, and its loading and error flags are cleared.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView
import java.util.UUID

class SetListStateUpdate(private val list: List<IndexView.UiBlock>) : (IndexView.UIState) -> IndexView.UIState {

    override fun invoke(setState: IndexView.UIState): IndexView.UIState = withNewList(setState)

    private fun withNewList(setState: IndexView.UIState) = IndexView.UIState(
        refreshId = UUID.randomUUID(),
        isLoading = false,
        hasError = false,
        uiBlocks = this@SetListStateUpdate.list,
    )
}
