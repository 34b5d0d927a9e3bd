/*
 * Builds the top-stories tab in Jetpack Compose. TopStoriesRoute gets a view model (Hilt by
 * default) and passes every argument unchanged to TopStoriesScreen. TopStoriesScreen collects the
 * view model's UI state and keeps the masthead logo in step with the system theme. It also hands
 * the shared one-shot flag to the view model when it first appears. It then shows nothing while
 * loading, an error screen whose retry goes back through the view model, or TabsAndPagerContent,
 * which receives all the navigation callbacks.
 */
package topstories.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.error.ErrorScreen
import app.window.rememberSystemBarsStyle
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import com.sylavel.taldatia.topstories.R
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel
import contract.TopStoriesTabEvent

/**
 * The default hiltViewModel() resolves the view model from the current ViewModelStoreOwner, so
 * callers normally leave model out; passing an instance replaces that lookup.
 */
@Composable
public fun TopStoriesRoute(
    windowSizeClass: androidx.compose.material3.windowsizeclass.WindowSizeClass,
    model: TopStoriesTabViewModel = hiltViewModel(),
    sharedEventViewModel: OneShotFlagViewModel,
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (Any, Any, Any, Any, Any) -> Unit,
    onTopStoryLongPressed: (Any, Any) -> Unit,
    navigateToWeatherScreen: (Any) -> Unit,
    navigateToUtilityScreen: (Any) -> Unit,
    onSectionClick: (Any) -> Unit,
    onDTTVNewsItemClick: (Any) -> Unit,
    onBannerWidgetClick: (Any, Any) -> Unit,
    onVideoShortsItemClick: (Any) -> Unit,
    onRecipeHeaderTitleClicked: (Any, Any) -> Unit,
    onTrendingRecipeCarouselItemClicked: (Any) -> Unit,
    onRecipeSeeMoreClicked: (Any, Any) -> Unit,
    onSeeMoreClicked: (Any, Any, Any) -> Unit,
    onTeamsCarousalItemClick: (Any) -> Unit,
    onScoreCardClick: (Any, Any) -> Unit,
    onCricketScoreCardClick: (Any, Any) -> Unit,
    onLiveScoreClick: ((Any) -> Unit)? = null,
    dttvContent: @Composable () -> Unit,
    onRetryClick: (() -> Unit)? = null,
    onMastheadLogoClick:((Any)-> Unit)?=null,
    paddingValues: PaddingValues,
) {
    // Named arguments keep this forwarding correct even though TopStoriesScreen declares
    // onRetryClick before dttvContent, the reverse of the order here.
    TopStoriesScreen(
        windowSizeClass = windowSizeClass,
        topStoriesTabViewModel = model,
        sharedEventViewModel = sharedEventViewModel,
        navigateToSearchScreen = navigateToSearchScreen,
        navigateToArticleDetails = navigateToArticleDetails,
        onTopStoryLongPressed = onTopStoryLongPressed,
        navigateToWeatherScreen = navigateToWeatherScreen,
        navigateToUtilityScreen = navigateToUtilityScreen,
        onSectionClick = onSectionClick,
        onDTTVNewsItemClick = onDTTVNewsItemClick,
        onBannerWidgetClick = onBannerWidgetClick,
        onVideoShortsItemClick = onVideoShortsItemClick,
        onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
        onTrendingRecipeCarouselItemClicked = onTrendingRecipeCarouselItemClicked,
        onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
        onSeeMoreClicked = onSeeMoreClicked,
        onTeamsCarousalItemClick = onTeamsCarousalItemClick,
        onScoreCardClick = onScoreCardClick,
        onCricketScoreCardClick = onCricketScoreCardClick,
        onLiveScoreClick = onLiveScoreClick,
        dttvContent = dttvContent,
        onRetryClick = onRetryClick,
        onMastheadLogoClick = onMastheadLogoClick,
        paddingValues = paddingValues,
    )
}


