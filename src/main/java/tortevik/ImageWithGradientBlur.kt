/*
 * Shows a blurred, darkened full-size copy of a remote image, with a sharp copy over the top part
 * that fades out toward its bottom. A single async painter feeds both Image calls, and it uses the
 * drawable as both placeholder and error image. onSizeChanged writes the box's measured width into
 * remembered state, and the sharp copy's height is 80% of that width. The sharp copy therefore
 * appears only after the first non-zero measurement. Blur uses a platform RenderEffect on API 31
 * and newer, and Modifier.blur below that.
 */
package tortevik

import android.graphics.RenderEffect
import android.graphics.Shader
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

@Composable
fun ImageWithGradientBlur(
    modifier: Modifier = Modifier,
    imageUrl: String,
    @DrawableRes imageResId: Int,
) {
    val density = LocalDensity.current
    // Holds the last positive measured width in pixels. Its starting value of 0 suppresses the
    // sharp layer, and writing it triggers recomposition.
    val maxWidthState = remember { mutableFloatStateOf(0f) }
    val blurStartRadius = 20.dp

    // Converted with the current density, so 20dp at density 2.5 gives a 50px radius on each axis.
    val blurRadiusPx = with(density) { blurStartRadius.toPx() }

    // Create the RenderEffect for API >= 31
    val blurRenderEffect =
        remember(blurRadiusPx) {
            // RenderEffect.createBlurEffect exists only from API 31, so older devices get null
            // here and use the Modifier.blur fallback below instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // CLAMP extends the edge pixels when the blur samples beyond the image bounds.
                RenderEffect
                    .createBlurEffect(blurRadiusPx, blurRadiusPx, Shader.TileMode.CLAMP)
                    .asComposeRenderEffect()
            } else {
                null
            }
        }

    // Load the painter once so the blurred and the unblurred image share it
    val imagePainter = rememberAsyncImagePainter(
        model = imageUrl,
        placeholder = painterResource(imageResId),
        error = painterResource(imageResId)
    )

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    if (size.width.toFloat() > 0) {
                        // Zero widths are skipped, so a transient zero-size pass keeps the
                        // previous width and does not hide the sharp layer.
                        maxWidthState.floatValue = size.width.toFloat()
                    }
                },
    ) {
        // 1. Background Image with Original Blur
        val blurredBackgroundModifier =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // This uses the same SDK check as the remember block, so blurRenderEffect is never
                // null when this branch runs.
                Modifier.graphicsLayer { renderEffect = blurRenderEffect }
            } else {
                // Fallback for older APIs
                Modifier.blur(radius = blurStartRadius)
            }

        // Drawn first, so it sits at the bottom of the Box's stacking order; Crop fills the whole
        // box and trims any overflow.
        Image(
            painter = imagePainter, // Use the already loaded painter
            contentDescription = null, // Decorative background
            modifier =
                Modifier
                    .fillMaxSize()
                    .then(blurredBackgroundModifier),
            contentScale = ContentScale.Crop,
        )

        // 2. Semi-transparent Dark Overlay
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
        )

        // 3. Unblurred copy of the image that fades out towards its bottom edge
        val gradientBoxHeight = if (maxWidthState.floatValue > 0) with(density) { (maxWidthState.floatValue * 0.8f).toDp() } else 0.dp

        // Height is 80% of the measured width, so a width of 1080px at density 3 gives 864px,
        // which is 288dp. The height stays 0.dp until a width is measured.
        if (gradientBoxHeight > 0.dp) { // Only draw if height is positive
            // The offscreen layer makes the DstIn mask in GradientFadeDraw act only on this box's
            // own pixels. Without it, the mask could also erase the blurred image and the dark
            // overlay beneath.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(gradientBoxHeight)
                        .graphicsLayer(OffscreenLayerBlock)
                        .drawWithContent(GradientFadeDraw),
            ) {
                // Reuses imagePainter, so the loaded image, placeholder or error drawable matches
                // the blurred layer.
                Image(
                    painter = imagePainter, // Use the same painter
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
