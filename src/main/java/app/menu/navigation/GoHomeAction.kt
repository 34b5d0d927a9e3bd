/*
 * On invoke, hands the controller to a package-level helper and calls no navigation method itself.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class GoHomeAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            showMedalliaForm(navController)
        }
}
