package app.menu.navigation

import androidx.navigation.NavHostController
import app.breach.navigateToAlvaTro

/**
 * Takes no click data; always opens the breach page with type 0.
 */
internal class SectionDefaultNavAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToAlvaTro(type = 0)
    }
}
