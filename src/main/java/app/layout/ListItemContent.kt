package app.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home.blocks2.HomeBlock

/**
 * Item content showing the block at the given index.
 */
@Composable
internal fun LazyItemScope.ListItemContent(
    blocks: List<HomeBlock>,
    index: Int,
    onBlock: (HomeBlock, Any, String) -> Unit
) {
    // The index must be a valid position in blocks, or the lookup throws.
    ToUiBlock(block = blocks[index], {}, onBlock = onBlock)
}
