/*
 * Binds onScoreCardClick to one nav controller as an (Int?, String) callback and passes both
 * values through untouched.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class ScoreCardClickAdapter(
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
