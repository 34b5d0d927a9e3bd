/*
 * Hosts the app's main Compose UI and handles the intents that reach it. onCreate first handles
 * the launch intent's deep link, but only on a fresh start, and then sets the content. The content
 * is an app state built from the window size, the activity's MainActivityViewModel, a shared
 * OneShotFlagViewModel and the entitlement flow, placed in a Scaffold with a snackbar host, a
 * bottom bar and MainNavHost for the tabs' graph. The view model drives navigation through state:
 * a pending article deep link and two tab-switch flags, which the activity clears or resets once
 * it has acted on them. MainNavHost wires each screen's clicks to navigation adapters or to
 * starting other activities.
 */
package com.sylavel.handset.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.home.RecentlyViewedViewModel
import app.menu.navigation.ArticleItemClickHandler
import app.menu.navigation.BottomNavItem
import app.menu.navigation.DttvNewsItemClickHandler
import app.menu.navigation.FetchItemSelectionAdapter
import app.menu.navigation.GoBackAction
import app.menu.navigation.HeadlineColorProvider
import app.menu.navigation.MenuDataSelectionAdapter
import app.menu.navigation.MyNewsArticleRoute
import app.menu.navigation.MyNewsEditAction
import app.menu.navigation.PuzzleNavAdapter
import app.menu.navigation.RecentlyViewedAction
import app.menu.navigation.RecipeIndexNavAdapter
import app.menu.navigation.RecipeIndexRouteAction
import app.menu.navigation.ReturnToPreviousAction
import app.menu.navigation.SavedArticlesAction
import app.menu.navigation.SeeMoreClickHandler
import app.menu.navigation.SettingsNavAction
import app.menu.navigation.VideoShortsItemClickHandler
import app.menu.navigation.WeatherNavAdapter
import app.menu.navigation.addMenuGraph
import app.menu.navigation.addMyNewsRoute
import app.menu.navigation.addTopicsRoute
import app.menu.navigation.navigateToArticleDetails
import app.menu.navigation.ScoreCardClickAdapter
import app.menu.navigation.openArticle
import app.article3.FetchMode
import app.news.ArticleDeepLink
import app.news.ContentSection
import app.news.isLoggedIn
import app.puzzle.ui.PuzzleScreen
import app.ui.metro.TaldaTiaAppState
import app.ui.metro.rememberTaldaTiaAppState
import app.window.rememberSystemBarsStyle
import breach.alvaTroScreen
import breach.navigateToAlvaTro
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.handset.PodcastActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import kotlinx.coroutines.flow.StateFlow
import mainscreen.MainActivityViewModel
import taldatia.theme.TaldaTiaTheme
import tortevik.bottomNavigationBar
import ui.state.NavEvent
import ui.todayspaper.TodaysPaperRoute
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import app.home.data.AllSectionsData
import com.sylavel.handset.subscription.MESubscribeActivity
import app.menu.navigation.NavigateToSearchAction
import app.menu.navigation.SectionItemClickRef
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section as TaldaTiaSection
import topstories.topStoriesScreen
import snackbar.SnackbarHost
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel

/**
 * The main screen that the start, onboarding and notifications lead to. The intent may carry the
 * deep link of the start (its data, "from_external" and "capi_article_id") or a podcast push's
 * "link_slug".
 *
 * It shows the main tabs (MainActivityViewModel.tabs) in the bottom bar over their navigation
 * graph; picking a tab goes through TaldaTiaAppState.onDestinationSelected.
 */
class MainActivityV2 : Hilt_MainActivityV2() {

    /**
     * Created by viewModels(), so the same instance survives configuration changes and is shared
     * by onDeepLink and the Compose content; the base class supplies Hilt's default factory that
     * creates it.
     */
    private val mainViewModel: MainActivityViewModel by viewModels()

