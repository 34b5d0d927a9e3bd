/*
 * Wraps onCricketScoreCardClick as an (Int?, String) callback bound to one nav controller, and
 * passes the nullable Int through unchanged.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class CricketScoreCardClickAdapter(
    private val navController: NavHostController,
) : (
    Int?,
    String,
) -> Unit {

    override fun invoke(
        p1: Int?,
        p2: String,
    ) {
        onCricketScoreCardClick(navController, p1, p2)
    }

}
