/*
 * Wraps a NavHostController to drive bottom-tab navigation: it exposes the current destination as
 * Compose state, maps it to a tab and handles tab clicks. A click goes through
 * onDestinationSelected, which sends an analytics event to the main view model and then calls
 * navigateToTopLevel. That call updates the remembered analytics name and tab route, sets the
 * status bar and navigates with shared pop-and-restore options. analyticsName and
 * currentTopLevelRoute are the mutable state shared by these steps, and both start from the first
 * tab.
 */
package app.ui.metro

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import designsystem.components.NavDestination as TopLevelDestination
import app.priteren.navigation.navigateToDttv
import ui.state.NavEvent
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import app.news.ContentSection
import kotlinx.coroutines.flow.StateFlow
import mainscreen.MainActivityViewModel
import app.menu.navigation.BottomNavItem
import app.menu.navigation.navigateToMenu
import app.menu.navigation.navigateToMyNews
import app.menu.navigation.navigateToTopics
import puzzles.navigateToPuzzles
import app.window.SystemBarsStyle
import todayspaper.navigateToTodaysPaper
import topstories.navigateToTopStories
import app.ui.util.isNotUnspecified

class TaldaTiaAppState(
    val navController: NavHostController,
    private val windowSizeClass: WindowSizeClass,
    private val mainActivityViewModelV2: MainActivityViewModel,
    private val sharedEventViewModel: OneShotFlagViewModel,
    val entitlementStatus: StateFlow<ContentSection>,
) {

    private val context: Context = navController.context

    /**
     * The tab list must not be empty, because the two properties below call first() on it during
     * construction, which throws on an empty list.
     */
    val topLevelDestinations: List<TopLevelDestination> = mainActivityViewModelV2.tabs

    private var analyticsName: String = topLevelDestinations.first().analyticsName

    private var currentTopLevelRoute: String = topLevelDestinations.first().route

    val currentDestination: NavDestination?
        @Composable get() {
            // Reading the back stack entry as state makes callers recompose on each back stack
            // change; it is null until an entry exists.
            val entry = navController.currentBackStackEntryAsState().value
            return entry?.destination
        }

    // Falls back to the last selected top-level route when the current destination is not a tab root.
    val currentTopLevelDestination: TopLevelDestination?
        @Composable get() {
            // Both tables send puzzles_route and games_route to GamesDestination. A remembered
            // route missing from the fallback table, such as top_stories_route, yields null.
            return when (currentDestination?.route) {
                "top_stories_route" -> BottomNavItem.TopStoriesDestination
                "topics" -> BottomNavItem.TopicsDestination
                "dttv" -> BottomNavItem.DttvDestination
                "menu" -> BottomNavItem.MenuDestination
                "games_route" -> BottomNavItem.GamesDestination
                "todays_paper" -> BottomNavItem.TodaysPaperDestination
                "puzzles_route" -> BottomNavItem.GamesDestination
                "my_news" -> BottomNavItem.MyNewsDestination
                else -> null
            } ?: when (currentTopLevelRoute) {
                "dttv" -> BottomNavItem.DttvDestination
                "menu" -> BottomNavItem.MenuDestination
                "games_route" -> BottomNavItem.GamesDestination
                "todays_paper" -> BottomNavItem.TodaysPaperDestination
                "puzzles_route" -> BottomNavItem.GamesDestination
                else -> null
            }
        }

    fun onDestinationSelected(systemUiController: SystemBarsStyle, shouldHideOuterSystemBars: Boolean, destination: TopLevelDestination, ) {
        val destinationScreenName = destination.route
        val pageName = context.getString(R.string.analytics_page_name_prefix)
        // Sent before navigateToTopLevel so that source still holds the tab being left; reversing
        // the order would report the new tab as its own source. indexOf gives -1 for a destination
        // not in topLevelDestinations.
        mainActivityViewModelV2.onUiEvent(
            NavEvent.OnBottomNavItemClick(
                route = destinationScreenName,
                masthead = pageName,
                source = analyticsName,
                destination = destination.analyticsName,
                index = topLevelDestinations.indexOf(destination),
                isTablet = windowSizeClass.isNotUnspecified,
            )
        )

        navigateToTopLevel(systemUiController, shouldHideOuterSystemBars, destination)
    }


    private fun navigateToTopLevel(
        systemUiController: SystemBarsStyle,
        shouldHideOuterSystemBars: Boolean,
        destination: TopLevelDestination,
    ) {
        // Reselecting the tab already shown stops here, so analyticsName and the stored route keep
        // their values, even though the analytics event was already sent.
        if (navController.currentDestination?.route == destination.route) return
        analyticsName = destination.analyticsName
        // The menu route is never remembered as the current top-level route.
        if (destination.route != "menu") {
            currentTopLevelRoute = destination.route
        }

        // Pops back to the graph's start destination, keeping it and saving the popped entries'
        // state. restoreState then brings back a tab's own back stack, and launchSingleTop avoids
        // stacking a second copy.
        val navOptions = navOptions {
            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = false
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
        // Applied for every tab with true; the DTTV branch below repeats the call with false, and
        // because it runs later its value wins.
        if (shouldHideOuterSystemBars.not()) {
            systemUiController.setStatusBarColor(
                Color.Transparent,
                true,
            )
        }

        when (destination) {
            BottomNavItem.TopStoriesDestination -> {
                // Raises the shared one-shot flag before navigating, for whatever observes
                // sharedEventViewModel.
                sharedEventViewModel.raiseFlag()
                navController.navigateToTopStories(navOptions)
            }
            BottomNavItem.DttvDestination -> {
                if (shouldHideOuterSystemBars.not()) {
                    systemUiController.setStatusBarColor(
                        Color.Transparent,
                        false,
                    )
                }
                navController.navigateToDttv(navOptions)
            }
            BottomNavItem.MyNewsDestination -> {
              navController.navigateToMyNews(navOptions)
            }

            BottomNavItem.TopicsDestination ->
              navController.navigateToTopics(navOptions)

            BottomNavItem.TodaysPaperDestination ->
              navController.navigateToTodaysPaper(navOptions)

            // The Games tab opens the puzzles destination, in line with the route tables above,
            // which map puzzles_route to GamesDestination.
            BottomNavItem.GamesDestination -> {
                navController.navigateToPuzzles(navOptions)
            }

            BottomNavItem.MenuDestination -> {
                navController.navigateToMenu(navOptions)
            }
        }
    }
}
