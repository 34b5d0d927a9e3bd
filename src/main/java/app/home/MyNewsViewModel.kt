/*
 * Holds the menu section list for a news screen, loads it from and saves it to menuStorage, and
 * mirrors it in a state flow. It also resets the user's local settings through the preference
 * repository. syncSettings chooses its path from the current entitlement: local access updates
 * settings and reports success, remote access writes them under the signed-in user's id, and any
 * other access reports failure. removeMyLocalSection works on the mirrored list, so
 * loadMenuSections or saveSections must have filled it first.
 */
package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.handset.utils.NielsenAnalyticsTracker
import app.auth.AuthenticationApiHelper
import app.preference.PreferenceRepository
import app.preference.UserPreferenceStore
import tracking.ArticleFeed
import com.news.c3po.models.LocalAccess
import com.news.c3po.LocalSettingsInput
import com.news.c3po.models.RemoteAccess
import com.sylavel.api.config.model.Section
import app.analytics5.AnalyticsHelper
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.MenuStorage
import com.sylavel.handset.utils.toPreferenceAccess
import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyNewsViewModel(
    private val menuStorage: MenuStorage,
    private val c3poRepo: PreferenceRepository,
    private val helper: AuthenticationApiHelper,
    private val trackingContextV2: ArticleFeed,
    private val app: Application,
    private val nielesenAnalyticsTracker: NielsenAnalyticsTracker
) : ViewModel() {

    /**
     * The list starts empty and is filled only by loadMenuSections or saveSections.
     */
    private val sectionsState: MutableStateFlow<List<Section>> = MutableStateFlow(emptyList())
    private val sections = sectionsState.asStateFlow()

    private val settingsFlow = SuburbFlow(UserPreferenceStore.preference)

    fun loadMenuSections(): List<Section>? {
        val menuSections = menuStorage.loadSections()
        // A null load leaves the previous list in place, and the caller gets null back.
        if (menuSections != null) {
            sectionsState.value = menuSections
        }
        return menuSections
    }

    fun syncSettings(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val access = EntitlementStore.entitlementFlow.value.toPreferenceAccess()
            when (access) {
                LocalAccess -> {
                    c3poRepo.updateLocalSettings(LocalSettingsInput("null", "null"))
                    // The local path reports success without checking the outcome of the update.
                    onResult(true)
                }
                RemoteAccess -> {
                    val user = helper.profileData.value
                    // A missing profile still makes the call, with an empty id.
                    val thinkId = user?.thinkId.orEmpty()
                    val result = c3poRepo.setLocalSettings(thinkId, LocalSettingsInput("null", "null"), true)
                    // Success here means only that the call returned a non-null result.
                    onResult(result != null)
                }
                else -> {
                    onResult(false)
                }
            }
        }
    }

    fun removeMyLocalSection() {
        val allSections = sectionsState.value.toMutableList()
        // Only the first section flagged as my local is removed. If there is none, nothing is
        // saved.
        val myLocalFolder = allSections.indexOfFirst { it.isMyLocalSection }
        if (myLocalFolder != -1) {
            allSections.removeAt(myLocalFolder)
            saveSections(allSections)
        }
    }

    fun saveSections(sectionList: List<Section>) {
        // Storage is written before the state, so both hold the same list afterwards.
        menuStorage.saveSections(sectionList)
        sectionsState.value = sectionList
    }

    fun trackSectionClick(route: String, section: String) {
        nielesenAnalyticsTracker.trackSection(route, section)
    }

    fun trackRemoveLocation() {
        val prefix = app.getString(R.string.analytics_page_name_prefix)
        // For example, with prefix "p" the page name becomes "p|my
        // news|my-news|1|remove-location|index|my news".
        val pageName = "%s|%s|my-news|1|remove-location|%s|%s".format(
            prefix, "my news",
            "index", "my news"
        )

        AnalyticsHelper.track(trackingContextV2, prefix, "my news", pageName)
    }
}
