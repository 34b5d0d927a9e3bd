/*
 * Goes back one screen by popping the controller's back stack, and drops the Boolean result.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class GoBackAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            navController.popBackStack()
        }
}
