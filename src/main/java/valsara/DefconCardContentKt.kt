package valsara

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.ui.video.VideoSnippetBlock

@Composable
fun DefconCardContent(
    painter: Painter,
    headline: String,
    headlineStyle: TextStyle,
    category: String?,
    categoryStyle: TextStyle,
    standFirst: String,
    standFirstStyle: TextStyle,
    maxLines: Int,
    commentBlockContentStyle: TextStyle,
    primaryColor: Long,
    secondaryColor: Long,
    dateTime: String,
    leading: (@Composable () -> Unit)?,
    bulletItems: List<String>?,
    bulletItemTextStyle: TextStyle,
    paddingValue: Dp = 16.dp,
    isVideo: Boolean = false,
    player: ExoPlayer? = null,
    videoTitle: String? = null,
    videoDescription: String? = null,
    aspectRatio: Float = 16f / 9f,
    onEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    showDot: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    imageWidth: Int? = null,
    imageHeight: Int? = null
) {
    SubcomposeLayout(
        modifier = Modifier
            .fillMaxWidth()
            // Clip so background doesn't leak around rounded corners at top
            .clip(RoundedCornerShape(paddingValue))
    ) { constraints ->
        val width = constraints.maxWidth
        // This is fixed at 16dp and does not follow paddingValue.
        val paddingPx = 16.dp.roundToPx()
        val spacingPx = 16.dp.roundToPx()
        // Distance the blurred backdrop starts above the text content
        val blurTopOffsetPx = 67.dp.roundToPx()

        // Landscape images, or images reporting a 0x0 size, keep their own proportions
        val isLandscape = !isVideo && imageWidth != null && imageHeight != null &&
            (imageWidth > imageHeight || (imageWidth == 0 && imageHeight == 0))
        val hasNoImageSize = (imageWidth == null || imageWidth == 0) &&
            (imageHeight == null || imageHeight == 0)

        // Calculate image/video height
        val mediaHeight = when {
            // Example: width 1080 at 16:9 gives 1080 / 1.777 = 607.
            isVideo -> (width.toFloat() / aspectRatio).toInt()
            hasNoImageSize -> {
                (width * 3f / 4f).toInt()
            }
            // The 0x0 case is caught by hasNoImageSize first, and imageWidth > imageHeight implies
            // a nonzero width, so this division never divides by zero. Example: width 1080 and a
            // 1600x900 image give 1080 * 900 / 1600 = 607.
            isLandscape && imageHeight != null && imageWidth != null -> {
                val calculatedHeight = (width.toFloat() * imageHeight / imageWidth).toInt()
                calculatedHeight
            }
            else -> {
                (width * 16f / 9f).toInt()
            }
        }

        // Calculate components
        val textContentPadding = 200.dp.roundToPx()
        // Null sizes give a media height of 3/4 width but still reserve width * 16/9 here. A 0x0
        // size counts as landscape and takes the else branch.
        val imageEnd = if (!isVideo && !isLandscape) {
            // Portrait/square images reserve a 16:9 tall area
            (width * 16f / 9f).toInt()
        } else {
            // contentY is imageEnd minus 200dp, so here the text starts exactly at mediaHeight,
            // directly under the media. For portrait images it instead overlaps the bottom 200dp
            // of the 16:9 tall area.
            mediaHeight + textContentPadding
        }

        // 0. Measure the Text Content
        // Its size determines the total height of the card
        val textWidth = (width - paddingPx * 2).coerceAtLeast(0)
        // Text is measured first because the card height depends on it, and the blur panel is
        // measured last because its height depends on that total. The slot keys "body", "sharp"
        // and "blur" must stay distinct.
        val textPlaceable = subcompose("body") {
            DefconTextContent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                headline,
                headlineStyle,
                category,
                categoryStyle,
                standFirst,
                standFirstStyle,
                maxLines,
                commentBlockContentStyle,
                primaryColor,
                secondaryColor,
                dateTime,
                leading,
                bulletItems,
                bulletItemTextStyle,
                showDot,
                trailingContent
            )
        }.first().measure(Constraints(minWidth = textWidth, maxWidth = textWidth))

        // Text content position
        val contentY = imageEnd - textContentPadding

        // Total height
        val totalHeight = maxOf(imageEnd, contentY + textPlaceable.height + spacingPx)

        // 2. Blurred background block, starting above the text content
        val blurTopPx = (contentY - blurTopOffsetPx).coerceAtLeast(0)
        // Remaining vertical space down to the end of the card
        val remainingHeightPx = (totalHeight - blurTopPx).coerceAtLeast(0)

        // 1. Media Block
        // Always use mediaHeight for sizing image/video
        val mediaPlaceable = subcompose("sharp") {
            if (isVideo) {
                Box(modifier = Modifier.fillMaxSize()) {
                    VideoSnippetBlock(
                        videoTitle,
                        videoDescription ?: "",
                        player,
                        aspectRatio,
                        onEvent
                    )
                }
            } else {
                // Fit with TopCenter keeps the whole image visible, anchored to the top of the
                // media slot.
                Image(
                    painter = painter,
                    contentDescription = "Image for $headline",
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Fit
                )
            }
        }.first().measure(Constraints.fixed(width, mediaHeight))

        // Blurred full-screen panel measured with remaining space
        val blurPlaceable = subcompose("blur") {
            // The fade runs 100dp while the panel starts 67dp above the text, so it is fully
            // opaque 33dp below the text's top.
            DefconFullScreenBlurPanel(
                painter = painter,
                blurHeight = 100.dp
            )
        }.first().measure(Constraints.fixed(width, remainingHeightPx))

        // The card is at least imageEnd tall even when the text is short. Placement order sets
        // drawing order: media, then blur over it, then text on top.
        layout(width, totalHeight) {
            // 1. Image (Top)
            mediaPlaceable.placeRelative(x = 0, y = 0)
            // 2. Blurred Backdrop, starting above the text
            blurPlaceable.placeRelative(
                x = 0,
                y = blurTopPx
            )
            // 3. Text Content (Over the blur)
            textPlaceable.placeRelative(x = paddingPx, y = contentY)
        }
    }
}

