/*
 * Snapshot of the location editing screen: search results and query, the stored location, the
 * pending choice and the save progress, each change made through copy.
 */
package app.home

import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.ui.states.NotSaving
import com.sylavel.handset.ui.states.PreferenceSaveState

data class EditLocalUiState (
    val locations: List<Location>,
    val searchQuery: String,
    val currentLocation: Location? = null,
    var newlySelectedLocation: Location? = null,
    var preferenceSaveState: PreferenceSaveState = NotSaving,
)
