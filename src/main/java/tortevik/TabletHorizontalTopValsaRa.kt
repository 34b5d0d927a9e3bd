/*
 * Lays out a wide card row with text on the start side and media on the end side. The text side
 * holds a category line, a headline, an optional subtitle, tags and a comment/time block. The
 * whole card is clipped to rounded corners and drawn over a cached gradient backdrop. The media
 * side picks its source in order: an image slider when imageUrls has entries, otherwise a single
 * AsyncImage, or a VideoSnippetBlock when isVideo is set. Both image sources fade in from their
 * start edge through an offscreen alpha mask, and a divider can follow the card.
 */
package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import app.ui.video.VideoSnippetBlock
import coil.compose.AsyncImage
import com.sylavel.prirovan.R
import designsystem.components.ImageSliderWithDots
import kotlin.math.max
import tokens.HeroGradientEnd
import tokens.HeroGradientMiddle
import tokens.HeroGradientStart
import tokens.HeroRadialShade
import tokens.HeroTint
import text.TextComponent
import valsara.BulletList

/**
 * Each optional block has its own switch: categoryIcon, headlineIconRes, subtitle, tags,
 * showCommentTime, showOverlay and showDivider each add or drop one piece, and none of them
 * depends on another. imageWidthFraction is the media column's share of the full row width, and
 * the text column takes the rest. imageUrl is read only when imageUrls is null or empty and
 * isVideo is false.
 */
