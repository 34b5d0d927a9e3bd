/*
 * Starts the My News editor activity from the controller's context instead of moving to a
 * destination in the navigation graph.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.handset.MyNewsEditActivity

internal class MyNewsEditAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            MyNewsEditActivity.start(navController.context)
        }
}
