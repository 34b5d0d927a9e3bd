/*
 * Sends a personalized content-view event for visible item ids once scrolling settles. It skips
 * scrolling states, waits half a second and then rechecks the live list state. It reports only ids
 * the view model has not already recorded as recommended.
 */
package article.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.article.ArticleAction
import app.article2.ArticleViewModel
import tracking.ExperimentTrackingInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VisibleItemsCollector(
    private val listState: LazyListState,
    private val visibleIds: SnapshotStateList<String>,
    private val viewModel: ArticleViewModel,
    private val experimentInfo: MutableState<ExperimentTrackingInfo?>,
) : FlowCollector<Pair<Int, Boolean>> {

    override suspend fun emit(value: Pair<Int, Boolean>) {
        collectVisibleItems(value)
    }

    suspend fun collectVisibleItems(state: Pair<Int, Boolean>) {
        // Nothing is tracked while the emitted state says the list is scrolling.
        if (state.second) return
        delay(500L)
        // The 500 ms wait plus this live recheck drops states where scrolling resumed in the
        // meantime.
        if (!listState.isScrollInProgress) {
            val readyToTrack = visibleIds.filter {
                !viewModel.recommendedStoryIds.contains(it)
            }
            // No event is sent when every visible id is already among the recommended ids.
            if (readyToTrack.isNotEmpty()) {
                viewModel.setEvent(
                    ArticleAction.TrackPersonalizedContentView(
                        ids = readyToTrack,
                        tracking = experimentInfo.value,
                    )
                )
            }
        }
    }
}