/**
 * Blurred backdrop of [painter] under a dark scrim. The panel fades in from
 * transparent at its top to fully visible [blurHeight] below it.
 */
@Composable
fun DefconFullScreenBlurPanel(
    painter: Painter,
    blurHeight: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clipToBounds()
            // Offscreen compositing so the DstIn mask only affects this panel
            .graphicsLayer {
                compositingStrategy = CompositingStrategy.Offscreen
            }
            // Draw: existing blurred content, then apply a vertical alpha gradient using DstIn
            .drawWithContent {
                // Draw the blurred content first (backdrop + scrim)
                drawContent()
                // This is the fade length as a fraction of panel height. Example: 100dp at density
                // 3 is 300px, which on a 900px panel gives 0.333. Short panels clamp to 1.
                val fadeEnd = (blurHeight.toPx() / size.height).coerceIn(0f, 1f)
                val colorStops = arrayOf(
                    0f to Color.Transparent,
                    fadeEnd to Color.Black,
                    1f to Color.Black
                )

                // DstIn keeps the drawn content scaled by the gradient's alpha, so the top edge is
                // fully transparent.
                drawRect(
                    brush = Brush.verticalGradient(colorStops = colorStops),
                    blendMode = BlendMode.DstIn
                )
            }
    ) {
        // Background image with blur
        // Only apply blur effect on API 31+ (RenderEffect API)
        val blurModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Modifier.graphicsLayer {
                // Mirrored vertically and blurred
                scaleY = -1f
                val radius = 80f
                renderEffect = RenderEffect.createBlurEffect(
                    radius,
                    radius,
                    Shader.TileMode.CLAMP
                ).asComposeRenderEffect()
                // This renders the layer offscreen so the blur effect applies to its whole
                // content.
                compositingStrategy = CompositingStrategy.Offscreen
            }
        } else {
            // Compose's blur modifier has no effect below API 31, which is why the scrim is darker
            // there.
            Modifier.blur(20.dp)
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .then(blurModifier),
            contentScale = ContentScale.Crop
        )

        // Scrim over the whole panel
        // Use a much stronger overlay on API < 31 since we can't reliably blur
        val scrimAlpha = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0.35f else 0.80f
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
        )
    }
}
