/*
 * Delegates the same way as the news video click handler: every selection passes state, comments
 * flow, controller and video id to onDTTVNewsItemClick, and does nothing else.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class DttvNewsItemSelectHandler(
    private val state: MutableState<*>,
    private val comments: StateFlow<*>,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(videoId: String) {
        onDTTVNewsItemClick(state, comments, navController, videoId)
    }
}
