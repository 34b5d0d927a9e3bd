/*
 * Routes a team carousel tap to onTeamsCarousalItemClick along with the controller, passing the
 * item as received.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.article.composables.TeamCarouselItem

internal class TeamsCarouselClickHandler(
    private val navController: NavHostController,
) : (TeamCarouselItem) -> Unit {
    override fun invoke(item: TeamCarouselItem) {
        onTeamsCarousalItemClick(navController, item)
    }
}
