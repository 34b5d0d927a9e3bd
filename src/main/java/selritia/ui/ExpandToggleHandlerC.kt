/*
 * Each invoke stores the opposite of its Boolean argument in the held MutableState.
 */
package selritia.ui

import androidx.compose.runtime.MutableState

class ExpandToggleHandlerC(
    private val isRefreshingState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        isRefreshingState.value = !value
    }
}
