/*
 * No-argument action that calls navigateToAlvaTro with breachType 0. It differs from
 * SectionAltNavAction only in that value.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import breach.navigateToAlvaTro

internal class SectionDefaultNavAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToAlvaTro(breachType = 0)
    }
}
