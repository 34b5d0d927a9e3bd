/*
 * Holds the state of the main screen's bottom-navigation host: UI flags, the tab badge, a
 * deep-link navigation target, an in-app ratings switch and a render scale, each exposed read-only
 * over a private mutable holder. When created, it reads the cached app config for ratings. It then
 * sets the badge either from a games-tab preference or by collecting the DTTV videos preference
 * flow, chosen by comparing build-flavor strings. Screen events arrive through onUiEvent, which
 * clears badges, may show a recipe snackbar, and reports clicks and page views to the analytics
 * helper and the Nielsen tracker. Several flags are one-shot: each set event needs its matching
 * reset event, and a deep-link target must be cleared with clearNavigation once it has been
 * handled.
 */
package mainscreen

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvents
import app.logging2.Logger2
import app.menu.navigation.BottomNavItem
import app.model.BottomNavigationItemBadge
import app.news.ArticleDeepLink
import app.news.BodyTextBlock
import app.recipe.mapper.PreferencesStore
import app.ui.snackbar.SnackbarData
import app.ui.snackbar.SnackbarIntent
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.BrandUtils
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import app.home.matchesKeyword
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.sylavel.handset.utils.NielsenAnalyticsTracker
import app.render.RenderPreferenceManager
import snackbar.SnackbarConfig
import snackbarstate.SnackbarStateManager
import tracking.ArticleFeed
import ui.state.NavEvent
import ui.state.UiState

/**
 * The constructor receives all collaborators. renderPreferenceManager is used only to build
 * renderPreferenceFlow and is not kept as a field. app is both the Context for config lookups and
 * the source of string resources.
 */
