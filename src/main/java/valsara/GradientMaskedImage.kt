/*
 * Draws an image cropped to fill its box that fades to transparent toward one edge. The image is
 * drawn first, then a gradient from opaque black to transparent is drawn over it with DstIn
 * blending. Each image pixel keeps only the brush's alpha at that point. The offscreen layer
 * limits this mask to the image alone.
 */
package valsara

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun GradientMaskedImage(
    painter: Painter,
    edge: AdFactory,
    modifier: Modifier = Modifier,
    fadeFraction: Float = 0.6f
) {
    // fadeFraction is where the opaque part ends. With 0.6, Bottom is fully visible down to 60% of
    // the height and fades over the last 40%. Left is the mirror image: transparent at the left
    // edge and opaque from 40% of the width onward.
    val brush = when (edge) {
        AdFactory.Bottom -> Brush.verticalGradient(
            0.0f to Color.Black,
            fadeFraction to Color.Black,
            1.0f to Color.Transparent
        )
        AdFactory.Left -> Brush.horizontalGradient(
            0.0f to Color.Transparent,
            1.0f - fadeFraction to Color.Black,
            1.0f to Color.Black
        )
    }

    Box(
        modifier = modifier
            // Offscreen compositing so the DstIn gradient masks only this content
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                // This must follow drawContent, because DstIn works on what has already been
                // drawn. Only the brush's alpha matters, not its colour.
                drawRect(
                    brush = brush,
                    blendMode = BlendMode.DstIn
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
