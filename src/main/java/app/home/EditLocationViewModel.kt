/*
 * Drives the location editing screen by keeping one EditLocalUiState in a state flow, which every
 * method replaces with a modified copy. On creation it follows the stored user preference and,
 * when that holds a location, makes it both the current and the pending choice. searchLocations
 * and selectLocation then change the results and the pending choice. savePreference writes the
 * pending choice either locally or to the remote settings, depending on entitlement access, and
 * reports progress through preferenceSaveState.
 */
package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationApiHelper
import app.location.locations
import app.preference.PreferenceRepository
import app.preference.UserPreferenceStore
import app.preference.UserPreferenceMapper
import app.preference.UserPreferenceMapper.isLocationPreference
import com.news.c3po.models.LocalAccess
import com.news.c3po.LocalSettingsInput
import com.news.c3po.models.RemoteAccess
import com.news.c3po.UserPreference
import com.news.receipt.TAG
import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.Successful
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.toPreferenceAccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("NAME_SHADOWING")
class EditLocationViewModel(
    val app: Application,
    private val c3poRepository: PreferenceRepository,
    val authenticationApiHelper: AuthenticationApiHelper,
) : ViewModel() {
    /**
     * Loaded on the first non-empty search; if app.locations() returns null the list is empty and
     * every search yields no results.
     */
    private val allLocations by lazy { app.locations() ?: emptyList() }
    /**
     * Starts with no results and an empty query; both location fields stay null until the
     * preference collector or selectLocation fills them.
     */
    private val mutableUiState = MutableStateFlow(EditLocalUiState(emptyList(), ""))
    private val uiStateFlow = mutableUiState.asStateFlow()

    init {
        // Collects for the life of viewModelScope; every emission that passes isLocationPreference
        // overwrites both locations, so a later emission also discards a choice that has not been
        // saved.
        viewModelScope.launch {
            val userPreferenceFlow = UserPreferenceStore.preference.map(UserPreferenceMapper::toUserPreference)
            userPreferenceFlow.collect(object : FlowCollector<UserPreference> {
                override suspend fun emit(value: UserPreference) {
                    if (isLocationPreference(value)) {
                        val location = Location(value.postcode, value.suburb)
                        mutableUiState.value = mutableUiState.value.copy(currentLocation = location, newlySelectedLocation = location)
                    }
                }
            })
        }
    }

    private fun saveLocal() {
        val location = mutableUiState.value.newlySelectedLocation
        // Successful is set straight after this call without checking any result; a null pending
        // location is written as an empty postcode and suburb.
        c3poRepository.updateLocalSettings(buildLocalSettingsInput(location))
        mutableUiState.value = mutableUiState.value.copy(preferenceSaveState = Successful)
    }

    private fun saveRemote() {
        val location = mutableUiState.value.newlySelectedLocation
        mutableUiState.value = mutableUiState.value.copy(preferenceSaveState = SaveInProgress)
        viewModelScope.launch {
            // Without a profile, the remote call is made with an empty think id.
            val thinkId = authenticationApiHelper.authManager.profile?.thinkId ?: ""
            // With nothing selected, remoteUser is null, and a null reply then compares null with
            // null on both fields, which gives Successful.
            val remoteUser = if (location != null) buildLocalSettingsInput(location) else null
            val savedUserPreference = c3poRepository.setLocalSettings(thinkId, remoteUser, true)

            // The save only counts when the returned settings match the chosen location.
            if (savedUserPreference?.postcode == location?.postcode && savedUserPreference?.suburb == location?.suburb) {
                mutableUiState.value = mutableUiState.value.copy(preferenceSaveState = Successful)
            } else {
                mutableUiState.value = mutableUiState.value.copy(preferenceSaveState = Failure("Unable to save your preference"))
            }
        }

    }

    private fun buildLocalSettingsInput(location: Location?) =
        LocalSettingsInput(location?.postcode ?: "", location?.suburb ?: "")

    fun savePreference() {
        when (EntitlementStore.entitlementFlow.value.toPreferenceAccess()) {
            LocalAccess -> saveLocal()
            RemoteAccess -> saveRemote()
            // Without access, preferenceSaveState is left as it was and only a warning is logged.
            null -> {
                Timber.tag(TAG).w("Unable to save location in preference due to access issue")
            }
        }
    }

    fun searchLocations(query: String) {
        // An empty query clears the results. Otherwise matching is a case-insensitive substring
        // test: "20" keeps postcode "2000", "north" keeps suburb "Northgate", and a null field
        // never matches.
        val filteredLocations = if (query.isEmpty()) {
            emptyList()
        } else {
            allLocations.filter { location ->
                val postcodeMatch = location.postcode?.contains(query, ignoreCase = true) ?: false
                val suburbMatch = location.suburb?.contains(query, ignoreCase = true) ?: false
                postcodeMatch || suburbMatch
            }
        }
        mutableUiState.value = mutableUiState.value.copy(locations = filteredLocations, searchQuery = query)
    }

    fun selectLocation(location: Location) {
        // Only changes the pending choice; nothing is stored until savePreference runs.
        mutableUiState.value = mutableUiState.value.copy(newlySelectedLocation = location)
    }

    fun uiState(): StateFlow<EditLocalUiState> {
        return uiStateFlow
    }
}
