/*
 * Sends a tap on a utility entry to navigateToUtilityItem, with the captured controller, comments
 * flow, shared state and activity-result launcher placed before the tapped item.
 */
package app.menu.navigation

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sylavel.taldatia.repo.model.config.Utility
import kotlinx.coroutines.flow.StateFlow

internal class UtilityItemClickHandler(
    private val navController: NavHostController,
    private val comments: StateFlow<*>,
    private val state: MutableState<*>,
    private val launcher: ManagedActivityResultLauncher<*, *>,
) : (Utility) -> Unit {
    /**
     * The launcher is only passed on; this class never launches it.
     */
    override fun invoke(it: Utility) {
        navigateToUtilityItem(navController, comments, state, launcher, it)
    }
}
