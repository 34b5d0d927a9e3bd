/*
 * Passes a shorts item's String to onVideoShortsItemClick together with the captured mutable
 * state, state flow and nav controller. These go in the same order as the constructor, with the
 * string last.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class VideoShortsClickAdapter(
    private val state: MutableState<Any?>,
    private val stateFlow: StateFlow<Any?>,
    private val navController: NavHostController,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        onVideoShortsItemClick(state, stateFlow, navController, p1)
    }

}
