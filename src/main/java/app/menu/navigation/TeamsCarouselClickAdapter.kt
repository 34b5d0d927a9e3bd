/*
 * Forwards a clicked TeamCarouselItem, together with the held nav controller, to
 * onTeamsCarousalItemClick as a one-argument callback.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.article.composables.TeamCarouselItem

internal class TeamsCarouselClickAdapter(
    private val navController: NavHostController,
) : (TeamCarouselItem) -> Unit {
    override fun invoke(p1: TeamCarouselItem) {
        onTeamsCarousalItemClick(navController, p1)
    }
}
