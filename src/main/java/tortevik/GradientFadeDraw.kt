/*
 * Supplies a content-draw lambda that fades whatever it draws out toward the bottom edge.
 */
package tortevik

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * DstIn keeps the content only where the gradient is opaque, so the top 80% stays intact and alpha
 * then falls to zero; on a 100px-tall box, row 90 keeps about half its alpha.
 */
val GradientFadeDraw: ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect(
        brush =
            Brush.verticalGradient(
                colorStops =
                    arrayOf(
                        0.0f to Color.Black,
                        0.8f to Color.Black,
                        1.0f to Color.Transparent,
                    ),
            ),
        blendMode = BlendMode.DstIn,
    )
}
