/*
 * Wraps a no-argument callback that opens the subscribe flow through Navigation.openSubscribe,
 * using the held nav controller and event.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import events.CastEndCountEvent

internal class FirstNavAction(
    private val navController: NavHostController,
    private val event: CastEndCountEvent,
) : Function0<Unit> {
    fun navigate() {
        Navigation.openSubscribe(navController, event)
    }

    override fun invoke() {
        navigate()
    }
}
