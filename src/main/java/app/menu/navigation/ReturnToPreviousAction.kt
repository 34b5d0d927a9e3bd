/*
 * Returns to the previous destination with one popBackStack call, the same as the other back
 * actions.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class ReturnToPreviousAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            navController.popBackStack()
        }
}
