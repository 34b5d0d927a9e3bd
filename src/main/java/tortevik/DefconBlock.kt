/*
 * Builds a full-width tablet card with a text column on the left and media on the right, laid over
 * a blurred, dimmed copy of the lead image. TabletFullScreenDefconBlock measures the text inside a
 * SubcomposeLayout first, takes the card height from it, and then sizes the background and the
 * right-hand media to that same height. The media slot shows the video when showVideo is set,
 * otherwise the slider when sliderImages has entries, and otherwise the lead image through
 * GradientMaskedImage. One painter built from imageUrl feeds both the background and that last
 * fallback.
 */
package tortevik

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.ui.valsara.VideoSnippetBlock
import androidx.compose.ui.graphics.toArgb
import coil.compose.rememberAsyncImagePainter
import com.sylavel.prirovan.R
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import designsystem.components.ImageSliderWithDots
import valsara.DefconTextContent
import valsara.AdFactory
import valsara.GradientMaskedImage
import androidx.compose.ui.text.TextStyle

/**
 * Fills its box with the given painter, cropped, blurred and mirrored, and dims it with a 30%
 * black layer. clipToBounds keeps the blur's spread inside the box.
 */
@Composable
fun TabletDefconBlurredBackground(painter: Painter, modifier: Modifier = Modifier) {
    // On API 31 and later, a RenderEffect blur of radius 80 with CLAMP edges is drawn offscreen.
    // Earlier versions fall back to Modifier.blur(20.dp), so the blur strength differs by platform
    // version.
    val blurModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Modifier.graphicsLayer {
            renderEffect = RenderEffect.createBlurEffect(80f, 80f, Shader.TileMode.CLAMP).asComposeRenderEffect()
            compositingStrategy = CompositingStrategy.Offscreen
        }
    } else {
        Modifier.blur(20.dp)
    }
    
    Box(modifier = modifier.clipToBounds()) {
        // A scaleX of -1 flips the image horizontally.
        Image(painter = painter, contentDescription = null, modifier = Modifier.fillMaxSize().then(blurModifier).graphicsLayer { scaleX = -1f }, contentScale = ContentScale.Crop)
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
    }
}

/**
 * Draws a card whose height always equals the measured text height plus 24.dp above and below. The
 * background spans the full width, and the media covers the right imageFraction of it.
 */
@Composable
fun TabletFullScreenDefconBlock(
    modifier: Modifier = Modifier,
    imageUrl: String,
    headline: String,
    category: String,
    subtitle: String? = null,
    maxLines: Int,
    dateTime: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    titleStyle: TextStyle = LocalTextStyle.current,
    titleColor: Color = Color.Unspecified,
    dateColor: Color = Color.Unspecified,
    imageFraction: Float = 0.5f,
    cornerRadius: Dp = 8.dp,
    showVideo: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    onAction: (String, String, String?) -> Unit = { _, _, _ -> },
    videoTitle: String? = null,
    player: ExoPlayer? = null,
    videoCaption: String? = null,
    tags: List<String> = emptyList(),
    listStyle: TextStyle = LocalTextStyle.current,
    dateContent: (@Composable () -> Unit)? = null,
    showDivider: Boolean = false,
    sliderImages: List<String>? = null,
    footerContent: (@Composable () -> Unit)? = null,
) {
    // Remembered once and shared by the background and the fallback foreground image, so the lead
    // image only needs to be loaded once.
    val painter = rememberAsyncImagePainter(imageUrl)

    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
    ) { constraints ->
        val maxWidth = constraints.maxWidth
        val padding = 24.dp.roundToPx()

        // For example, with maxWidth 1000 px, a density of 2 (padding 48 px) and imageFraction
        // 0.5, textWidth is 500 - 48 = 452 and imageWidth is 500. The text then runs from x = 48
        // to x = 500 and ends where the media begins.
        val textWidth = ((1f - imageFraction) * maxWidth).toInt() - padding
        val imageWidth = (maxWidth * imageFraction).toInt()

        // ONLY measure tight text first
        val bodyContentRaw = subcompose("body-tight") {
            // This is measured at exactly textWidth with unbounded height, so its height is free
            // to drive the card's height.
            DefconTextContent(
                modifier = Modifier.fillMaxWidth(),
                title = headline,
                titleStyle = headlineStyle,
                kicker = category,
                kickerStyle = categoryStyle,
                body = subtitle,
                bodyStyle = subtitleStyle,
                commentCount = maxLines,
                commentStyle = titleStyle,
                textColor = titleColor.toArgb().toLong(),
                accentColor = dateColor.toArgb().toLong(),
                lastUpdatedAt = dateTime,
                leadingContent = dateContent,
                bullets = tags,
                bulletStyle = listStyle,
                showTrailing = showDivider,
                trailingContent = footerContent
            )
        }.first()
            .measure(Constraints(minWidth = textWidth, maxWidth = textWidth))

        // If the text is 300 px tall and padding is 48 px, the card becomes 396 px tall.
        val finalHeight = bodyContentRaw.height + (padding * 2)

        // Background
        // Background remains clean blur/dim
        val bg = subcompose("bg") {
           // The background is measured to the full width and the text-derived height. It is
           // measured after the text because finalHeight must already be known.
           TabletDefconBlurredBackground(painter = painter)
        }.first().measure(Constraints.fixed(maxWidth, finalHeight))

        // Foreground / Video
        val sharpContent = subcompose("sharp") {
            // Video takes precedence over the slider. The slider is used only when its list is
            // non-null and non-empty.
            if (showVideo) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    VideoSnippetBlock(
                        subKey = videoCaption,
                        key = videoTitle ?: "",
                        exoPlayer = player,
                        aspectRatio = aspectRatio,
                        handleEvent = onAction
                    )
                }
            } else if (sliderImages != null && sliderImages.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // Offscreen compositing makes the DstIn mask below act only on this
                            // layer's own pixels, not on the background already drawn beneath it.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }
                        .drawWithContent {
                            drawContent()

                            // With DstIn, the slider's pixels keep only the gradient's alpha. The
                            // slider is fully transparent at its left edge, fades in across the
                            // first 35% of its width and is opaque from there onward.
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    colorStops = arrayOf(
                                        0.0f to Color.Transparent,
                                        0.35f to Color.Black,
                                        1.0f to Color.Black
                                    )
                                ),
                                blendMode = BlendMode.DstIn

                            )
                        }
                ){
                    ImageSliderWithDots(
                        imageUrls = sliderImages,
                        cornerRadius = cornerRadius,
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(id = R.drawable.nca_placeholder),
                        error = painterResource(id = R.drawable.nca_placeholder)
                    )
                }

            } else {
                // This fallback reuses the background's painter, with a 0.35 fade fraction that
                // matches the slider's gradient stop.
                GradientMaskedImage(
                    painter = painter,
                    edge = AdFactory.Left,
                    modifier = Modifier.fillMaxSize(),
                    fadeFraction = 0.35f
                )
            }
        }.first().measure(Constraints.fixed(imageWidth, finalHeight))

        // Layout Result
        layout(maxWidth, finalHeight) {
            // Placement order sets drawing order, so the background goes first and lies underneath
            // everything else.
            bg.placeRelative(0, 0)
            // The media is aligned to the right edge. In the example above it starts at x = 500.
            sharpContent.placeRelative(maxWidth - imageWidth, 0)
            // The text is placed last so it draws above the media, inset by padding on the top and
            // left.
            bodyContentRaw.placeRelative(padding, padding)
        }
    }
}