@Composable
fun TabletHorizontalTopValsaRa(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showOverlay: Boolean,
    showCommentTime: Boolean,
    iconRes: Int = R.drawable.play_sharp_filled,
    backgroundColor: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentCount: Int,
    dateTime: String,
    titleStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    dateStyle: TextStyle = LocalTextStyle.current,
    commentStyle: TextStyle = LocalTextStyle.current,
    commentColor: Color = Color.Unspecified,
    commentIconColor: Color = Color.Unspecified,
    imageWidthFraction: Float = 0.5f,
    cornerRadius: Dp = 8.dp,
    isVideo: Boolean = false,
    videoAspectRatio: Float = 16f / 9f,
    onVideoEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    videoUrl: String? = null,
    player: ExoPlayer? = null,
    videoId: String? = null,
    categoryIcon: (@Composable () -> Unit)? = null,
    tags: List<String>? = emptyList(),
    tagStyle: TextStyle = LocalTextStyle.current,
    imageUrls: List<String>? = null,
    headlineIconRes: Int? = null,
    showDivider: Boolean = true
) {
    // The outer column stacks a fixed 16dp top gap, the card and the optional divider. The
    // caller's modifier is applied here and not to the card itself.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
    ) {
        // Top spacing
        Spacer(Modifier.height(16.dp))

        // Rounded container holding the text and the media
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(cornerRadius))
        ) {
            // Tinted gradient backdrop drawn behind the whole block
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .drawWithCache {
                        // The brushes are built inside drawWithCache, so they are recreated only
                        // when the size changes or a state read during caching changes, not on
                        // every frame. Width and height feed the radial centre and radius.
                        val width = size.width
                        val height = size.height
                        // The horizontal shade passes through the three token colours by 60% of
                        // the width, then fades to fully transparent across the last 40%, ending
                        // clear at the end edge.
                        val linearShade = Brush.horizontalGradient(
                            0f to HeroGradientStart,
                            0.35f to HeroGradientMiddle,
                            0.6f to HeroGradientEnd,
                            1f to Color.Transparent
                        )
                        // For an 800 by 300 px block the centre lands at (240, 135) and the radius
                        // is 760 px. Every corner of the block then lies inside the radius, and
                        // the shade colour starts halfway out, at 380 px.
                        val radialShade = Brush.radialGradient(
                            colors = listOf(Color.Transparent, HeroRadialShade, HeroRadialShade),
                            center = Offset(0.3f * width, 0.45f * height),
                            radius = max(width, height) * 0.95f
                        )
                        val tint = HeroTint
                        // The layers go on in this order after the box's own content: the two
                        // multiply shades darken, then the tint is laid on at 18% alpha with
                        // overlay blending. Overlay depends on what is already below it, so
                        // reordering these calls changes the result.
                        onDrawWithContent {
                            drawContent()
                            drawRect(brush = linearShade, blendMode = BlendMode.Multiply)
                            drawRect(brush = radialShade, blendMode = BlendMode.Multiply)
                            drawRect(color = tint.copy(alpha = 0.18f), blendMode = BlendMode.Overlay)
                        }
                    }
            )

            // Text on the start side, media filling a fraction of the width on the end side
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                val (textRef, imageRef) = createRefs()

                // The text box is pinned only to the top and stretches between the parent start
                // and the media start. Because of this the layout's height comes from this column.
                // For example, imageWidthFraction 0.5 on an 800 px row leaves 400 px here, with
                // the 12dp padding taken from it.
                Box(
                    modifier = Modifier.constrainAs(textRef) {
                        start.linkTo(parent.start)
                        end.linkTo(imageRef.start)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(12.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 8dp gap is added only together with the icon, so without an icon
                            // the category text starts flush at the padding.
                            categoryIcon?.let {
                                it()
                                Spacer(Modifier.width(8.dp))
                            }
                            TextComponent(
                                text = category,
                                textAlign = TextAlign.Start,
                                style = categoryStyle
                            )
                        }

                        Spacer(Modifier.height(12.dp))

                        // With a headline icon, the icon and text share one box. The 24dp icon is
                        // nudged down 4dp and tinted with the title colour. The text's first line
                        // is indented 28sp, which at font scale 1 leaves 4 units of space after
                        // the icon, while wrapped lines start at 0 and run beneath it.
                        if (headlineIconRes != null) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                Icon(
                                    painter = painterResource(headlineIconRes),
                                    contentDescription = "Opinion icon",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(top = 4.dp)
                                        .align(Alignment.TopStart),
                                    tint = titleStyle.color
                                )
                                // First line is indented to leave room for the icon
                                TextComponent(
                                    text = headline,
                                    textAlign = TextAlign.Start,
                                    softWrap = true,
                                    onTextLayout = {},
                                    style = titleStyle.copy(textIndent = TextIndent(28.sp, 0.sp))
                                )
                            }
                        } else {
                            TextComponent(
                                text = headline,
                                textAlign = TextAlign.Start,
                                softWrap = true,
                                onTextLayout = {},
                                style = titleStyle
                            )
                        }

                        // When subtitle is null the whole block is skipped, including its 12dp
                        // gap. Otherwise the text is cut with an ellipsis when it overflows.
                        subtitle?.let {
                            Spacer(Modifier.height(12.dp))
                            TextComponent(
                                text = it,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                onTextLayout = {},
                                style = subtitleStyle
                            )
                        }

                        // Tags may be null or empty, and either case skips the list along with its
                        // 16dp top padding. Otherwise each tag string is wrapped as a plain
                        // AnnotatedString.
                        if (!tags.isNullOrEmpty()) {
                            BulletList(Modifier.padding(top = 16.dp), tags.map { AnnotatedString(it) }, tagStyle)
                        }

                        // The time text colour comes from dateStyle's own colour, and
                        // commentIconColor is passed on as labelColor.
                        if (showCommentTime) {
                            Spacer(Modifier.height(12.dp))
                            CommentTimeBlockV2(
                                commentCount = commentCount,
                                timeLabel = dateTime,
                                timeStyle = dateStyle,
                                countStyle = commentStyle,
                                timeColor = dateStyle.color,
                                labelColor = commentIconColor,
                                countColor = commentColor
                            )
                        }
                    }
                }

                // The media column width is imageWidthFraction of the parent width. Its
                // fillToConstraints height, linked top and bottom, makes it stretch to whatever
                // height the text column produced.
                Box(
                    modifier = Modifier.constrainAs(imageRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.percent(imageWidthFraction)
                        height = Dimension.fillToConstraints
                    }
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .matchParentSize()
                            .align(Alignment.TopStart)
                    ) {
                        // The slider wins over both the single image and the video whenever
                        // imageUrls has entries. In that case imageUrl, isVideo, the video
                        // parameters and the overlay badge are all ignored.
                        if (!imageUrls.isNullOrEmpty()) {
                            // Media fades in from the start edge
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .matchParentSize()
                                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                                    .drawWithContent {
                                        drawContent()
                                        // Offscreen compositing on this layer makes DstIn keep the
                                        // media only where the mask is opaque, instead of also
                                        // cutting into the backdrop drawn behind it. Alpha rises
                                        // from 0 at the start edge to full at 25% of the width, so
                                        // on a 400 px column the first 100 px fade in.
                                        drawRect(
                                            brush = Brush.horizontalGradient(
                                                0f to Color.Transparent,
                                                0.25f to Color.Black
                                            ),
                                            blendMode = BlendMode.DstIn
                                        )
                                    }
                            ) {
                                // Auto scroll is off, and the same placeholder painter covers both
                                // loading and failure.
                                ImageSliderWithDots(
                                    imageUrls = imageUrls,
                                    cornerRadius = cornerRadius,
                                    contentScale = ContentScale.Crop,
                                    label = null,
                                    placeholder = painterResource(R.drawable.nca_placeholder),
                                    error = painterResource(R.drawable.nca_placeholder),
                                    autoScroll = false
                                )
                            }
                        } else {
                            // With no slider, isVideo chooses between a masked single image and
                            // the video block. The video block gets no fade mask.
                            if (!isVideo) {
                                // Media fades in from the start edge
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .matchParentSize()
                                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                                        .drawWithContent {
                                            drawContent()
                                            // This is the same mask as in the slider branch:
                                            // transparent at the start edge, opaque from 25% of
                                            // the width onward.
                                            drawRect(
                                                brush = Brush.horizontalGradient(
                                                    0f to Color.Transparent,
                                                    0.25f to Color.Black
                                                ),
                                                blendMode = BlendMode.DstIn
                                            )
                                        }
                                ) {
                                    // Crop scaling fills the stretched column regardless of the
                                    // image's own aspect ratio, with the placeholder shown while
                                    // loading and on error.
                                    AsyncImage(
                                        model = imageUrl,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .matchParentSize(),
                                        placeholder = painterResource(R.drawable.nca_placeholder),
                                        error = painterResource(R.drawable.nca_placeholder),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            } else {
                                // A null videoUrl or videoId is replaced with an empty string
                                // before the call. A null player is passed through as it is.
                                VideoSnippetBlock(videoUrl ?: "", videoId ?: "", player, videoAspectRatio, onVideoEvent)
                            }

                            // The badge is declared after the media, so it draws on top of either
                            // the single image or the video. It is a 32dp square in the media's
                            // bottom-start corner, and only that corner is rounded, using
                            // cornerRadius.
                            if (showOverlay) {
                                Box(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .background(backgroundColor, RoundedCornerShape(bottomStart = cornerRadius))
                                        .align(Alignment.BottomStart)
                                ) {
                                    // The icon is always tinted white, whatever backgroundColor
                                    // is, and is centred in the 32dp square.
                                    Icon(
                                        painter = painterResource(iconRes),
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.Center),
                                        tint = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The divider sits outside the clipped card, 12dp below it, and is 0.5dp thick in light
        // grey.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 0.5.dp,
                color = Color.LightGray
            )
        }
    }
}
