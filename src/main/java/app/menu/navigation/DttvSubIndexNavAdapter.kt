/*
 * Forwards DTTVSubIndexArgs to navigateToDttvIndex on the held nav controller, which gives DTTV
 * home a single-argument callback for opening a sub index.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.priteren.navigation.navigateToDttvIndex
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs

internal class DttvSubIndexNavAdapter(
    private val navController: NavHostController,
) : (
    DTTVSubIndexArgs
) -> Unit {
    override fun invoke(p1: DTTVSubIndexArgs) {
        navController.navigateToDttvIndex(p1)
    }
}
