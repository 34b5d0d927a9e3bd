/*
 * Adapts a three-argument callback (id, title, story list) into a call to
 * Navigation.openVideoShorts. That call receives the stored state flow, nav controller and mutable
 * state first, then the clicked values. The story list is handed on exactly as it was received.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sylavel.api.content.model.NewsStory
import kotlinx.coroutines.flow.StateFlow

internal class SeeMoreClickRef(
    private val stateFlow: StateFlow<*>,
    private val navController: NavHostController,
    private val mutableState: MutableState<*>,
) : Function3<String, String, List<NewsStory>, Unit> {
    fun onClick(id: String, title: String, list: List<NewsStory>) {
        Navigation.openVideoShorts(stateFlow, navController, mutableState, id, title, list)
    }

    /**
     * Arguments are positional: the id first, then the title.
     */
    override fun invoke(id: String, title: String, list: List<NewsStory>) {
        onClick(id, title, list)
    }
}
