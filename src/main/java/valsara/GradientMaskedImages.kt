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

/** The edge of a [gradientMaskedImage] that fades out. */
enum class GradientDirection { Bottom, Left }

/**
 * The image cropped to fill the box, faded out towards [direction]'s edge: the faded band is the last
 * (1 - fadeFactor) of the height for Bottom, the first (1 - fadeFactor) of the width for Left.
 */
@Composable
fun gradientMaskedImage(
    painter: Painter,
    direction: GradientDirection,
    modifier: Modifier = Modifier,
    fadeFactor: Float = 0.6f
) {
    val brush = when (direction) {
        GradientDirection.Bottom -> Brush.verticalGradient(
            0.0f to Color.Black,
            fadeFactor to Color.Black,
            1.0f to Color.Transparent
        )
        GradientDirection.Left -> Brush.horizontalGradient(
            0.0f to Color.Transparent,
            1.0f - fadeFactor to Color.Black,
            1.0f to Color.Black
        )
    }
    Box(
        modifier = modifier
            // Offscreen, so the DstIn mask cuts only this image's pixels.
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                drawRect(brush = brush, blendMode = BlendMode.DstIn)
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
