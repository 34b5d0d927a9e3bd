/*
 * Handles a see-more click. It passes the captured state flow, nav controller and mutable state,
 * followed by the two strings and the list it receives, to handleSeeMoreClick in that order.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class SeeMoreClickAdapter(
    private val stateFlow: StateFlow<Any?>,
    private val navController: NavHostController,
    private val state: MutableState<Any?>,
) : (
    String,
    String,
    List<Any?>,
) -> Unit {

    override fun invoke(
        p1: String,
        p2: String,
        p3: List<Any?>,
    ) {
        handleSeeMoreClick(stateFlow, navController, state, p1, p2, p3)
    }

}
