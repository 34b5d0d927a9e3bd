/*
 * Composable extensions that render container blocks by passing each element, in order, to
 * ToUiBlock with the same width fraction and tracking callback. DefaultStoryWidthWrapper centres
 * content at a fraction of the available width. The timed list block is the only one that uses the
 * wrapper, and it widens to full width on phones. The timed list and elements blocks also provide
 * a BasicValsaRaColor, so nested blocks show white headings and bullets with default-coloured
 * secondary text.
 */
package app.puzzles.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.prirovan.compose.BasicValsaRaColor
import app.prirovan.compose.LocalBasicValsaRaColor
import app.home.blocks2.HomeBlock.CompartmentBlock
import app.home.blocks2.HomeBlock.DefconMainBlock
import app.home.blocks2.HomeBlock.ElementsBlock
import app.home.blocks2.HomeBlock.TimedListBlock
import app.layout.ToUiBlock
import tracking.ExperimentTrackingInfo
import app.ui.extensions.isTablet
import theme.AppColors

/**
 * Centres [content] in a full-width box, limited to [fraction] of the available width.
 */
@Composable
fun DefaultStoryWidthWrapper(
    modifier: Modifier = Modifier,
    fraction: Float = 0.95f,
    content: @Composable () -> Unit
) {
    // The outer box fills the width and centres the inner box, so the margin is split evenly:
    // fraction 0.95 leaves 2.5% on each side.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier.fillMaxWidth(fraction)
        ) {
            content()
        }
    }
}

@Composable
fun TimedListBlock.ToColoredBlock(fraction: Float = .95f, trackNews: (String, String, ExperimentTrackingInfo) -> Unit = { _, _, _ -> }) {
    // Read once and reused for the width, corner radius, padding and the fraction passed to
    // children.
    val isTablet = isTablet()
    // Rounded corners and inner padding are only applied on tablets
    DefaultStoryWidthWrapper(fraction = if (isTablet) fraction else 1f) {
        // Clipping comes before background so the fill follows the rounded shape, and padding
        // comes after it so the padded area is coloured too.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .clip(RoundedCornerShape(if (isTablet) 8.dp else 0.dp))
                .background(durationMillis)
                .padding(if (isTablet) 32.dp else 0.dp)
        ) {
            // Fetched once and shared by the three secondary text roles.
            val zazuLocal = AppColors.defaultColor()
            val newLocal = BasicValsaRaColor(
                headingColor = Color.White,
                standFirstColor = zazuLocal,
                captionColor = zazuLocal,
                dateTimeColor = zazuLocal,
                bulletListColor = Color.White
            )
            // The override applies only inside this block's elements; the enclosing value is
            // unchanged elsewhere.
            CompositionLocalProvider(
                LocalBasicValsaRaColor provides newLocal
            ) {
                elements.forEach {
                    // On phones, children get 1f so they are not narrowed again inside an already
                    // full-width container.
                    ToUiBlock(block = it, fraction = if (isTablet) fraction else 1f, trackNews = trackNews)
                }
            }
        }
    }
}

@Composable
fun CompartmentBlock.ToCompartmentBlock(fraction: Float = .95f, trackNews: (String, String, ExperimentTrackingInfo) -> Unit = { _, _, _ -> }) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        elements.forEach {
            // The fraction is passed through unchanged, so children do their own narrowing; the
            // default is .95f.
            ToUiBlock(block = it, fraction = fraction, trackNews = trackNews)
        }
    }
}

@Composable
fun DefconMainBlock.ToDefconMainBlock(fraction: Float = .95f, trackNews: (String, String, ExperimentTrackingInfo) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        elements.forEach {
            ToUiBlock(block = it, fraction = fraction, trackNews = trackNews)
        }
    }
}

@Composable
fun ElementsBlock.ToDefconNewsBlock(fraction: Float = 1f, trackNews: (String, String, ExperimentTrackingInfo) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Same palette as the timed list, but defaultColor() is called separately for each role.
        CompositionLocalProvider(
            LocalBasicValsaRaColor provides BasicValsaRaColor(
                headingColor = Color.White,
                standFirstColor = AppColors.defaultColor(),
                captionColor = AppColors.defaultColor(),
                dateTimeColor = AppColors.defaultColor(),
                bulletListColor = Color.White
            )
        ) {
            elements.forEach {
                ToUiBlock(block = it, fraction = fraction, trackNews = trackNews)
            }
        }
    }
}
