package app.menu.navigation

import androidx.navigation.NavHostController
import app.article.composables.TeamCarousalItem

/**
 * Carousel items are TeamCarousalItem rather than Section, so they go through openSectionFromCard.
 */
internal class TeamsCarouselClickRef(private val navController: NavHostController) : Function1<TeamCarousalItem, Unit> {
    fun onClick(section: TeamCarousalItem) {
        Navigation.openSectionFromCard(navController, section)
    }

    override fun invoke(teamCarousalItem: TeamCarousalItem) {
        onClick(teamCarousalItem)
    }
}
