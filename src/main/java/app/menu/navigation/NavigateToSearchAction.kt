/*
 * Forwards to the controller's search-activity extension and holds no state beyond the controller.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class NavigateToSearchAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            navController.navigateToSearchActivity()
        }
}
