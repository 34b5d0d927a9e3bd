package app.menu.navigation

import androidx.navigation.NavHostController
import app.article.composables.TeamCarouselItem

/**
 * Carousel items are TeamCarouselItem rather than Section, so they go through openSectionFromCard.
 */
internal class TeamsCarouselClickRef(private val navController: NavHostController) : Function1<TeamCarouselItem, Unit> {
    fun onClick(section: TeamCarouselItem) {
        Navigation.openSectionFromCard(navController, section)
    }

    override fun invoke(teamCarousalItem: TeamCarouselItem) {
        onClick(teamCarousalItem)
    }
}
