/*
 * Duplicates the shorts click handler: each selection sends the state, comments flow, controller
 * and string index to onVideoShortsItemClick.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class VideoShortsSelectHandler(
    private val state: MutableState<*>,
    private val comments: StateFlow<*>,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(videoIndex: String) {
        onVideoShortsItemClick(state, comments, navController, videoIndex)
    }
}
