package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.api.article.ui.composables.TeamCarousalItem

internal class TeamsCarouselClickHandler(
    private val navController: NavHostController,
) : (TeamCarousalItem) -> Unit {
    override fun invoke(item: TeamCarousalItem) {
        // The whole carousel item is forwarded with the controller, not just an identifier.
        onTeamsCarousalItemClick(navController, item)
    }
}
