/*
 * Wraps a no-argument callback that opens the login flow through Navigation.openLogin, using the
 * held nav controller and event.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import events.CastEndCountEvent

internal class SecondNavAction(
    private val navController: NavHostController,
    private val event: CastEndCountEvent,
) : Function0<Unit> {
    fun navigate() {
        Navigation.openLogin(navController, event)
    }

    override fun invoke() {
        navigate()
    }
}
