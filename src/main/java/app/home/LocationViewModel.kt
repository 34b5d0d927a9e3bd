/*
 * Loads location data for a suburb into observable state and picks one section from a location
 * list using the saved user preference. fetchLocation publishes every result the repository emits
 * and records the suburb only after a success. isSuburbChanged compares against that recorded
 * suburb, so callers can skip repeat fetches.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preference.UserPreferenceMapper
import app.preference.UserPreferenceStore
import app.whatsnew.LocationRepository
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.handset.utils.DomainKeys
import kotlinx.coroutines.launch
import network.NetworkResult

class LocationViewModel(
    private val locationRepo: LocationRepository
) : ViewModel() {

    /**
     * This stays null until the first success, so isSuburbChanged returns true for any suburb
     * before then.
     */
    private var currentSuburb: String? = null
    private val mutableSections = MutableLiveData<NetworkResult>()
    val sections: MutableLiveData<NetworkResult> = mutableSections

    fun fetchLocation(suburb: String) {
        viewModelScope.launch {
            locationRepo.getLocation(suburb).collect {
                // Every emission replaces the published value, whether or not it is a success.
                mutableSections.value = it
                if (it is NetworkResult.Success) {
                    // currentSuburb changes only on Success. A loading or failed result leaves it
                    // as before, so isSuburbChanged stays true for that suburb and a later call
                    // fetches again.
                    currentSuburb = suburb
                }
            }
        }
    }

    fun findSectionForSuburb(locationInfo: List<LocationDetail>): LocationSection? {
        val preference = UserPreferenceMapper.toUserPreference(UserPreferenceStore.preference.value)
        // Postcode and suburb must both match, ignoring case. The first match wins, and the result
        // is null if none match.
        var locationDetail = locationInfo.firstOrNull {
            it.postcode.equals(preference.postcode, true)
                    && it.suburb.equals(preference.suburb, true)
        }
        // The order of the domain keys sets priority. For example, with keys A then B and a detail
        // holding sections for B and A, the A section is returned. A null detail makes every
        // lookup null, so the method returns null.
        for (domainKey in DomainKeys.getDomainKeys().keys) {
            val section = locationDetail?.sections?.firstOrNull { it.domain == domainKey }
            if (section != null) {
                return section
            }
        }
        return null
    }

    fun isSuburbChanged(suburb: String) = currentSuburb != suburb
}
