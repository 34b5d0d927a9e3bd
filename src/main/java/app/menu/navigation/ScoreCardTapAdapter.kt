/*
 * Makes the same onScoreCardClick call as ScoreCardClickAdapter, with the held nav controller and
 * both arguments passed through unchanged.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class ScoreCardTapAdapter(
    private val navController: NavHostController,
) : (
    Int?,
    String,
) -> Unit {

    override fun invoke(
        p1: Int?,
        p2: String,
    ) {
        onScoreCardClick(navController, p1, p2)
    }

}