class MainActivityViewModel(
    renderPreferenceManager: RenderPreferenceManager,
    private val preferences: PreferencesStore,
    private val trackingContext: ArticleFeed,
    val snackbarStateManager: SnackbarStateManager,
    private val appPreferences: AppPreferenceManager,
    private val nielsenTracker: NielsenAnalyticsTracker,
    val app: Application
) : ViewModel() {

    /**
     * Starts from a default UiState. Every change goes through update with copy, so each event
     * changes only its own flag and leaves the other fields as they are.
     */
    private val uiStateFlowSource = MutableStateFlow(UiState())
    val uiState = uiStateFlowSource.asStateFlow()

    /**
     * Stays null until updateBadge first runs. After that it always holds a badge object, even
     * when the badge is hidden.
     */
    private val badgeStateSource =
        MutableStateFlow<BottomNavigationItemBadge?>(null)
    val badge = badgeStateSource.asStateFlow()


    /**
     * Defaults to false and stays false when no cached AppConfig is found.
     */
    private val inAppRatingsLiveData = MutableLiveData<Boolean>(false)
    val inAppRatingsState: LiveData<Boolean> = inAppRatingsLiveData

    /**
     * Shows 1.0f until the upstream scale flow emits. WhileSubscribed with no arguments stops the
     * upstream as soon as the last collector leaves and restarts it for the next one.
     */
    val renderPreferenceFlow: StateFlow<Float> = renderPreferenceManager
        .renderScaleFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 1.0f
        )
    init {
        // loadInAppRatingsConfig runs first because collect below suspends this coroutine for as
        // long as the videos flow keeps emitting. Work placed after it would be delayed until that
        // flow completes.
        viewModelScope.launch {
            loadInAppRatingsConfig(app)
            
            Logger2.forest.tag("MainActivityViewModelV2").verbose("=== BADGE INIT START ===")
            Logger2.forest.tag("MainActivityViewModelV2").verbose("Build Flavor: brandalpha")
            
            // The build flavor decides where the badge state comes from
            if ("brandalpha".equals("brandbeta", true)) {
                val hasGamesTabBeenClicked = appPreferences.hasGamesTabBeenClicked()
                Logger2.forest.tag("MainActivityViewModelV2").verbose("DT: hasGamesTabBeenClicked = $hasGamesTabBeenClicked")
                Logger2.forest.tag("MainActivityViewModelV2").verbose("DT: Setting badge visible = ${!hasGamesTabBeenClicked}")
                // The badge is shown only while the games tab has never been clicked.
                updateBadge(!hasGamesTabBeenClicked)
            } else {
                Logger2.forest.tag("MainActivityViewModelV2").verbose("Other app: Collecting DTTV videos flow")
                // The collection is tied to viewModelScope, so it ends when the view model is
                // cleared.
                appPreferences.dttvVideos().collect(DttvVideosCollector(this@MainActivityViewModel))
            }
        }
    }

    /**
     * Adapts the videos flow to the badge. It keeps a reference to the view model so it can call
     * the private updateBadge.
     */
    private class DttvVideosCollector(
        private val viewModel: MainActivityViewModel
    ) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            onVideosChanged(value)
        }

        /**
         * Elements are not inspected; only emptiness matters. For example, an empty list hides the
         * badge, while a list of two videos shows it.
         */
        suspend fun onVideosChanged(videos: List<*>) {
            val hasRecords = videos.isNotEmpty()
            Logger2.forest
                .tag("MainActivityViewModelV2")
                .verbose("DTTV videos: size=${videos.size}, hasRecords=$hasRecords, videos=$videos")
            
            Logger2.forest
                .tag("MainActivityViewModelV2")
                .verbose("Setting badge visible = $hasRecords")
            viewModel.updateBadge(hasRecords)
        }
    }

    /**
     * All three conditions must hold: a phone layout, the top-stories route, and the stored banner
     * preference still enabled.
     */
    private fun showDiscoverBannerIfNeeded(
        isTablet:Boolean,
        isTopStories:Boolean,
    ) {
        if (!isTablet && isRecipeBannerEnabled() && isTopStories) {
            Logger2.forest.verbose("show discover new recipe banner")
            Logger2.forest.verbose("snackbarStateManager: ${snackbarStateManager.hashCode()}")
            snackbarStateManager.show(
                createDiscoverSnackbar()
            )
            // Turning the preference off after showing means later top-stories clicks skip the
            // banner until something sets the preference back on.
            preferences.discoverBannerEnabled = false
        }
    }

    /**
     * The action label and tile icon are given both to SnackbarData and to its SnackbarConfig, so
     * the two must be edited together.
     */
    private fun createDiscoverSnackbar() = SnackbarData(
        show = true,
        message = "Discover our new recipes",
        showTileIcon = true,
        actionLabel = "View now",
        snackbarIntent = SnackbarIntent.General,
        snackbarConfig = SnackbarConfig(
            actionLabel = "View now",
            showTileIcon = true,
            tileIcon = R.drawable.ic_recipe_reaction_filled,
        )
    )

    /**
     * Uses only the cached config and never fetches. A missing entry, or one that is not an
     * AppConfig, leaves the LiveData unchanged. Setting value directly relies on viewModelScope
     * running on the main dispatcher.
     */
    private fun loadInAppRatingsConfig(context: Context) {
        val appConfig = ConfigManager.getInstance(context)
            .getCachedConfig(AppConfig::class.java) as? AppConfig

        appConfig?.let {
            inAppRatingsLiveData.value = it.isInAppRatingsEnabled
        }
    }

    private fun isRecipeBannerEnabled(): Boolean = preferences.discoverBannerEnabled

    /**
     * Five tabs in a fixed order. Only the second slot varies: Topics when the flavor literal
     * matches brandgamma, My News otherwise.
     */
    val tabs: List<BottomNavItem> = listOf(
        BottomNavItem.TopStoriesDestination,
        if ("brandalpha".equals("brandgamma", ignoreCase = true))
            BottomNavItem.TopicsDestination
        else
            BottomNavItem.MyNewsDestination,
        BottomNavItem.TodaysPaperDestination,
        BottomNavItem.GamesDestination,
        BottomNavItem.MenuDestination
    )

    /**
     * BodyTextBlock acts as the resting value meaning no pending deep link. Observers should treat
     * any other value as a navigation request.
     */
    private val navigationSource = MutableStateFlow<Any?>(BodyTextBlock)
    val navigationState = navigationSource.asStateFlow()

    private fun isSupportedContentType(pathSegment: String?): Boolean {
        // Elvis binds tighter than ||, so each keyword test is turned into a plain Boolean before
        // the tests are or-ed. A null path gives false.
        return pathSegment?.matchesKeyword("news-story") ?: false ||
            pathSegment?.matchesKeyword("image-gallery") ?: false ||
            pathSegment?.matchesKeyword("video") ?: false ||
            pathSegment?.matchesKeyword("live-coverage") ?: false
    }

    private fun updateBadge(visible: Boolean) {

        // Uses the same flavor test as the init block, so the badge targets the Games tab in one
        // case and the DTTV tab in the other.
        val destination = if ("brandalpha".equals("brandbeta", ignoreCase = true)) {
            BottomNavItem.GamesDestination
        } else {
            BottomNavItem.DttvDestination
        }
        
        val text = if (visible) "New" else ""
        
        Logger2.forest
            .tag("MainActivityViewModelV2")
            .verbose("setBadge: destination=$destination, visible=$visible, text='$text'")
        
        // Assigning a new object replaces the previous badge. StateFlow skips emission only when
        // the new badge equals the current one.
        badgeStateSource.value =
            BottomNavigationItemBadge(
                targetDestination = destination,
                unreadMessage = text
            )
        
        Logger2.forest
            .tag("MainActivityViewModelV2")
            .verbose("Badge state updated: ${badgeStateSource.value}")
    }


    /**
     * Combines the given URL with the app's brand and the page-name prefix string resource.
     */
    fun buildAnalyticsUrl(standardUrl: String): String {
        return AnalyticsEvents.buildPageUrl(
            url = standardUrl,
            brand = BrandUtils.getBrand(app),
            pageNamePrefix = app.getString(R.string.analytics_page_name_prefix)
        )
    }

    fun onUiEvent(uiEvent: NavEvent) {
        when (uiEvent) {

            is NavEvent.OnBottomNavItemClick -> {
                // Destinations are matched case-insensitively. Games matching applies only when
                // the flavor literal matches brandbeta, and DTTV matching only when it does not,
                // so at most one of the two flags can be true.
                val isGamesTabClicked = if ("brandalpha".equals("brandbeta", ignoreCase = true)) {

                    uiEvent.destination.equals("games", ignoreCase = true) ||
                    uiEvent.destination.equals("puzzles", ignoreCase = true)
                } else {
                    false
                }
                
                val isDttvTabClicked = if (!"brandalpha".equals("brandbeta", ignoreCase = true)) {

                    uiEvent.destination.equals("dttv", ignoreCase = true) ||
                    uiEvent.destination.equals("dt-tv", ignoreCase = true) ||
                    uiEvent.destination.equals("dttv", ignoreCase = true)
                } else {
                    false
                }
                
                if (isGamesTabClicked) {

                    Logger2.forest.tag("MainActivityViewModelV2").verbose("Games tab clicked - clearing badge")
                    // The click is persisted, so a later FetchDTTVUpdateBadge or a new view model
                    // keeps the games badge hidden.
                    appPreferences.markGamesTabClicked()
                    updateBadge(false)
                } else if (isDttvTabClicked) {
                    Logger2.forest.tag("MainActivityViewModelV2").verbose("DTTV tab clicked - clearing badge")
                    updateBadge(false)
                }
                
                showDiscoverBannerIfNeeded(
                    isTablet = uiEvent.isTablet,
                    isTopStories = uiEvent.route.equals("top_stories_route", ignoreCase = true)
                )

                AnalyticsHelper.trackBottomNavClick(
                    trackingContext = trackingContext,
                    masthead = uiEvent.masthead,
                    contentId = uiEvent.source,
                    destination = uiEvent.destination,
                    index = uiEvent.index + 1,
                )

                // Home clicks, in any letter case, send no page view here. Other destinations map
                // as follows: dttv reports section dttvnav with page URL home; puzzles, mynews and
                // menu report a null section with their own name as the page URL; anything else
                // uses its destination for both.
                if(!"home".equals(uiEvent.destination, true)){
                    val section = if (uiEvent.destination.equals("dttv", true)) {
                        "dttvnav"
                    } else if (uiEvent.destination.equals("puzzles", true) ||
                        uiEvent.destination.equals("mynews", true) ||
                        uiEvent.destination.equals("menu", true
                        )
                    ) {
                        null
                    } else {
                        uiEvent.destination
                    }

                    val pageUrl =
                        if (!"dttv".equals(
                                uiEvent.destination,
                                true
                            )
                        ) uiEvent.destination else "home"
                    AnalyticsHelper.trackPageView(
                        trackingContext = trackingContext,
                        app.getString(R.string.analytics_page_name_prefix),
                        "index",
                        pageUrl,
                        null,
                        null, section
                    )
                }

                // Every destination except mynews is reported to Nielsen, including home.
                if(!uiEvent.destination.equals("mynews",true)) {
                    nielsenTracker.trackPage(uiEvent.route, uiEvent.destination)
                }
            }
            is NavEvent.OnDTTVOnboardingCancelled -> {
                // This stays true until ResetNavigateBackToTopStoryUiState arrives, so the screen
                // has to send that reset after navigating, or the flag will trigger again.
                uiStateFlowSource.update { state ->
                    state.copy(navigateBackToTopStory = true)
                }
            }

            is NavEvent.ResetNavigateBackToTopStoryUiState -> {
                uiStateFlowSource.update { state ->
                    state.copy(navigateBackToTopStory = false)
                }
            }
            is NavEvent.FetchDTTVUpdateBadge -> {
                // Only acts when the flavor literal matches brandbeta. Otherwise the DTTV badge is
                // already driven by the videos flow collected in init.
                if ("brandalpha".equals("brandbeta", ignoreCase = true)) {
                    val hasBeenClicked = appPreferences.hasGamesTabBeenClicked()
                    Logger2.forest.tag("MainActivityViewModelV2").verbose("FetchDTTVUpdateBadge (DT) - hasBeenClicked=$hasBeenClicked")
                    updateBadge(!hasBeenClicked)
                }
            }
            is NavEvent.NavigateToPuzzlesTab -> {
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("ViewModel: NavigateToPuzzlesTab event received")
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("ViewModel: BEFORE - navigateToPuzzlesTab = ${uiStateFlowSource.value.navigateToPuzzlesTab}")
                // Like the top-story flag, this remains set until a ResetNavigateToPuzzlesTab
                // event clears it.
                uiStateFlowSource.update { state ->
                    state.copy(navigateToPuzzlesTab = true)
                }
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("ViewModel: AFTER - navigateToPuzzlesTab = ${uiStateFlowSource.value.navigateToPuzzlesTab}")
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("ViewModel: ✅ State updated successfully")
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
            }

            is NavEvent.ResetNavigateToPuzzlesTab -> {
                Logger2.forest.tag("PUZZLE_DEEPLINK").verbose("ViewModel: Resetting navigateToPuzzlesTab state to false")
                uiStateFlowSource.update { state ->
                    state.copy(navigateToPuzzlesTab = false)
                }
            }
        }
    }

    fun onDeepLink(uri: Uri) {
        // Paths that fail the content-type check leave navigationState untouched, and no reset
        // happens for them.
        if (isSupportedContentType(uri.path)) {
            // For a supported path whose last segment is abc, ArticleDeepLink(abc) is published. A
            // missing or blank segment publishes BodyTextBlock instead.
            val deepLink = uri.lastPathSegment
                ?.takeIf { it.isNotBlank() }
                ?.let { ArticleDeepLink(it) }
            deepLink?.let { deepLinkIntent ->
                navigationSource.value = deepLinkIntent
            } ?: run {
                navigationSource.value = BodyTextBlock
            }
        }
    }

    fun clearNavigation() {
        // Call this after a deep link has been handled, so the same target is not acted on again.
        navigationSource.value = BodyTextBlock
    }

    // Tracks the home page only once per view model
    private var hasTrackedHome = false
    fun trackHomeOnce() {
        if (!hasTrackedHome) {
            hasTrackedHome = true
            // Uses home as both route and page fragment, the same pair that a mynews-excluded
            // bottom-nav click would pass for the home tab.
            nielsenTracker.trackPage(
                tabRoute = "home",
                pageUrlFragment = "home"
            )
        }
    }
}
