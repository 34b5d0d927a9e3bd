package puzzles

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens the puzzles list of the games tab ("puzzles_route", a route of BottomNavItem.GamesDestination). */
fun NavController.navigateToPuzzles(navOptions: NavOptions?) = navigate("puzzles_route", navOptions)
