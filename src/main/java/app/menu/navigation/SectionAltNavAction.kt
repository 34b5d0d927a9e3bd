/*
 * No-argument action that calls navigateToAlvaTro on the held nav controller with breachType 1.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import breach.navigateToAlvaTro

internal class SectionAltNavAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToAlvaTro(breachType = 1)
    }
}
