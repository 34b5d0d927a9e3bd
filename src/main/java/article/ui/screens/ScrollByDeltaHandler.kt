package article.ui.screens

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Kotlin class implementing the `(Float) -> Unit` function type used for scroll by delta
class ScrollByDeltaHandler(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : (Float) -> Unit {

    override fun invoke(amount: Float) {
        // scrollBy suspends and runs on Main; amount is in pixels, negative scrolls back.
        scope.launch(Dispatchers.Main) { listState.scrollBy(amount) }
    }
}
