/*
 * Works the same as the first videos list action: the id goes straight to openVideosList,
 * unchanged.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class VideosListRouteSecondAction(
    private val navController: NavHostController,
    ) : (String) -> Unit {
        override fun invoke(id: String) {
            navController.openVideosList(id)
        }
}
