/*
 * Suspend action that jumps the list, without animation, to the view model's current entry index,
 * then clears the refreshing flag.
 */
package selritia.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.flags.SelriTiaViewModel

class ScrollToSavedItem(
    private val viewModel: SelriTiaViewModel,
    private val state: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val savedUuid = viewModel.indexOfCurrentEntry()
        // A negative index skips the scroll, but refreshingState is cleared either way.
        if (savedUuid >= 0) {
            state.scrollToItem(savedUuid)
        }
        viewModel.refreshingState = false
    }
}
