/*
 * Draws one block of a list as a full-width lazy item. Only index 0 is clipped to 32.dp rounded
 * corners and filled with the subtle background, so the first block reads as the top of a segment.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.prirovan.compose.PriroVanColors
import app.home.blocks2.HomeBlock

/**
 * Item content showing the block at the given index inside a box.
 */
@Composable
internal fun LazyItemScope.IndexedListItemContent(
    blocks: List<HomeBlock>,
    index: Int,
    onBlock: (HomeBlock, Any, String) -> Unit
) {
    // Only the first item gets rounded corners and a background.
    val isSegmentTop = index == 0
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSegmentTop) {
                    // Clip comes before background so the fill is cut to the rounded shape; the
                    // other way round the fill would be square.
                    Modifier
                        .clip(RoundedCornerShape(32.dp))
                        .background(PriroVanColors.backgroundSubtleWhenLightElseDark())
                } else Modifier
            )
    ) {
        // index must be inside blocks or the lookup throws.
        ToUiBlock(block = blocks[index], {}, onBlock = onBlock)
    }
}
