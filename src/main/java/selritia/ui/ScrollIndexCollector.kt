/*
 * Collector that stores each emitted scroll index as both the view model's focusedIndex and its
 * anchorIndex.
 */
package selritia.ui

import app.flags.SelriTiaViewModel

class ScrollIndexCollector(
    private val viewModel: SelriTiaViewModel,
) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        viewModel.focusedIndex = index
        viewModel.anchorIndex = index
    }
}
