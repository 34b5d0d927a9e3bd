package topstories

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens the Top Stories tab ("top_stories_route", the route of BottomNavItem.TopStoriesDestination). */
fun NavController.navigateToTopStories(navOptions: NavOptions?) = navigate("top_stories_route", navOptions)
