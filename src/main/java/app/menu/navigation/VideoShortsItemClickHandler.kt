/*
 * Forwards a shorts tap, given as a string index, to onVideoShortsItemClick together with the
 * shared state, comments flow and controller held by this object.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class VideoShortsItemClickHandler(
    private val state: MutableState<*>,
    private val comments: StateFlow<*>,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(videoIndex: String) {
        onVideoShortsItemClick(state, comments, navController, videoIndex)
    }
}
