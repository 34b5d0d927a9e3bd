/*
 * Renders two index block kinds as Compose columns that pass each child element, with the shared
 * listeners, to renderUiBlock. The colored block sizes itself through defaultStoryWidthWrapper,
 * paints its backgroundColor inside rounded corners and sets the child text colors, while the
 * compartment block stacks children at full width and forwards its width.
 */
package app.index.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import app.home.carousel.defaultStoryWidthWrapper
import com.sylavel.handset.ui.states.IndexView.UiBlock
import theme.AppColors
import ui.story.BasicValsaRaColor
import ui.story.ValsaRaColors

@Composable
fun UiBlock.ColoredNewsBlock.ToColoredBlock(
    width: Float = .95f,
    padding: PaddingValues = PaddingValues(32.dp),
    listeners: LocalListeners
) {
    defaultStoryWidthWrapper(width) {
        // Clipping comes before background, so the color fills only the rounded shape, and padding
        // after background keeps the padded area colored.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val basicColors = BasicValsaRaColor(
                headingColor = AppColors.getTextColor(),
                standFirstColor = AppColors.getTextColor(),
                captionColor = AppColors.getTextColor(),
                dateTimeColor = AppColors.getTextColor()
            )
            // Children read these colors instead of the block's `backgroundColor`.
            CompositionLocalProvider(ValsaRaColors.defaultColors provides basicColors) {
                // Children get a fixed width of 1f, so only the wrapper above applies the width
                // argument.
                elements.forEach { it.renderUiBlock(1f, listeners) }
            }
        }
    }
}

@Composable
fun UiBlock.CompartmentBlock.ToCompartmentBlock(
    width: Float = .95f,
    listeners: LocalListeners
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlike the colored block, the width argument goes to every child, while the column
        // itself stays at full width.
        elements.forEach { it.renderUiBlock(width = width, listeners = listeners) }
    }
}
