/*
 * Pairs the count of visible ids with whether the list is scrolling, matching the pair that
 * VisibleItemsCollector collects.
 */
package article.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ScrollStateSupplier(
    private val visibleIds: SnapshotStateList<String>,
    private val listState: LazyListState,
) : () -> Pair<Int, Boolean> {

    override fun invoke(): Pair<Int, Boolean> =
        visibleIds.size to listState.isScrollInProgress
}
