/*
 * Draws the whole defcon header as one lazy-list item: a full-width Box with an optional blurred
 * background image behind a Column holding the masthead, the pill spacer and blocks 0 through
 * headerIndex. StoriesLazyColumnBuilder draws blocks after headerIndex as separate items, so both
 * must use the same index for each block to appear exactly once.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.blocks2.HomeBlock
import app.home.blocks2.HomeBlock.DefconMainBlock
import app.home.blocks2.SectionContentModel
import tortevik.BlurredImageWithBlackOverlay
import topstories.theme.negativeBottomPadding
import topstories.theme.trackAsDarkContent

/**
 * Item content for the defcon header group: optional blurred background image,
 * masthead, pill spacer and the header blocks up to and including headerIndex.
 */
@Composable
internal fun LazyItemScope.HeaderGroupItemContent(
    group: DefconMainBlock,
    paddingValues: PaddingValues,
    masthead: (@Composable () -> Unit)?,
    pillSpacerHeight: Dp,
    sectionModel: SectionContentModel,
    headerIndex: Int,
    onBlock: (HomeBlock, Any, String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .negativeBottomPadding(bottomPadding = 24.dp)
    ) {
        val imageUrl = group.backgroundImageUrl
        // With an empty URL no image is drawn and the Box has no background layer.
        if (imageUrl.isNotEmpty()) {
            // matchParentSize makes the image take whatever size the Column gives the Box rather
            // than adding to it.
            BlurredImageWithBlackOverlay(
                imageUrl = imageUrl,
                modifier = Modifier
                    .matchParentSize()
                    .trackAsDarkContent("defcon_overlay")
            )
        }
        // Only the top inset of paddingValues is applied here; the other sides are ignored.
        Column(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top
        ) {
            masthead?.invoke()
            // A height of zero or less adds no Spacer.
            if (pillSpacerHeight > 0.dp) {
                Spacer(modifier = Modifier.height(pillSpacerHeight))
            }
            // The end bound is exclusive, so headerIndex 2 gives three blocks. headerIndex must
            // lie between -1 and size - 1 or subList throws; -1 gives no blocks.
            val headerBlocks = sectionModel.uiBlocks.subList(0, headerIndex + 1)
            headerBlocks.forEach { block ->
                ToUiBlock(block = block, {}, onBlock = onBlock)
            }
        }
    }
}
