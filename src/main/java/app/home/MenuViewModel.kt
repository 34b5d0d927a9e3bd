/*
 * Backs the app menu: the explore and site-section lists are StateFlows that refreshMenus rebuilds
 * from the cached app config and the stored site map, filtered by subscription and login state.
 * Rebuilds are triggered by entitlement emissions, EventBus LoginEvent posts and receipt-service
 * subscription results. init registers with the bus and the receipt service, and onCleared must
 * undo both. On login or session refresh the access token goes to the preference repository, which
 * then syncs from the server or notifies a local change. The remaining methods derive
 * followed-topic items and send analytics events.
 */
package app.home

import android.app.Application
import events.PageViewEvent as TrackMenuScreenButtonClickEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import app.analytics5.AnalyticsHelper
import app.analytics5.AnalyticsHelper.AnalyticsEvent
import composables.addTrendingSection
import app.content2.getStoredSiteMap
import app.selritia.util.toSortedSections
import app.logging2.Logger2
import app.news.ContentSection
import app.preference.LoadedPreference
import app.preference.PreferenceRepository
import app.preference.PreferenceState
import app.preference.UserPreferenceStore
import app.auth.AuthenticationApiHelper
import app.recipe.mapper.DateFormatter
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.isAtLeastSevenDays
import app.sports.model.MenuData
import tracking.ArticleFeed as PageViewTracker
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.RemoteAccess
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.toPreferenceAccess
import com.sylavel.au.newsauthapi.auth.model.AuthState
import com.sylavel.handset.utils.UserUtils
import com.sylavel.heraldsun.R
import events.LoginEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tortevik.FollowingTopicItem
import java.util.HashMap
import java.util.Locale

