/*
 * Pops a single back-stack entry, not every entry, and ignores the false result that popBackStack
 * returns when nothing can be popped.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class GoBackToStartAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            navController.popBackStack()
        }
}
