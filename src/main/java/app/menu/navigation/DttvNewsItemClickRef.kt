/*
 * Adapts a (String) -> Unit click callback into a call to Navigation.openVideosListGated. Each
 * clicked id is passed there together with the mutable state, state flow and nav controller given
 * at construction.
 */
package app.menu.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow

internal class DttvNewsItemClickRef(
    private val mutableState: MutableState<*>,
    private val stateFlow: StateFlow<*>,
    private val navController: NavHostController,
) : Function1<String, Unit> {
    fun onClick(id: String) {
        val mutableState = this.mutableState
        val stateFlow = this.stateFlow
        val navController = this.navController

        Navigation.openVideosListGated(mutableState, stateFlow, navController, id)
    }

    /**
     * Forwards to onClick, so an instance can be passed wherever a (String) -> Unit is expected.
     */
    override fun invoke(id: String) {
        onClick(id)
    }
}
