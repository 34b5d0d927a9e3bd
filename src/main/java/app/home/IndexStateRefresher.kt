/*
 * Reducer that swaps in a fixed block list and a fresh random refreshId, so each refreshed state
 * differs even when the blocks are unchanged.
 */
package app.home

import com.sylavel.handset.ui.states.IndexView.UIState
import com.sylavel.handset.ui.states.IndexView.UiBlock
import java.util.UUID

internal class IndexStateRefresher(
    private val uiBlocks: List<UiBlock>
) : (UIState) -> UIState {
    override fun invoke(state: UIState): UIState = applyNewUuid(state)

    fun applyNewUuid(state: UIState): UIState = state.copy(uiBlocks = uiBlocks, refreshId = UUID.randomUUID())
}
