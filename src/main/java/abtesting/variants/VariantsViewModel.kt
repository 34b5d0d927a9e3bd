/*
 * Reads the remote config parameters once, when the view model is created, and exposes them to the
 * screen as read-only state. Nothing in this class updates that state afterwards.
 */
package abtesting.variants

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import remoteconfig.RemoteConfigManager

class VariantsViewModel(
    private val firebaseRemoteConfigManager: RemoteConfigManager
) : ViewModel() {
    private val variantsState = MutableStateFlow(
        value = VariantsState(
            firebaseRemoteConfigManager.getParams()
        )
    )

    val variants: StateFlow<VariantsState> = variantsState.asStateFlow()
}
