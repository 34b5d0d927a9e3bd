/*
 * Exposes the list's isScrollInProgress flag as a Boolean function, read fresh on every call.
 */
package article.ui.screens

import androidx.compose.foundation.lazy.LazyListState

class ScrollInProgressSupplier(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean = listState.isScrollInProgress
}
