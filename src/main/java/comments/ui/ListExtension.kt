package comments.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun LazyListState.OnBottomReached(
    loadMore: () -> Unit
) {
    // True when nothing is visible or the last visible item is at or past the third from the end
    val isAtBottom = remember {
        derivedStateOf {
            val lastIndexReachable = layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastIndexReachable != null) {
                // With 20 items, true while index 17 or later is the last visible.
                lastIndexReachable.index >= layoutInfo.totalItemsCount - 3
            } else true
        }
    }
    LaunchedEffect(isAtBottom) {
        // Emits only on change, so each flip to true triggers at most one loadMore.
        snapshotFlow { isAtBottom.value }.collect(
            LoadMoreCollector(loadMore)
        )
    }
}