@Composable
fun TopStoriesScreen(
    windowSizeClass: androidx.compose.material3.windowsizeclass.WindowSizeClass,
    topStoriesTabViewModel: TopStoriesTabViewModel,
    sharedEventViewModel: OneShotFlagViewModel,
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (Any, Any, Any, Any, Any) -> Unit,
    onTopStoryLongPressed: (Any, Any) -> Unit,
    navigateToWeatherScreen: (Any) -> Unit,
    navigateToUtilityScreen: (Any) -> Unit,
    onSectionClick: (Any) -> Unit,
    onDTTVNewsItemClick: (Any) -> Unit,
    onBannerWidgetClick: (Any, Any) -> Unit,
    onVideoShortsItemClick: (Any) -> Unit,
    onRecipeHeaderTitleClicked: (Any, Any) -> Unit,
    onTrendingRecipeCarouselItemClicked: (Any) -> Unit,
    onRecipeSeeMoreClicked: (Any, Any) -> Unit,
    onSeeMoreClicked: (Any, Any, Any) -> Unit,
    onTeamsCarousalItemClick: (Any) -> Unit,
    onScoreCardClick: (Any, Any) -> Unit,
    onCricketScoreCardClick: (Any, Any) -> Unit,
    onLiveScoreClick: ((Any) -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    dttvContent: @Composable () -> Unit,
    onMastheadLogoClick:((Any)-> Unit)?=null,
paddingValues: PaddingValues,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes the when block below.
    val uiState by topStoriesTabViewModel.uiState.collectAsStateWithLifecycle()
    // Held here rather than in TabsAndPagerContent, so its entries survive while the content
    // leaves composition during a loading or error state. A mutableStateMapOf recomposes readers
    // on writes; because it is remember and not rememberSaveable, it is lost when the activity is
    // recreated.
    val selectedSubMenuMap = remember { mutableStateMapOf<String, String>() }
    val isDarkTheme = isSystemInDarkTheme()


    // Keyed on isDarkTheme, so it runs on first composition and again on every theme switch,
    // cancelling any earlier run.
    LaunchedEffect(isDarkTheme) {
        topStoriesTabViewModel.updateMastheadLogo(isDarkTheme)
    }

    // On first display both this and the effect above usually fire. A newly added lifecycle
    // observer receives the catch-up ON_RESUME, so updateMastheadLogo can get the same value twice
    // in a row.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        topStoriesTabViewModel.updateMastheadLogo(isDarkTheme)
    }

    // Hand the shared one-shot flag to the view model once
    LaunchedEffect(Unit) {
        // The Unit key stops recompositions from repeating this. If the screen leaves composition
        // and comes back, it runs again with whatever consumeFlag returns at that time.
        topStoriesTabViewModel.setEvent(
            TopStoriesTabEvent.Event(
                sharedEventViewModel.consumeFlag(),
            ),
        )
    }



    val systemBarStyle = rememberSystemBarsStyle()
    // Transparent system bars in light theme
    if (!isSystemInDarkTheme()) {
        systemBarStyle.setNavigationBarColor(
            Color.Transparent,
            true,
        )
    }

    when {
        // Branch order decides precedence: a state with isLoading and hasError both true shows
        // nothing, and the error screen wins over the content whenever hasError is true.
        uiState.isLoading -> {
            // Nothing is shown while loading
        }

        uiState.hasError -> {
            // A null message id falls back to the general section title and message resources.
            // Retry sends the same Event type as the startup effect but always with true, not the
            // shared flag. This branch does not use the onRetryClick callback; it is passed only
            // to the content.
            ErrorScreen(
                title = stringResource(uiState.primaryErrorMessage ?: R.string.section_error_title_general),
                message = stringResource(uiState.secondaryErrorMessage ?: R.string.section_error_msg_general),
                onRetry = { topStoriesTabViewModel.setEvent(TopStoriesTabEvent.Event(true)) },
            )
        }

        else -> {
            // Gets the view model itself along with the shared submenu map, so tabs and pages can
            // both send events and read the remembered selections.
            TabsAndPagerContent(
                screensViewModel = topStoriesTabViewModel,
                selectedSubMenuMap = selectedSubMenuMap,
                paddingValues = paddingValues,
                navigateToSearchScreen = navigateToSearchScreen,
                navigateToArticleDetails = navigateToArticleDetails,
                onTopStoryLongPressed = onTopStoryLongPressed,
                navigateToWeatherScreen = navigateToWeatherScreen,
                navigateToUtilityScreen = navigateToUtilityScreen,
                onSectionClick = onSectionClick,
                onDTTVNewsItemClick = onDTTVNewsItemClick,
                onBannerWidgetClick = onBannerWidgetClick,
                onVideoShortsItemClick = onVideoShortsItemClick,
                onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                onTrendingRecipeCarouselItemClicked = onTrendingRecipeCarouselItemClicked,
                onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                onSeeMoreClicked = onSeeMoreClicked,
                onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                onScoreCardClick = onScoreCardClick,
                onCricketScoreCardClick = onCricketScoreCardClick,
                onLiveScoreClick = onLiveScoreClick,
                dttvContent = dttvContent,
                onRetryClick = onRetryClick,
                onMastheadLogoClick = onMastheadLogoClick
            )
        }
    }
}
