package app.ui.metro

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.j_2
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.viewmodel.OneShotFlagViewModel
import destination.TopLevelDestination
import dttv.navigateToDttv
import ui.state.NavEvent
import g0.c_2
import ie0.o0_2
import mainscreen.MainActivityViewModel
import app.menu.navigation.BottomNavItem
import navigation.navigateToMenu
import navigation.navigateToMyNews
import navigation.navigateToTopics
import puzzles.navigateToPuzzles
import app.window.SystemBarsStyle
import todayspaper.navigateToTodaysPaper
import topstories.navigateToTopStories
import util.isNotUnspecified
import z5.p_2
import z5.r_2

class TaldaTiaAppState(
    val navController: p_2,
    private val windowSizeClass: c_2,
    private val mainActivityViewModelV2: MainActivityViewModel,
    private val sharedEventViewModel: OneShotFlagViewModel,
    val entitlementStatus: o0_2,
) {

    private val context: Context = navController.C()

    val topLevelDestinations: List<TopLevelDestination> = mainActivityViewModelV2.tabs

    /**
     * first() throws NoSuchElementException if tabs is empty. The first tab supplies both the
     * initial analytics name and the initial route.
     */
    private var analyticsName: String = topLevelDestinations.first().analyticsName

    private var currentTopLevelRoute: String = topLevelDestinations.first().route

    val currentDestination: j_2?
        @Composable get() {
            val entry = a6.l_2.d(navController).value
            return entry?.e()
        }

    // Falls back to the last selected top-level route when the current destination is not a tab root.
    val currentTopLevelDestination: TopLevelDestination?
        @Composable get() {
            // Both "games_route" and "puzzles_route" map to GamesDestination. The fallback on the
            // remembered route covers only the routes listed there; any other route yields null.
            return when (currentDestination?.z()) {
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
        // The event is sent before analyticsName is updated, so sourceScreenName is the previously
        // selected tab. It is sent even when the current tab is reselected.
        mainActivityViewModelV2.onUiEvent(
            NavEvent.OnBottomNavItemClick(
                destinationScreenName = destinationScreenName,
                pageName = pageName,
                sourceScreenName = analyticsName,
                buttonName = destination.analyticsName,
                position = topLevelDestinations.indexOf(destination),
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
        // Reselecting the current route stops here, leaving analytics state and the status bar
        // unchanged.
        if (navController.F()?.z() == destination.route) return
        analyticsName = destination.analyticsName
        // The menu route is never remembered as the current top-level route.
        if (destination.route != "menu") {
            currentTopLevelRoute = destination.route
        }

        // Pops back to the destination from H().U(), keeping it and saving the popped entries'
        // state. restoreState then brings back a tab's own back stack, and launchSingleTop avoids
        // stacking a second copy.
        val navOptions = r_2.a {
            popUpTo(navController.H().U()) {
                inclusive = false
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
        if (shouldHideOuterSystemBars.not()) {
            systemUiController.setStatusBarColor(
                Color.Transparent,
                true,
            )
        }

        when (destination) {
            BottomNavItem.TopStoriesDestination -> {
                // The flag is raised on every switch to top stories, before navigation starts.
                sharedEventViewModel.raiseFlag()
                navigateToTopStories(navController, navOptions)
            }
            BottomNavItem.DttvDestination -> {
                if (shouldHideOuterSystemBars.not()) {
                    // Re-applies the colour with false, overriding the call made before the when.
                    systemUiController.setStatusBarColor(
                        Color.Transparent,
                        false,
                    )
                }
                navigateToDttv(navController, navOptions)
            }
            BottomNavItem.MyNewsDestination -> {
              navigateToMyNews(navController, navOptions)
            }

            BottomNavItem.TopicsDestination ->
              navigateToTopics(navController, navOptions)

            BottomNavItem.TodaysPaperDestination ->
              navigateToTodaysPaper(navController, navOptions)

            BottomNavItem.GamesDestination -> {
                navigateToPuzzles(navController, navOptions)
            }

            BottomNavItem.MenuDestination -> {
                navigateToMenu(navController, navOptions)
            }
        }
    }
}
