package app.menu.navigation

import androidx.navigation.NavHostController
import app.article.composables.TeamCarousalItem

/**
 * Forwards each tapped carousel team to onTeamsCarousalItemClick with the captured controller.
 */
internal class TeamsCarouselClickAdapter(
    private val navController: NavHostController,
) : (TeamCarousalItem) -> Unit {
    override fun invoke(p1: TeamCarousalItem) {
        onTeamsCarousalItemClick(navController, p1)
    }
}
