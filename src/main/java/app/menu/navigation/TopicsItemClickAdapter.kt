/*
 * Forwards a possibly null TopicsConfigData to onTopicsItemClicked along with the held nav
 * controller, with no null check at this level.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.model.TopicsConfigData

internal class TopicsItemClickAdapter(
    private val navController: NavHostController,
) : (TopicsConfigData?) -> Unit {
    override fun invoke(p1: TopicsConfigData?) {
        onTopicsItemClicked(navController, p1)
    }
}
