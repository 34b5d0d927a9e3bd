/*
 * Sends a see-more tap to handleSeeMoreClick, with the captured flow, controller and state first,
 * then the label, id and item list as received.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class SeeMoreClickHandler(
    private val comments: StateFlow<*>,
    private val navController: NavHostController,
    private val state: MutableState<*>,
) : (String, String, List<*>) -> Unit {
    override fun invoke(label: String, id: String, items: List<*>) {
        handleSeeMoreClick(comments, navController, state, label, id, items)
    }
}
