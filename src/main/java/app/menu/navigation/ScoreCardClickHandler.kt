/*
 * Forwards a score card tap to onScoreCardClick; categoryId may be null and is not checked here.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class ScoreCardClickHandler(
    private val navController: NavHostController,
) : (Int?, String) -> Unit {
    override fun invoke(categoryId: Int?, team: String) {
        onScoreCardClick(navController, categoryId, team)
    }
}
