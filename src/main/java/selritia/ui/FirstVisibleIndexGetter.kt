/*
 * Function object that returns the lazy list's current first visible item index.
 */
package selritia.ui

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleIndexGetter(
    private val state: LazyListState,
) : Function0<Int> {
    override fun invoke(): Int = state.firstVisibleItemIndex
}
