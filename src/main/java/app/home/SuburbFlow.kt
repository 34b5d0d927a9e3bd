/*
 * Maps each preference state from the wrapped flow to its suburb and emits an empty string when
 * the suburb is null; it does work only while collected.
 */
package app.home

import app.preference.PreferenceState
import app.preference.UserPreferenceMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuburbFlow(private val flow: Flow<PreferenceState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect { pref ->
            val suburb = UserPreferenceMapper.toUserPreference(pref).suburb
            collector.emit(suburb.orEmpty())
        }
    }
}