    /**
     * calculateWindowSizeClass is experimental, so an opt-in is needed; the size class goes to
     * both the app state and the theme.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because the base class injects fields during this call through its
        // context-available listener.
        super.onCreate(savedInstanceState)
        // A restored activity has a non-null savedInstanceState, so recreation (for example after
        // rotation) does not handle the deep link again and reopen the article or podcast screen.
        if (savedInstanceState == null) onDeepLink(intent)
        setContent {
            // This is recomputed when the window size changes, and everything that reads it
            // recomposes.
            val windowSizeClass = calculateWindowSizeClass(this)
            // viewModel() here resolves against the activity, so the same OneShotFlagViewModel
            // reaches both the app state and the Top Stories screen in MainNavHost.
            val sharedEventViewModel: OneShotFlagViewModel = viewModel()
            // Holds the nav controller, the top-level destinations and the current destination
            // that the bottom bar and MainNavHost both use.
            val appState = rememberTaldaTiaAppState(
                windowSizeClass = windowSizeClass,
                mainActivityViewModel = mainViewModel,
                sharedEventViewModel = sharedEventViewModel,
                entitlementStatus = EntitlementStore.entitlementFlow,
            )
            // The same style is passed to all three onDestinationSelected calls below: the two
            // flag effects and the bottom bar.
            val systemBarsStyle = rememberSystemBarsStyle()
            // Collected with the lifecycle, so the badge stops updating while the activity is
            // below STARTED.
            val badge by mainViewModel.badge.collectAsStateWithLifecycle()
            // The effect below acts only on an ArticleDeepLink; any other value is left untouched.
            val pendingNavigation by mainViewModel.navigationState.collectAsStateWithLifecycle()

            // Keyed on Unit, so it runs each time this content enters composition, including after
            // the activity is recreated.
            LaunchedEffect(Unit) { mainViewModel.trackHomeOnce() }
            // A story deep link opens the story in the article pager once.
            LaunchedEffect(pendingNavigation) {
                (pendingNavigation as? ArticleDeepLink)?.let {
                    // Only the article id is passed to openArticle, not the list the link came
                    // from.
                    appState.navController.openArticle(it.articleId)
                    // Clearing gives the key a new value, so a later link equal to this one still
                    // counts as a change and opens its article again.
                    mainViewModel.clearNavigation()
                }
            }
            // The view model's one-shot flags: back to Top Stories (DTTV onboarding cancelled) and
            // to the Games tab (a puzzles deep link); each is reset once the tab is switched.
            val uiState by mainViewModel.uiState.collectAsStateWithLifecycle()
            // The effect restarts whenever the flag changes; it acts when the flag becomes true
            // and returns at once when the reset sets it back to false.
            LaunchedEffect(uiState.navigateBackToTopStory) {
                if (!uiState.navigateBackToTopStory) return@LaunchedEffect
                appState.onDestinationSelected(systemBarsStyle, false, BottomNavItem.TopStoriesDestination)
                // The reset comes after the switch, so a later true value restarts the effect; the
                // false argument is the same one the bottom bar passes.
                mainViewModel.onUiEvent(NavEvent.ResetNavigateBackToTopStoryUiState)
            }
            LaunchedEffect(uiState.navigateToPuzzlesTab) {
                if (!uiState.navigateToPuzzlesTab) return@LaunchedEffect
                // Follows the same pattern as the Top Stories flag, but selects the Games tab.
                appState.onDestinationSelected(systemBarsStyle, false, BottomNavItem.GamesDestination)
                mainViewModel.onUiEvent(NavEvent.ResetNavigateToPuzzlesTab)
            }

            // Of the window size class, only the width class reaches the theme, as its adFactory
            // argument.
            TaldaTiaTheme(adFactory = windowSizeClass.widthSizeClass) {
                // The Scaffold's inner padding is applied to the nav host, so screens sit clear of
                // the bottom bar.
                Scaffold(
                    // The "Discover our new recipes" banner (MainActivityViewModel shows it on the Top Stories
                    // tab): "View now" opens the recipe index; either way it is not shown again.
                    snackbarHost = {
                        val topStories: TopStoriesHomeViewModel = hiltViewModel()
                        SnackbarHost(
                            snackbarStateManager = mainViewModel.snackbarStateManager,
                            onDismiss = topStories::closeRecipeSnackBar,
                            onActionButtonClick = {
                                topStories.trackViewMoreRecipeFeatureClick()
                                RecipeIndexNavAdapter(appState.navController)(null, null)
                                topStories.closeRecipeSnackBar()
                                mainViewModel.snackbarStateManager.state.currentSnackbar.value?.let(mainViewModel.snackbarStateManager::dismiss)
                            },
                        )
                    },
                    bottomBar = {
                        bottomNavigationBar(
                            destinations = appState.topLevelDestinations,
                            onNavigateToDestination = { appState.onDestinationSelected(systemBarsStyle, false, it) },
                            currentDestination = appState.currentDestination,
                            containerColor = MaterialTheme.colorScheme.surface,
                            badge = badge,
                        )
                    },
                ) { padding ->
                    MainNavHost(appState, windowSizeClass, sharedEventViewModel, Modifier.padding(padding))
                }
            }
        }
    }

    /**
     * Called when a new intent is delivered to the running activity; the activity's intent
     * property still holds the old intent unless it is replaced.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the delivered intent, not getIntent(), and has no restore check, so every delivered
        // intent is handled.
        onDeepLink(intent)
    }

    /**
     * The splash's deep link: a story link goes through the view model; an article id opens that article;
     * a podcast's link slug opens the podcasts on it.
     */
    private fun onDeepLink(intent: Intent) {
        // The URI goes to the view model, whose navigation state the story-link effect in
        // setContent watches.
        intent.data?.let(mainViewModel::onDeepLink)
        // The three checks are independent: an intent that carries a URI, an article id and a link
        // slug triggers all three.
        intent.getStringExtra("capi_article_id")?.let { id ->
            val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = id, personalizationArgs = PersonalizationArgs(articleIds = listOf(id)))
            // The id is set both as the args' id and as a one-item id list;
            // ArticlePagerActivityV2.firstLoad checks the non-empty list before the id, so it
            // opens FetchArticleByIds on that single id at the args' currentPosition.
            startActivity(ArticlePagerActivityV2.createIntent(this, args))
        }
        // A podcast push (MarketingCloudManager) names its podcast by "link_slug".
        intent.getStringExtra(PodcastActivity.EXTRA_LINK_SLUG)?.let { slug ->
            startActivity(Intent(this, PodcastActivity::class.java).putExtra(PodcastActivity.EXTRA_LINK_SLUG, slug))
        }
    }
}

