/*
 * Lays out one story block as a vertical Compose column: an optional section header, a 12dp gap,
 * the hero story, each thumbnail story in turn, and a closing gap. A show helper is picked for
 * each child by its runtime type, and every helper gets the same width and the click callbacks.
 * Story clicks are wrapped so the outer onStoryClick also gets the tracking info and article ids
 * of the block the story came from, where that block type has them. isTight and selectedIndex
 * change only spacing and the flags passed to the helpers, never which children appear.
 */
package app.puzzles.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.blocks2.HomeBlock
import app.home.blocks2.HomeBlock.HeroValsaRa
import app.home.blocks2.HomeBlock.MediumHorizontalThumbnailValsaRa
import app.home.blocks2.HomeBlock.OpinionNewsValsaRa
import app.home.blocks2.HomeBlock.SemiMediumHorizontalThumbnailValsaRa
import app.home.blocks2.HomeBlock.SmallHorizontalThumbnailValsaRa
import app.home.blocks2.HomeBlock.ThumbnailValsaRa
import com.sylavel.api.content.model.NewsStory
import tracking.ExperimentTrackingInfo

/**
 * Story block column: optional section header, hero story and the thumbnail stories.
 */
class ValsaRaColumn(
    private val block: HomeBlock.HeroWithThumbnailsBlock,
    private val width: Float,
    private val isTight: Boolean,
    private val onStoryClick: ((NewsStory, ExperimentTrackingInfo?, List<String>?) -> Unit)?,
    private val onMoreClick: ((Any?) -> Unit)?,
    private val onLinkClick: (String?, String?, ExperimentTrackingInfo?) -> Unit,
    private val selectedIndex: Int
) {

    /**
     * This is composable, so it may only be called from another composable. It keeps no state and
     * rebuilds everything from the constructor values on each composition.
     */
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is read into a local so the null check can smart-cast it. With no header,
            // the column starts with the 12dp spacer below.
            val sectionHeaderBlock = block.sectionHeader
            if (sectionHeaderBlock != null) {
                showSectionHeader(
                    block = sectionHeaderBlock,
                    width = width,
                    headerControlsContent = null
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            val hero = block.hero
            // Only these two hero types are drawn, so a hero of any other type, or null, leaves
            // the column without a hero. overlap is the inverse of isTight, so a tight column
            // passes false.
            if (hero is HeroValsaRa) {
                showSelectableValsaRa(
                    block = hero,
                    onStoryClick = {
                        onStoryClick?.invoke(
                            it,
                            hero.experimentTrackingInfo,
                            hero.articleIds
                        )
                    },
                    onMoreClick = onMoreClick,
                    onLinkClick = onLinkClick,
                    width = width,
                    overlap = !isTight
                )
            } else if (hero is MediumHorizontalThumbnailValsaRa) {
                // Clicks are wrapped the same way as in the branch above: the story is forwarded
                // with this hero's tracking info and article ids, and nothing happens when
                // onStoryClick is null.
                showFlaggedValsaRa(
                    block = hero,
                    width = width,
                    onStoryClick = {
                        onStoryClick?.invoke(
                            it,
                            hero.experimentTrackingInfo,
                            hero.articleIds
                        )
                    },
                    onMoreClick = onMoreClick,
                    onLinkClick = onLinkClick,
                    overlap = !isTight
                )
            }

            val thumbnails = this@ValsaRaColumn.block.thumbnails
            // Thumbnails are drawn in list order. The index is kept only to compare it with
            // selectedIndex.
            for ((index, blockItem) in thumbnails.withIndex()) {
                // Only the thumbnail at selectedIndex gets divider = false. For example, with
                // selectedIndex 1 and three thumbnails, items 0 and 2 get a divider and item 1
                // does not. A negative or out-of-range selectedIndex leaves a divider on every
                // thumbnail.
                val selected = index == selectedIndex
                // Items that match none of the four branches produce nothing. The first two
                // branches also pass onLinkClick and forward the item's own tracking info and
                // article ids.
                when (blockItem) {
                    is ThumbnailValsaRa -> {
                        showFramedValsaRa(
                            block = blockItem,
                            onStoryClick = {
                                onStoryClick?.invoke(
                                    it,
                                    blockItem.experimentTrackingInfo,
                                    blockItem.articleIds
                                )
                            },
                            onMoreClick = onMoreClick,
                            width = width,
                            onLinkClick = onLinkClick,
                            divider = !selected
                        )
                    }

                    is SmallHorizontalThumbnailValsaRa -> {
                        showValsaRaWithStory(
                            block = blockItem,
                            width = width,
                            onStoryClick = {
                                onStoryClick?.invoke(
                                    it,
                                    blockItem.experimentTrackingInfo,
                                    blockItem.articleIds
                                )
                            },
                            onMoreClick = onMoreClick,
                            onLinkClick = onLinkClick,
                            divider = !selected
                        )
                    }

                    is OpinionNewsValsaRa -> {
                        // This type and the next forward story clicks with null tracking info and
                        // null article ids, and they receive no onLinkClick.
                        showCaptionedValsaRa(
                            block = blockItem,
                            width = width,
                            onStoryClick = { onStoryClick?.invoke(it, null, null) },
                            onMoreClick = onMoreClick,
                            divider = !selected
                        )
                    }

                    is SemiMediumHorizontalThumbnailValsaRa -> {
                        showOutlinedValsaRa(
                            block = blockItem,
                            width = width,
                            onStoryClick = { onStoryClick?.invoke(it, null, null) },
                            onMoreClick = onMoreClick,
                            divider = !selected
                        )
                    }
                }
            }

            // The closing gap depends on isTight: 12dp for a regular column and 16dp for a tight
            // one.
            if (!isTight) {
                Spacer(modifier = Modifier.height(12.dp))
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
