package todayspaper

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens the Today's Paper tab ("todays_paper", the route of BottomNavItem.TodaysPaperDestination). */
fun NavController.navigateToTodaysPaper(navOptions: NavOptions?) = navigate("todays_paper", navOptions)
