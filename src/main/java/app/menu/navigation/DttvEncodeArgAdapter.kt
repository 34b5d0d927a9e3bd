/*
 * Turns a String argument into a call to openVideosList on the held nav controller and passes the
 * string as given.
 */
package app.menu.navigation

import androidx.navigation.NavHostController

internal class DttvEncodeArgAdapter(
    private val navController: NavHostController,
) : (
    String
) -> Unit {
    override fun invoke(p1: String) {
        navController.openVideosList(p1)
    }
}
