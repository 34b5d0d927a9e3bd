/*
 * Wires the top-stories tab into Compose navigation through the single TOP_STORIES_ROUTE constant.
 * topStoriesScreen adds one destination to a NavGraphBuilder, and navigateToTopStories opens it on
 * a NavController. The destination holds no state of its own: each time the entry composes, it
 * calls TopStoriesRoute with the arguments topStoriesScreen was given. topStoriesScreen has to run
 * in the NavHost's graph builder before navigateToTopStories is called, since navigate throws for
 * a route the graph does not contain.
 */
package topstories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import topstories.ui.TopStoriesRoute

/**
 * A plain string route with no arguments, so navigation passes nothing to the screen; renaming it
 * changes both registration and navigation together.
 */
const val TOP_STORIES_ROUTE = "top_stories_route"

/**
 * Registers the top-stories tab ("top_stories_route"). Its view model is the Hilt one of the
 * back-stack entry; every callback goes straight to TopStoriesRoute, so the caller decides all
 * navigation.
 */
fun NavGraphBuilder.topStoriesScreen(
    windowSizeClass: WindowSizeClass,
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
    onMastheadLogoClick: ((Any) -> Unit)? = null,
    paddingValues: PaddingValues,
) {
    // The content lambda captures topStoriesScreen's parameters as they were when it ran, and
    // reuses them for every composition of this entry.
    composable(route = TOP_STORIES_ROUTE) {
        // The nullable callbacks onLiveScoreClick, onRetryClick and onMastheadLogoClick default to
        // null and are passed on as they are. How to treat a missing handler is left to
        // TopStoriesRoute.
        TopStoriesRoute(
            windowSizeClass = windowSizeClass,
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
}

/**
 * A null navOptions gives the NavController's default behaviour, such as pushing a new entry onto
 * the back stack.
 */
fun NavController.navigateToTopStories(navOptions: NavOptions?) {
    // Must match the route topStoriesScreen registers.
    navigate(TOP_STORIES_ROUTE, navOptions)
}
