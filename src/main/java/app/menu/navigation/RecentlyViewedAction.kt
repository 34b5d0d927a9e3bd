/*
 * Launches the recently viewed screen as its own activity, building the intent with its newIntent
 * helper and the controller's context.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.handset.RecentlyViewedActivity

internal class RecentlyViewedAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            val context = navController.context
            context.startActivity(RecentlyViewedActivity.newIntent(context))
        }
}
