/*
 * Resolves the screen's current section from the slug kept in saved state, falling back to a home
 * section when menu storage has none, and caches it in currentSection. The carousel lookups read
 * the app config and pick the entry whose linkedRoutes contain that slug. checkSettingsAccess maps
 * the current entitlement to local or remote access, updates the preference repository and reports
 * the outcome through a callback. Responses posted by callers and the preference flow are exposed
 * as LiveData, and page views are tracked after a delay.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.article.composables.TeamCarouselItem
import app.preference.PreferenceRepository
import app.preference.UserPreferenceStore
import tracking.ArticleFeed
import com.news.c3po.models.LocalAccess
import com.news.c3po.LocalSettingsInput
import com.news.c3po.models.RemoteAccess
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AnalyticsUtils
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.FirebaseLogger
import com.sylavel.handset.utils.MenuStorage
import com.sylavel.handset.utils.toPreferenceAccess
import com.sylavel.heraldsun.R
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import app.content2.getAppConfig
import app.content2.getStoredTeams
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.auth.AuthenticationApiHelper
import retrofit2.Response

class SectionViewModel constructor(
    val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val menuStorage: MenuStorage,
    private val trackingContextV2: ArticleFeed,
    private val firebaseCustomLogger: FirebaseLogger,
    private val c3poRepo: PreferenceRepository,
    private val helper: AuthenticationApiHelper,
) : ViewModel() {

    private val TAG: String =
        SectionViewModel::class.java.simpleName

    /**
     * Private writable backing for resultLiveData: only postResponse writes to it, and callers get
     * the read-only view.
     */
    private val mutableResult: MutableLiveData<Response<*>> =
        MutableLiveData()
    private val resultLiveData: LiveData<Response<*>> =
        mutableResult

    /**
     * Set by the first resolveSection call or by selectSection. Because it is lateinit, reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var currentSection: Section

    /**
     * The safe cast leaves this null when the cached config is missing or is not an AppConfig.
     */
    private val appConfig = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig

    private val settingsLiveData: LiveData<Any?> =
        UserPreferenceStore.preference
            .asLiveData()

    companion object

    /**
     * Finds the first team carousel config linked to the current slug, then the stored sport whose
     * slug equals its teamRoute, and maps that sport's subsections to items with an empty image
     * when none is set. If any lookup fails, the result is an empty list.
     */
    fun getTeamCarouselItems() = app.getAppConfig()?.teamCarousalConfig?.find { config ->
        config.linkedRoutes?.contains(resolveSection().slug) == true
    }?.let { teamCarousal ->
        app.getStoredTeams()?.sports?.find { root ->
            root.slug == teamCarousal.teamRoute
        }?.subSections?.map { section ->
            TeamCarouselItem(
                section.image ?: "",
                section.slug,
                section.title
            )
        }
    } ?: listOf()

    /**
     * Returns -1 when no featured carousel config is linked to the slug or its position is null.
     */
    fun getFeaturedCarouselPosition() = app.getAppConfig()?.featuredCarousalConfig?.find { config ->
        config.linkedRoutes?.contains(resolveSection().slug) == true
    }?.position ?: -1

    fun resolveSection(): Section {
        val slug = savedStateHandle.get<String>("section_slug") ?: ""
        // Once cached, the section is never re-read from saved state, so only selectSection can
        // change it. Example: with no saved slug and no stored section, the result has slug "home"
        // and title "Home".
        if (!::currentSection.isInitialized) {
            // Fall back to a home section when the menu storage has no section for the slug
            val section = menuStorage.getSection(slug) ?: Section().apply {
                this.slug = slug.ifEmpty {
                    "home"
                }
                title = "Home"
            }.also {
                firebaseCustomLogger.logEvent(
                    "$TAG MenuStorage Crash",
                    "slug = $slug, menuStorage= $menuStorage"
                )
            }

            currentSection = section
        }
        return currentSection
    }

    /**
     * Unlike the featured carousel, a missing match here yields 0 rather than -1.
     */
    fun getTeamCarouselPosition(): Int =
        app.getAppConfig()?.teamCarousalConfig?.find { config ->
            config.linkedRoutes?.contains(resolveSection().slug) == true
        }?.position ?: 0

    fun getResultLiveData(): LiveData<Response<*>> {
        return resultLiveData
    }

    fun getSettingsLiveData(): LiveData<Any?> {
        return settingsLiveData
    }

    fun checkSettingsAccess(callback: (Boolean) -> Unit) {
        viewModelScope.launch() {
            val access = EntitlementStore.entitlementFlow.value.toPreferenceAccess()
            val remoteSettingsAllowed = (access == RemoteAccess)
            val localSettingsAllowed = (access == LocalAccess)

            var allowed = false

            // Local access is checked first, so it wins if both flags were somehow true. Any other
            // access leaves allowed false.
            when {
                localSettingsAllowed -> {
                    //clear userId
                    c3poRepo.updateLocalSettings(LocalSettingsInput("", ""))
                    allowed = true
                }
                remoteSettingsAllowed -> {
                    // remote settings are stored under the profile's thinkId
                    val userId: String =
                        helper.profileData.value?.thinkId.orEmpty()

                    // Access counts as granted only when setLocalSettings returns a non-null
                    // result. The userId is empty when no profile is loaded.
                    allowed = c3poRepo.setLocalSettings(userId, LocalSettingsInput("null","null"), true)  != null
                }
            }
            callback.invoke(allowed)
        }
    }

    fun selectSection(selectedSection: Section) {
        // Writing the slug to saved state lets resolveSection rebuild the same section after the
        // ViewModel is recreated.
        savedStateHandle["section_slug"] = selectedSection.slug
        currentSection = selectedSection
        menuStorage.saveSection(currentSection)
    }

    fun postResponse(response: Response<*>) {
        // setValue must be called on the main thread.
        mutableResult.setValue(response)
    }

    fun trackPageView() {
        viewModelScope.launch {
            // The two-second wait is cancelled along with viewModelScope if the ViewModel is
            // cleared first. Example: the slug "local-news" is reported with the subtype "local
            // news".
            delay(2000)
            if (resolveSection().slug.isNotEmpty()) {
                AnalyticsUtils.trackPageView(
                    trackingContextV2,
                    pageTypePrefix = app.getString(R.string.analytics_page_name_prefix),
                    pageType = "index",
                    pageSubType = resolveSection().slug.replace("-", " "),
                    pageViewEvent = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                    customPageViewEvent = PageViewType.CUSTOM_PAGE_VIEW.value,
                    null,
                )
            }
        }
    }
}
