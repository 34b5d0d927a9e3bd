/*
 * Collects a Boolean scrolling flow and calls onScrollStopped for every false value. True values
 * are ignored, and repeated false values fire it repeatedly.
 */
package article.ui.screens

import kotlinx.coroutines.flow.FlowCollector

class ScrollStateCollector(
    private val onScrollStopped: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collectScrolling(value)
    }

    suspend fun collectScrolling(scrolling: Boolean) {
        if (!scrolling) {
            onScrollStopped()
        }
    }
}
