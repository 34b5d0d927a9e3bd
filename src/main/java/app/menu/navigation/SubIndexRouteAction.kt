/*
 * Opens a sub-index screen by passing its DTTVSubIndexArgs to the controller's navigateToDttvIndex
 * extension from another navigation package.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.priteren.navigation.navigateToDttvIndex
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs

internal class SubIndexRouteAction(
    private val navController: NavHostController,
    ) : (DTTVSubIndexArgs) -> Unit {
        override fun invoke(arg: DTTVSubIndexArgs) {
            navController.navigateToDttvIndex(arg)
        }
}