/** The tabs' graph, starting at Top Stories (the first tab). */
@Composable
private fun MainNavHost(
    appState: TaldaTiaAppState,
    windowSizeClass: WindowSizeClass,
    sharedEventViewModel: OneShotFlagViewModel,
    modifier: Modifier,
) {
    // The same controller the bottom bar uses, so tab picks and in-screen clicks move along one
    // back stack.
    val navController: NavHostController = appState.navController
    val context = LocalContext.current
    // The flow given to the app state; it is handed on to the click handlers and the menu graph.
    val entitlement: StateFlow<ContentSection> = appState.entitlementStatus
    // Remembered across recompositions and shared by the DTTV, video shorts and see-more handlers
    // of Top Stories, My News and Topics; its type is Any?, so the handlers decide what it holds.
    val screenState = remember { mutableStateOf<Any?>(null) }
    // Resolved outside NavHost, so it belongs to the activity rather than to a destination; the
    // article-opening handlers of several routes share it.
    val recentlyViewedViewModel: RecentlyViewedViewModel = hiltViewModel()
    // Read from the entitlement's current value on each recomposition; only the AlvaTro screen
    // receives it.
    val isLoggedIn = entitlement.collectAsStateWithLifecycle().value.isLoggedIn()
    // A team route becomes a Section, with the route as both its first and second arguments and
    // null as its third, and opens in SectionActivity rather than in this graph.
    val onTeamClick: (String) -> Unit = { route ->
        context.startActivity(SectionActivity.newIntent(Section(route, route, null), context))
    }
    // A fixture id that is not a whole number reaches the adapter as null: "123" becomes 123,
    // while "abc" becomes null.
    val onScoreClick: (String, String) -> Unit = { fixtureId, sport ->
        ScoreCardClickAdapter(navController)(fixtureId.toIntOrNull(), sport)
    }
    // Routes here are strings; "todays_paper" and "puzzles_route" are declared in this builder,
    // and the other routes inside the helper functions.
    NavHost(navController = navController, startDestination = "top_stories_route", modifier = modifier) {
        // Callback arguments arrive untyped and are cast here, so callers must pass a NewsStory
        // story, String titles, sources and routes, and a FetchMode. For example, a VIDEO story is
        // fetched BY_ARTICLE_IDS with a null last argument, while any other story keeps the list's
        // fetch mode and route.
        topStoriesScreen(
            windowSizeClass = windowSizeClass,
            sharedEventViewModel = sharedEventViewModel,
            navigateToSearchScreen = NavigateToSearchAction(navController),
            // A story opens in the pager on the list it was shown in: its route, fetched as the list was. A video
            // story opens alone, which takes it to its player.
            navigateToArticleDetails = { story, title, source, route, fetchMode ->
                val video = (story as NewsStory).contentType == ContentType.VIDEO
                navigateToArticleDetails(recentlyViewedViewModel, navController, story, title as String, source as String,
                    route as String, null, if (video) FetchMode.BY_ARTICLE_IDS else fetchMode as FetchMode, route.takeUnless { video })
            },
            onTopStoryLongPressed = { _, _ -> },
            navigateToWeatherScreen = { WeatherNavAdapter(navController)(it as WeatherToday?) },
            navigateToUtilityScreen = { },
            onSectionClick = { clicked ->
                when (clicked) {
                    is TaldaTiaSection -> SectionItemClickRef(navController)(clicked)
                    is AllSectionsData -> (clicked.additionalData as? Section)?.let {
                        context.startActivity(SectionActivity.newIntent(it, context))
                    }
                }
            },
            onDTTVNewsItemClick = { DttvNewsItemClickHandler(screenState, entitlement, navController)(it as String) },
            onBannerWidgetClick = { _, _ -> },
            onVideoShortsItemClick = { VideoShortsItemClickHandler(screenState, entitlement, navController)(it as String) },
            onRecipeHeaderTitleClicked = { type, value -> RecipeIndexRouteAction(navController)(type as String?, value as String?) },
            onTrendingRecipeCarouselItemClicked = { },
            onRecipeSeeMoreClicked = { type, value -> RecipeIndexNavAdapter(navController)(type as String?, value as String?) },
            onSeeMoreClicked = { route, title, items ->
                SeeMoreClickHandler(entitlement, navController, screenState)(route as String, title as String, items as List<*>)
            },
            onTeamsCarousalItemClick = { onTeamClick(it as String) },
            onScoreCardClick = { id, sport -> onScoreClick(id as String, sport as String) },
            onCricketScoreCardClick = { _, _ -> },
            dttvContent = { },
            paddingValues = PaddingValues(),
        )
        // My News gets the same set of handlers as Top Stories, each built fresh here; they share
        // screenState and recentlyViewedViewModel with Top Stories.
        addMyNewsRoute(
            onTopStoryItemClicked = MyNewsArticleRoute(recentlyViewedViewModel, navController),
            onDTTVNewsItemClick = DttvNewsItemClickHandler(screenState, entitlement, navController),
            onRecipeHeaderTitleClicked = RecipeIndexRouteAction(navController),
            onRecipeSeeMoreClicked = RecipeIndexNavAdapter(navController),
            onVideoShortItemClick = VideoShortsItemClickHandler(screenState, entitlement, navController),
            onSeeMoreClicked = SeeMoreClickHandler(entitlement, navController, screenState),
            onTeamsCarousalItemClick = onTeamClick,
            onScoreCardClick = onScoreClick,
        )
        // Topics is wired exactly like My News, with new instances of each handler.
        addTopicsRoute(
            onTopStoryItemClicked = MyNewsArticleRoute(recentlyViewedViewModel, navController),
            onDTTVNewsItemClick = DttvNewsItemClickHandler(screenState, entitlement, navController),
            onRecipeHeaderTitleClicked = RecipeIndexRouteAction(navController),
            onRecipeSeeMoreClicked = RecipeIndexNavAdapter(navController),
            onVideoShortItemClick = VideoShortsItemClickHandler(screenState, entitlement, navController),
            onSeeMoreClicked = SeeMoreClickHandler(entitlement, navController, screenState),
            onTeamsCarousalItemClick = onTeamClick,
            onScoreCardClick = onScoreClick,
        )
        // With no cached AppConfig, every value falls back to empty or false, so both the terms
        // and the guidelines links are hidden.
        composable("todays_paper") {
            // The config is read from the cache each time this destination composes; the as? cast
            // gives null if the cache holds nothing or holds another type.
            val appConfig = ConfigManager.getInstance(context).getCachedConfig(AppConfig::class.java) as? AppConfig
            // With no coral upgrade config, the three coral strings below become empty.
            val coral = appConfig?.getCoralUpgradeConfig()
            TodaysPaperRoute(
                viewModel = hiltViewModel(),
                navigateToAlvaTro = { navController.navigateToAlvaTro() },
                termsConditionUrl = appConfig?.termsConditions.orEmpty(),
                guidelineUrl = appConfig?.commentGuidelines.orEmpty(),
                showTermsLink = !appConfig?.termsConditions.isNullOrEmpty(),
                showGuidelinesLink = !appConfig?.commentGuidelines.isNullOrEmpty(),
                maintenanceMessage = coral?.maintenanceMessage.orEmpty(),
                isForceUpdate = appConfig?.isForceUpdate == true,
                updateAppMessage = coral?.updateAppMessage.orEmpty(),
                linkTextWord = coral?.linkTextWord.orEmpty(),
            )
        }
        // Reached as a tab, so the back button is off, though a back action is still passed.
        composable("puzzles_route") {
            // The title comes from resources, so it follows the device locale.
            PuzzleScreen(
                gamesTitle = stringResource(R.string.games),
                viewModel = hiltViewModel(),
                onPuzzleClick = PuzzleNavAdapter(navController),
                onBackClick = GoBackAction(navController),
                getColorForPuzzle = HeadlineColorProvider(context),
                showBackButton = false,
            )
        }
        // The menu adapter gets fixed blank and false values for its remaining arguments, and
        // nestedGraph adds no destinations.
        addMenuGraph(
            entitlementStatusFlow = entitlement,
            onMenuItemClick = MenuDataSelectionAdapter(entitlement, navController, "", "", false, false, false, "", "", ""),
            onSettingsClick = SettingsNavAction(navController),
            onSavedArticleClick = FetchItemSelectionAdapter(navController),
            onSavedViewAllClick = SavedArticlesAction(navController),
            onFollowingViewAllClick = MyNewsEditAction(navController),
            onRecentlyViewedItemClick = ArticleItemClickHandler(navController),
            onRecentlyViewedViewAllClick = RecentlyViewedAction(navController),
            onCloseButtonClick = ReturnToPreviousAction(navController),
            nestedGraph = { },
        )
        // Subscribing leaves the graph and starts MESubscribeActivity from the composition's
        // context, which is this activity.
        alvaTroScreen(
            showBackButton = true,
            onBackClick = GoBackAction(navController),
            onSubscribeClick = { context.startActivity(Intent(context, MESubscribeActivity::class.java)) },
            isLoggedIn = isLoggedIn,
        )
    }
}
