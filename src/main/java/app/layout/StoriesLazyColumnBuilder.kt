/*
 * Fills a LazyColumn in one of two layouts, depending on whether a defcon header block is present.
 * With one, a single keyed item draws the masthead, the pill spacer and the blocks up to
 * defconHeaderIndex, and each later block is its own item. Without one, the masthead and the
 * spacer become separate keyed items placed before every block. invoke and populate do the same
 * work, so an instance can be passed as the LazyListScope lambda.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.blocks2.HomeBlock
import app.home.blocks2.HomeBlock.DefconMainBlock
import app.home.blocks2.SectionContentModel

/**
 * Content of the stories LazyColumn: with a defcon header block, the header group
 * followed by the remaining blocks; otherwise masthead, pill spacer and all blocks.
 */
internal class StoriesLazyColumnBuilder(
    private val defconHeaderBlock: DefconMainBlock?,
    private val defconSectionModel: SectionContentModel,
    private val defconHeaderIndex: Int,
    private val masthead: (@Composable () -> Unit)?,
    private val effectivePillSpacerHeight: Dp,
    private val paddingValues: PaddingValues,
    private val onBlock: (HomeBlock, Any, String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) { populate(lazyColumn) }

    fun populate(lazyColumn: LazyListScope) {
        if (defconHeaderBlock != null) {
            // A fixed key lets the lazy list keep this item's identity across recompositions.
            lazyColumn.item(key = "defcon_header_group") {
                HeaderGroupItemContent(
                    group = defconHeaderBlock,
                    paddingValues = paddingValues,
                    masthead = masthead,
                    pillSpacerHeight = effectivePillSpacerHeight,
                    sectionModel = defconSectionModel,
                    headerIndex = defconHeaderIndex,
                    onBlock = onBlock
                )
            }
            // Starts right after the last block the header group draws, so no block is shown
            // twice. With defconHeaderIndex 2 and 6 blocks, this covers indices 3 to 5.
            val nonHeaderBlocks = defconSectionModel.uiBlocks.subList(
                defconHeaderIndex + 1,
                defconSectionModel.uiBlocks.size
            )
            // No key is given, so these items are tracked by position, and their content type is
            // null for every index.
            lazyColumn.items(
                count = nonHeaderBlocks.size,
                contentType = ItemContentTypeProvider(nonHeaderBlocks)
            ) { index ->
                IndexedListItemContent(
                    blocks = nonHeaderBlocks,
                    index = index,
                    onBlock = onBlock
                )
            }
        } else {
            if (masthead != null) {
                lazyColumn.item(key = "masthead_header") {
                    MastheadItemContent(masthead = masthead)
                }
            }
            // Zero or negative heights add no item, matching the check in HeaderGroupItemContent.
            if (effectivePillSpacerHeight > 0.dp) {
                lazyColumn.item(key = "pill_spacer") {
                    PillSpacerItemContent(pillSpacerHeight = effectivePillSpacerHeight)
                }
            }
            val blocks = defconSectionModel.uiBlocks
            // ItemKeyProvider with NoKeyProvider returns null for every index, so these items also
            // share a null content type.
            lazyColumn.items(
                count = blocks.size,
                contentType = ItemKeyProvider(blocks, NoKeyProvider)
            ) { index ->
                ListItemContent(blocks, index, onBlock)
            }
        }
    }
}
