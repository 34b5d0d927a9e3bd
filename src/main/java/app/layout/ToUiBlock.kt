package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.home.blocks2.HomeBlock
import app.puzzles.carousel.ToColoredBlock
import app.puzzles.carousel.ToCompartmentBlock
import app.puzzles.carousel.ToDefconMainBlock
import app.puzzles.carousel.ToDefconNewsBlock
import tracking.ExperimentTrackingInfo

/**
 * Shows [block] with its builder. The list items call it with [onVisible] and [onBlock]; the
 * container builders call it for their elements with [fraction] and [trackNews], which they hand on
 * to nested blocks. [onVisible] runs once each time the block enters the composition.
 *
 * Only the blocks whose builders are in the build are dispatched so far; the others (story,
 * carousel, widget and header blocks, whose builders stand in app/puzzles/carousel) show nothing
 * until their builders come in.
 */
@Composable
fun ToUiBlock(
    block: HomeBlock,
    onVisible: () -> Unit = {},
    onBlock: (HomeBlock, Any, String) -> Unit = { _, _, _ -> },
    fraction: Float = 0.95f,
    trackNews: (String, String, ExperimentTrackingInfo) -> Unit = { _, _, _ -> }
) {
    LaunchedEffect(block) { onVisible() }
    when (block) {
        is HomeBlock.VerticalSpacer -> Spacer(Modifier.height(block.height))
        is HomeBlock.TimedListBlock -> block.ToColoredBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.CompartmentBlock -> block.ToCompartmentBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.DefconMainBlock -> block.ToDefconMainBlock(fraction = fraction, trackNews = trackNews)
        is HomeBlock.ElementsBlock -> block.ToDefconNewsBlock(fraction = fraction, trackNews = trackNews)
        else -> Unit
    }
}