class MenuViewModel(
    val application: Application,
    preferenceManager: PreferencesStore,
    private val authHelper: AuthenticationApiHelper,
    private val c3poRepository: PreferenceRepository,
    private val trackingContext: PageViewTracker,
) : ViewModel(), SubscriptionStatusListener {

    private val _exploreMenu = MutableStateFlow<List<Section>>(emptyList())
    val exploreMenu: StateFlow<List<Section>> = _exploreMenu
    private val _footerMenu = MutableStateFlow<List<Section>>(emptyList())
    private val _siteSections = MutableStateFlow<List<Section>>(emptyList())
    val siteSections: StateFlow<List<Section>> = _siteSections
    private val _lastMenuUpdated = MutableStateFlow(false)
    /**
     * Read once at construction and shared by refreshMenus and trackSectionNavigation; the cast to
     * the non-null type requires a cached AppConfig to exist.
     */
    private val appConfig: AppConfig = ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as AppConfig
    var currentMenu: MenuData? = null
    var selectedIndex: Int? = null

    // Followed facets of the loaded user preference, mapped to menu items
    val facetMenuItems: StateFlow<List<FollowingTopicItem>> =
        UserPreferenceStore.preference
            .map(::buildFacetMenuItems)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = buildFacetMenuItems(UserPreferenceStore.preference.value),
            )

    init {
        EventBus.getDefault().register(this)
        val baseApp = application as? BaseApplication
        // The safe cast means an Application that is not a BaseApplication gets no subscription
        // callbacks, so menus then refresh only on auth changes.
        baseApp?.receiptService?.addSubscriptionListener(this)

        // A labelNewTime of 0 or less skips the day count and leaves the flag false.
        if (preferenceManager.labelNewTime > 0) {
            val daysLast = DateFormatter.daysSince(preferenceManager.labelNewTime)
            _lastMenuUpdated.value = isAtLeastSevenDays(daysLast)
        }

        // Menus are filled only through refreshMenus, which this collection calls on every
        // entitlement emission.
        observeAuthState()
    }

    private fun refreshMenus() {
        // Each call launches its own coroutine, so overlapping refreshes each write their results.
        // When a source is null, that flow keeps its previous list.
        viewModelScope.launch {
            getStoredSiteMap(application)?.sections?.let { sections ->
                _siteSections.value = sections.toMutableList().addTrendingSection()
            }

            val newsSdkConfig = appConfig.newsSdk

            // Explore sections pass both the subscriber filter and the login filter, while footer
            // sections below pass only the subscriber filter.
            newsSdkConfig.exploreMenuSections?.let {
                _exploreMenu.value = keepSubscriberSections(it).filterLoggedInSections()
            }
            newsSdkConfig.footerMenuSections?.let { _footerMenu.value = keepSubscriberSections(it) }
        }
    }

    /**
     * Non-loaded states give an empty list, and facets without a non-blank title are dropped.
     * Blank image or icon values count as missing, so with slug null, title "Footy", image "" and
     * icon "x.png" the item gets id "Footy" and iconUrl "x.png".
     */
    private fun buildFacetMenuItems(state: PreferenceState): List<FollowingTopicItem> {
        if (state !is LoadedPreference) return emptyList()
        return state.preference.facets
            .toSortedSections()
            .mapNotNull { section ->
                val title = section.title?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                FollowingTopicItem(
                    id = section.slug ?: title,
                    title = title,
                    iconUrl = section.image?.takeIf { it.isNotBlank() }
                        ?: section.icon?.takeIf { it.isNotBlank() },
                )
            }
    }

    // Refreshes the menus on every auth state change and syncs the user's preferences
    private fun observeAuthState() {
        viewModelScope.launch {
            EntitlementStore.entitlementFlow.collect { state ->
                refreshMenus()
                when (state) {
                    is ContentSection.LoggedIn, is ContentSection.SessionRefreshed -> {
                        val session = authHelper.authManager
                        // The token is handed to the repository before any server sync is launched
                        // below.
                        session.accessToken?.let { token ->
                            c3poRepository.setToken(token)
                        }
                        val profile = authHelper.authManager.profile
                        // A missing profile or thinkId becomes "", which sends RemoteAccess down
                        // the local notify path instead of a server sync.
                        val thinkId = profile?.thinkId.orEmpty()
                        // RemoteAccess with an id syncs from the server. RemoteAccess without one,
                        // or LocalAccess, only notifies a change. Any other access logs and skips.
                        when (state.toPreferenceAccess()) {
                            is RemoteAccess -> if (thinkId.isNotBlank()) {
                                // A child launch keeps the collector free to take the next
                                // entitlement state while the sync runs.
                                launch { c3poRepository.syncPreferenceFromServer(thinkId) }
                            } else {
                                c3poRepository.notifyPreferenceChanged()
                            }
                            is LocalAccess -> c3poRepository.notifyPreferenceChanged()
                            else -> Logger2.forest.info("Menu: preference fetch skipped (no access).")
                        }
                    }
                    is ContentSection.LoggedOut -> c3poRepository.notifyPreferenceChanged()
                    else -> Unit
                }
            }
        }
    }

    private fun keepSubscriberSections(sections: List<Section>): List<Section> {
        // A section is dropped only when it is subscriber-only and the user is not subscribed.
        return sections.filterNot { it.showOnlyForSubscribers && !UserUtils.isSubscribed(application) }
    }

    fun List<Section>.filterLoggedInSections(): List<Section> {
        return filter {
            // Login state is read when the filter runs, so the explore menu reflects it only as of
            // the latest refresh.
            !it.showLoggedInOnly || authHelper.authManager.authState.value is AuthState.LoggedIn
        }
    }

    fun findSectionBySlug(slug: String): Section? {
        val prefState = UserPreferenceStore.preference.value
        if (prefState !is LoadedPreference) return null
        // The search uses the same sorted facets as buildFacetMenuItems. Blank facet slugs become
        // null and never match, so an empty query returns null.
        return prefState.preference?.facets
            ?.toSortedSections()
            ?.firstOrNull { it.slug?.takeIf { value -> value.isNotBlank() } == slug }
    }

    private fun trackSectionOpened(section: Section, isUnlistedSection: Boolean) {
        val analyticsData = HashMap<String, String>()
        // The title is lowercased with the default locale for the event's name value.
        analyticsData[AnalyticsEvent.NAME.value] = section.title.lowercase(Locale.getDefault())
        AnalyticsTracker.instance.trackEvent(
            application,
            application.getString(R.string.analytics_brand_name),
            application.getString(R.string.analytics_site_name),
            AnalyticsEvent.OPENED_NAVIGATION_ITEM.value,
            AnalyticsHelper.sectionFromConfig(section),
            null,
            analyticsData,
        )

        // Only sections absent from every configured menu also record a screen view.
        if (isUnlistedSection) {
            AnalyticsTracker.instance.trackScreen(
                application,
                application.getString(R.string.analytics_brand_name),
                application.getString(R.string.analytics_site_name),
                application.getString(R.string.analytics_page_name_prefix),
                AnalyticsHelper.sectionFromConfig(section),
                null,
            )
        }
    }

    fun trackSectionNavigation(section: Section) {
        // The raw config lists are used, not the filtered flows, so a section hidden by the
        // subscriber or login filters still counts as listed. A null slug matches any listed
        // section whose slug is also null.
        val allMenuSections = mutableListOf<Section>().apply {
            addAll(appConfig.newsSdk.exploreMenuSections ?: emptyList())
            addAll(appConfig.newsSdk.footerMenuSections ?: emptyList())
            addAll(getStoredSiteMap(application)?.sections ?: emptyList())
        }
        val isExistingSection = allMenuSections.any { it.slug == section.slug }
        trackSectionOpened(section, isExistingSection == false)
    }

    fun trackCustomEvent(eventName: String) {
        // The page name is resolved at call time for each event.
        trackingContext.track(
            TrackMenuScreenButtonClickEvent(
                AnalyticsEventData(
                    pageName = ContentTypeResolver.resolveContentType(),
                    pageInteractionName = eventName,
                    contentType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                ),
            ),
        )
    }

    fun trackMenuItemClick(
        eventPrefix: String,
        section: String = "menu",
        container: String = "header",
        index: Int = 1,
        selectedItem: String = "settings",
        contentType: String = "index",
        pageName: String = "menu",
    ) {
        // With only eventPrefix "hs" given, this is "hs|menu|header|1|settings|index|menu".
        val inputText = "$eventPrefix|$section|$container|$index|$selectedItem|$contentType|$pageName"
        // Only eventPrefix and contentType shape the link name. The event's pageName and
        // contentType fields stay fixed at "index" and "menu" whatever arguments are passed, and
        // the other parameters appear only in interactionName.
        val linkName = AnalyticsPayloadFactory.buildRouteKey(eventPrefix, "menu", contentType)
        trackingContext.track(
            TrackMenuScreenButtonClickEvent(
                AnalyticsEventData(
                    pageInteractionName = linkName,
                    interactionName = inputText,
                    contentType = "menu",
                    pageName = "index",
                ),
            ),
        )
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread; refreshMenus then does
     * its work in viewModelScope.
     */
    @Subscribe
    fun onAuthEvent(event: LoginEvent) {
        refreshMenus()
    }

    /**
     * Unregistering here balances init. Otherwise the bus and receipt service would keep calling a
     * cleared view model whose scope is cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        val baseApp = application as? BaseApplication
        baseApp?.receiptService?.removeSubscriptionListener(this)
    }

    /**
     * Every status triggers a rebuild, because the subscriber-only filtering reads the current
     * subscription each time.
     */
    override fun onSubscriptionResult(status: SubscriptionStatus) {
        refreshMenus()
    }
}
