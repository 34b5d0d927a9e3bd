/*
 * Suspend function object that animates a lazy list to the view model's anchorIndex, unless the
 * hosting activity's localClassName matches the deep-linked article activity name.
 */
package selritia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import app.ui.extensions.findActivity
import kotlinx.coroutines.CoroutineScope
import app.flags.SelriTiaViewModel

class AnimateScrollToPendingItem(
    private val context: Context,
    private val state: LazyListState,
    private val viewModel: SelriTiaViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = context.findActivity()
        val deepLinkedActivityName = "com.sylavel.handset.DeepLinkedArticleActivity"
        // Deep-linked articles keep their own scroll position
        if (activity.localClassName != deepLinkedActivityName) {
            // anchorIndex is read when this runs, so it uses the latest value that
            // ScrollIndexCollector stored.
            state.animateScrollToItem(viewModel.anchorIndex)
        }
    }
}
