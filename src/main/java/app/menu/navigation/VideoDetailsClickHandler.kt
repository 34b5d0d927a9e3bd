/*
 * Passes a tapped video's headline and image URL to navigateToAlvaTro, with breachType fixed at 8.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import breach.navigateToAlvaTro
import com.sylavel.taldatia.dttv.model.VideoItem

internal class VideoDetailsClickHandler(
    private val navController: NavHostController,
) : (VideoItem?) -> Unit {
    override fun invoke(it: VideoItem?) {
        // A null item still navigates, with both values null.
        navController.navigateToAlvaTro(
            breachType = 8,
            title = it?.headline,
            imageUrl = it?.imageUrl
        )
    }
}
