package app.menu.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.news.ContentSection
import app.news.isSubscribed
import breach.navigateToAlvaTro

/**
 * Leaves the breach page once the user is entitled; otherwise opens the breach page
 * for the current route when it maps to a gated index.
 */
internal class AlvaTroRouteCheck(
    private val navController: NavHostController,
    private val entitlement: State<ContentSection?>,
) {
    fun run() {
        if (entitlement.value?.isSubscribed() == true) {
            val currentRoute = navController.currentDestination?.route
            if (currentRoute != null && currentRoute.equals("breach_page_route", ignoreCase = true)) {
                // An entitled user on the breach page is popped off it and we stop, so the code
                // below never reopens it.
                navController.navigateUp()
                return
            }
        }
        val currentRoute2 = navController.currentDestination?.route
        val index = Navigation.routeIndex(currentRoute2)
        // Index 8 is never redirected to the breach page, whatever the entitlement.
        if (index == 8) {
            return
        }
        // A value of -1 means the route maps to no gated index, and entitled users are never
        // redirected.
        if (entitlement.value?.isSubscribed() != true && index != -1) {
            navController.navigateToAlvaTro(breachType = index)
        }
    }
}
