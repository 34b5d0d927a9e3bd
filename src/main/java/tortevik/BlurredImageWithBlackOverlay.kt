/*
 * Draws an image loaded from a URL through Coil, with a 400 ms crossfade, heavy blur and a
 * gradient that darkens toward the bottom. The blur depends on the OS level: from Android S it
 * uses a platform RenderEffect on a graphics layer, and below that Compose's blur modifier. The
 * gradient Box is declared after the Image, so it draws on top of it.
 */
package tortevik

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun BlurredImageWithBlackOverlay(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    // Clipping keeps the blur, which spreads past the image edges, inside the caller's bounds.
    Box(modifier = modifier.clipToBounds()) {
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(400)
            .build()
        val painter = rememberAsyncImagePainter(model = imageRequest)

        val blurModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Modifier.graphicsLayer {
                // CLAMP repeats the edge pixels into the blur so the borders don't fade out.
                // Offscreen compositing renders the layer into its own buffer before the effect is
                // applied.
                renderEffect = android.graphics.RenderEffect.createBlurEffect(80f, 80f, android.graphics.Shader.TileMode.CLAMP).asComposeRenderEffect()
                compositingStrategy = CompositingStrategy.Offscreen
            }
        } else {
            Modifier.blur(radius = 20.dp)
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .then(blurModifier),
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.3f)
                        )
                    )
                )
        )
    }
}
