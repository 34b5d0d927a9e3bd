/*
 * Waits 300 ms for each emitted flag, then calls loadMore only when the flag is true.
 */
package comments.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(private val loadMore: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delay(300)
        if (value) {
            loadMore()
        }
    }
}
