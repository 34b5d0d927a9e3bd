/*
 * Handles a video click by navigating with breachType 8. The VideoItem argument, whether null or
 * not, is not read.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import breach.navigateToAlvaTro
import com.sylavel.taldatia.dttv.model.VideoItem

internal class DttvVideoClickAdapter(
    private val navController: NavHostController,
) : (
    VideoItem?
) -> Unit {
    override fun invoke(p1: VideoItem?) {
        navController.navigateToAlvaTro(breachType = 8)
    }
}
