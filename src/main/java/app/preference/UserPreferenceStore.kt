/*
 * Process-wide holder of preference state that starts as InitialPreference; setPreference
 * publishes a loaded value to collectors of the read-only flow.
 */
package app.preference

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object UserPreferenceStore {
    private val preferenceState: MutableStateFlow<PreferenceState> =
        MutableStateFlow(
            InitialPreference
        )
    val preference: StateFlow<PreferenceState> = preferenceState

    fun setPreference(preference: LoadedPreference) {
        preferenceState.value = preference
    }

}
