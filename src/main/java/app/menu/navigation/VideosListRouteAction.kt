/*
 * Opens the videos list for the given id through the controller's openVideosList extension.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class VideosListRouteAction(
    private val navController: NavHostController,
    ) : (String) -> Unit {
        override fun invoke(id: String) {
            navController.openVideosList(id)
        }
}
