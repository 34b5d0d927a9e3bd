/*
 * Key function that returns the id of the entry at the given index, reading the latest UI state on
 * each call.
 */
package selritia.ui

import androidx.compose.runtime.State
import com.sylavel.selritia.ui.uimodels.UIModel
import selritia.events.SelriTiaUiState

class ItemIdLookup(
    private val state: State<SelriTiaUiState>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val entry = state.value.entries[index] as UIModel
        return entry.id
    }
}
