/*
 * Renders one fixed-width carousel card that shows either a muted looping video surface or a
 * static image, with a blurred, vertically mirrored copy of the same image fading in over the
 * lower part and a text column (title, then an optional kicker/comment block) laid over the bottom
 * half. One async image painter feeds every Image in the card, so the sharp picture and its
 * mirrored copy always show the same bitmap or placeholder. The video path is chosen only when
 * showVideo is true and videoUrl is non-blank; otherwise the static path runs. Taps and long
 * presses both forward data.callBackData to the matching callback.
 */
package tortevik

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.rememberAsyncImagePainter
import designsystem.components.ScalableText
import app.ui.util.PlayerSetup
import app.model.HorizontalCarousalItemData
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Card
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle

@Composable
fun HorizontalCarousalItem(
    modifier: Modifier = Modifier,
    data: HorizontalCarousalItemData,
    maxLines: Int = 3,
    cornerRadius: Dp = 8.dp,
    titleStyle: TextStyle = LocalTextStyle.current,
    standFirstStyle: TextStyle = LocalTextStyle.current,
    timeStyle: TextStyle = LocalTextStyle.current,
    timeColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    overlay: @Composable (() -> Unit)? = null,
    onClick: ((Any?) -> Unit)? = null,
    onLongClick: ((Any?) -> Unit)? = null,
    horizontalPadding: Dp = 16.dp,
    textBlockPadding: PaddingValues = PaddingValues(16.dp),
    player: ExoPlayer? = null,
    videoUrl: String? = null,
    showVideo: Boolean = true, // when false, always show image even if videoUrl present
    imageCornerRadius: Dp = 0.dp, // corner radius for image container
    outerPadding: Dp = 0.dp, // padding around the whole card
    textPadding: PaddingValues = PaddingValues(0.dp),
    labelColor: Color = Color.Unspecified,
    standFirstColor: Color = Color.Unspecified,
) {
    // Fixed card width; the outer Box always uses it, whatever width the caller's modifier gives
    // the Card.
    val width = 257.dp
    // Height of the media area in both branches; the text column is positioned relative to the Box
    // this area sizes.
    val height = 303.dp
    // Translucent black laid over the mirrored image in the static branch only.
    val bottomScrim = Color(0x52000000)
    val textSurface = Color(0xFFEDEDEC)
    // Height of the mirrored band in the static branch; the video branch makes its band 24.dp
    // taller (224.dp).
    val imageContainerHeight = 200.dp
    Card(
        modifier = modifier.padding(outerPadding),
        shape = RoundedCornerShape(cornerRadius)
    ) {
        // The same painter is reused by the main and mirrored Images, so the image is requested
        // once; while loading or on failure both show the flat textSurface colour.
        val painter = rememberAsyncImagePainter(
            model = data.imageUrl,
            placeholder = ColorPainter(textSurface),
            error = ColorPainter(textSurface)
        )

        // Clicks are handled even when both callbacks are null; the lambdas then do nothing.
        Box(
            modifier = Modifier
                .combinedClickable(
                    onLongClick = { onLongClick?.invoke(data.callBackData) },
                    onClick = { onClick?.invoke(data.callBackData) }
                )
                .width(width)
                .background(backgroundColor)
        ) {
            val effectiveVideoUrl = videoUrl
            // A null, empty or whitespace-only URL, or showVideo == false, falls through to the
            // static image branch.
            if (showVideo && effectiveVideoUrl != null && effectiveVideoUrl.isNotBlank()) {
                // Brushes are remembered so recompositions reuse the same gradient objects instead
                // of rebuilding them.
                val topScrim = remember {
                    Brush.verticalGradient(
                        0f to Color.Black,
                        1f to Color.Transparent
                    )
                }
                val bottomBrush = remember {
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to Color.White
                    )
                }
                // Stays transparent for the top 55% of the band, reaches 65% black at 55%, then
                // fully black at the bottom, so text laid over the lower band stays readable.
                val darkBrush = remember {
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.55f to Color.Black.copy(alpha = 0.65f),
                        1f to Color.Black
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height)
                        .clip(RoundedCornerShape(imageCornerRadius))
                ) {
                    // The factory runs once per view; later recompositions only run update, so
                    // settings here are not reapplied.
                    AndroidView(
                        factory = { ctx ->
                            PlayerView(ctx).apply {
                                useController = false
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                // Zoom fills the box by cropping the video rather than
                                // letterboxing it.
                                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                setShutterBackgroundColor(Color.Transparent.toArgb())
                                setBackgroundColor(Color.Transparent.toArgb())
                                // Keeps the last frame visible when the player is reset, instead
                                // of flashing the transparent shutter.
                                setKeepContentOnPlayerReset(true)
                            }
                        },
                        modifier = Modifier.matchParentSize(),
                        update = { view ->
                            if (view.player !== player) view.player = player
                            PlayerSetup.startPlayback(view, player, effectiveVideoUrl)
                        },
                        onRelease = { view -> view.player = null }
                    )
                    // top scrim over video
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                            .background(topScrim)
                    )
                    // blurred, mirrored image fading in over the bottom of the video
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageContainerHeight + 24.dp)
                            .align(Alignment.BottomCenter)
                            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                            .drawWithCache {
                                // Offscreen compositing on this layer makes the DstIn rect below
                                // mask only the mirrored image; without it the mask would also cut
                                // into the video drawn underneath.
                                onDrawWithContent {
                                    // DstIn keeps the layer's pixels scaled by the brush alpha:
                                    // fully hidden at the top edge, fully kept at the bottom, so
                                    // the mirrored copy fades in. The dark brush is then drawn
                                    // normally on top.
                                    drawContent()
                                    // fade the layer in from the top
                                    drawRect(brush = bottomBrush, blendMode = BlendMode.DstIn)
                                    // darken towards the bottom
                                    drawRect(brush = darkBrush)
                                }
                            }
                    ) {
                        // scaleY = -1 flips the image about its centre, so the band shows the
                        // image upside down, then blurs it by 40.dp before the mask is applied.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer { scaleY = -1f }
                                .blur(40.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Invoked last inside the clipped box, so any overlay draws above the video,
                    // scrim and mirrored band.
                    overlay?.invoke()
                }
            } else {
                // Static image with a blurred, mirrored copy fading in at the bottom
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height)
                        .clip(RoundedCornerShape(imageCornerRadius))
                ) {
                    // Fit keeps the whole image visible, so a picture whose aspect ratio differs
                    // from 257×303 leaves empty bands that the mirrored copy below partly covers.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                    // Same offscreen-plus-DstIn technique as the video branch, but the mask is
                    // fully opaque from 28% down: the first 56.dp of this 200.dp band fade in and
                    // the rest is kept whole.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageContainerHeight)
                            .align(Alignment.BottomCenter)
                            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                            .drawWithContent {
                                drawContent()
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        0f to Color.Transparent,
                                        0.28f to Color.Black,
                                        1f to Color.Black
                                    ),
                                    blendMode = BlendMode.DstIn
                                )
                            }
                    ) {
                        // Blurred twice as strongly as the video branch (80.dp) before being
                        // masked.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer { scaleY = -1f }
                                .blur(80.dp),
                            contentScale = ContentScale.Crop
                        )
                        // Drawn inside the masked layer, so this scrim fades in with the mirrored
                        // image rather than covering the band uniformly.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(bottomScrim)
                        )
                    }
                    // Overlay again comes last so it sits above the image and its reflection.
                    overlay?.invoke()
                }
            }

            // Aligned to the bottom of the outer Box and filling half of the height the Box
            // offers, so the text overlaps the lower part of the media area.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.Top
            ) {
                // The title group stays at the top of the text column, 8.dp below its top edge.
                Column {
                    Spacer(modifier = Modifier.height(8.dp))

                    // Title is cut to maxLines and ends with an ellipsis when it overflows.
                    ScalableText(
                        text = data.title,
                        modifier = Modifier.padding(textPadding),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        style = titleStyle
                    )
                }
                // The weighted spacer takes all leftover height, pushing the kicker/comment block
                // to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    // Renders only when there is a kicker or a non-zero comment count. A null kicker
                    // is passed as an empty string when only the count is present.
                    if(!data.kickerText.isNullOrBlank() || data.commentsCount != 0) {
                    // Arguments are passed by position, so their order must match
                    // CommentTimeBlockV2's parameter order.
                    CommentTimeBlockV2(
                        Modifier.fillMaxWidth().padding(textBlockPadding),
                        data.commentsCount,
                        data.kickerText ?: "",
                        timeStyle,
                        standFirstStyle,
                        labelColor,
                        standFirstColor,
                        timeColor
                    ) }
                    else{
                        // Keeps a 16.dp bottom gap when there is no kicker and the comment count
                        // is zero, so the title does not sit flush against the card edge.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
