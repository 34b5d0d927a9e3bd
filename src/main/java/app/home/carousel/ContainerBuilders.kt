/*
 * Renders two kinds of container block by drawing each child element in list order through
 * ToUiBlock. The colored block wraps its children in a width-limited, rounded, colored and padded
 * column, and swaps in its own story text colors for them. The compartment block stacks its
 * children in a full-width column and passes its width fraction down to each child.
 */
package app.home.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import com.sylavel.handset.ui.states.HomeView.UiBlock
import theme.AppColors
import ui.story.BasicValsaRaColor
import ui.story.ValsaRaColors

/**
 * width goes to defaultStoryWidthWrapper. values is the inner spacing between the colored edge and
 * the children; the default is 32dp on every side.
 */
@Composable
fun UiBlock.ColoredNewsBlock.toColoredBlock(
    width: Float = .95f,
    values: PaddingValues = PaddingValues(32.dp),
) {
    defaultStoryWidthWrapper(width = width) {
        // Modifier order matters. Clipping before background rounds the colored corners, and
        // padding last places the space inside the color rather than around it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .padding(values),
            verticalArrangement = Arrangement.Top,
        ) {
            // The override reaches only these children. Headings, standfirsts and bullet lists
            // turn white, while captions and date/time use the accent color. Outside this column
            // the earlier colors apply.
            CompositionLocalProvider(
                ValsaRaColors.defaultColors provides BasicValsaRaColor(
                    headingColor = Color.White,
                    standFirstColor = Color.White,
                    captionColor = AppColors.accentColor(),
                    dateTimeColor = AppColors.accentColor(),
                    bulletListColor = Color.White,
                ),
            ) {
                // Nested blocks fill the whole width of the colored container.
                this@toColoredBlock.elements.forEach { it.ToUiBlock(maxWidth = 1f) }
            }
        }
    }
}

/**
 * The column always fills the full width. width is forwarded as each child's maxWidth instead, so
 * by default every child gets 0.95.
 */
@Composable
fun UiBlock.CompartmentBlock.toCompartmentBlock(
    width: Float = .95f,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        this@toCompartmentBlock.elements.forEach {
            it.ToUiBlock(maxWidth = width)
        }
    }
}
