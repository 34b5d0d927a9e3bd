/*
 * Handles a news video tap by passing the shared Compose state, the comments flow, the controller
 * and the tapped video id to onDTTVNewsItemClick.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class DttvNewsItemClickHandler(
    private val state: MutableState<*>,
    private val comments: StateFlow<*>,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(videoId: String) {
        onDTTVNewsItemClick(state, comments, navController, videoId)
    }
}
