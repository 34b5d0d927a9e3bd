/*
 * Binds showMedalliaForm on the held nav controller into a no-argument callback.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class DttvBackNavAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.showMedalliaForm()
    }
}
