/*
 * Renders a news carousel card with three parts: a media area, a text block and a footer. The
 * media area shows either an inline video or a remote image with an overlay slot. The text block
 * holds a live-block slot or a label, the title and an optional stand-first. The footer holds an
 * optional author line and a comments and time block. CarousalNewsItem takes every size, style and
 * slot as a parameter, with defaults read from resources and the Material theme, and
 * DefaultCarousalItemTextStyle supplies the title's default style. Taps and long presses pass
 * data.callBackData to the caller's callbacks. Any ExoPlayer passed in is released by the card
 * when it leaves composition, so the caller must not reuse that player afterwards.
 */
package commonui.composables

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.sylavel.commonui.R
import app.ui.util.PlayerSetup
import androidx.compose.material3.Text
import designsystem.components.RemoteImage
import app.sports.model.CarousalNewsItemData

/**
 * Lays out a fixed-width card whose height is either the given height or, with fillHeight, all the
 * height offered by the parent. The card's content is a column with the media area and text at the
 * top and the footer pushed to the bottom.
 */
@Composable
fun CarousalNewsItem(
    modifier: Modifier = Modifier,
    data: CarousalNewsItemData,
    width: Dp = dimensionResource(id = R.dimen.carousal_width),
    height: Dp = dimensionResource(id = R.dimen.carousal_height),
    fillHeight: Boolean = false,
    titleMaxLines: Int = 3,
    standFirstMaxLines: Int = 4,
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 8.dp,
    titleStyle: TextStyle = DefaultCarousalItemTextStyle().copy(color = colorResource(id = R.color.onBackground)),
    standFirstStyle: TextStyle = MaterialTheme.typography.titleMedium,
    authorStyle: TextStyle = MaterialTheme.typography.titleMedium,
    timeStyle: TextStyle = MaterialTheme.typography.labelSmall,
    commentsStyle: TextStyle = MaterialTheme.typography.labelSmall,
    labelStyle: TextStyle = MaterialTheme.typography.labelSmall,
    commentsIcon: Int = R.drawable.ic_comments,
    commentsIconTint: Color = colorResource(id = R.color.iconSecondary),
    backgroundColor: Color = colorResource(id = R.color.background),
    isLiveBlock: Boolean = true,
    videoContent: (@Composable () -> Unit)? = null,
    imageContent: (@Composable () -> Unit)? = null,
    onClick: ((Any?) -> Unit)? = null,
    onLongClick: ((Any?) -> Unit)? = null,
    horizontalPadding: Dp = 16.dp,
    footerPadding: PaddingValues = PaddingValues(16.dp),
    hasMetaInfo: Boolean = false,
    player: ExoPlayer? = null,
    videoUrl: String? = null,
    isPlayerActive: Boolean = true,
    imageAspectRatio: Float? = null,
    imageMaxHeight: Dp? = null,
    imageScale: ContentScale = ContentScale.FillWidth,
    imageCornerRadius: Dp = 0.dp,
    isAuthorVisible: Boolean = false
) {
    // The elevation parameter sets only the card's resting elevation; the pressed and other states
    // keep the CardDefaults values.
    val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation)
    val shape = RoundedCornerShape(cornerRadius)
    Card(
        modifier = modifier,
        shape = shape,
        elevation = cardElevation
    ) {
        // Because the key is Unit, this effect starts once when the card enters composition and
        // does not restart when the player argument changes. onDispose therefore releases the
        // player value that was captured when the effect started.
        DisposableEffect(Unit) {
            onDispose {
                player?.release()
            }
        }
        // fillHeight swaps the fixed height for fillMaxHeight, while the width stays fixed in both
        // cases. The click handler is installed even when both callbacks are null; a tap then does
        // nothing.
        val contentModifier = (
            if (fillHeight) {
                Modifier.fillMaxHeight()
            } else {
                Modifier.height(height)
            }
            )
            .combinedClickable(
                onLongClick = {
                    onLongClick?.invoke(data.callBackData)
                },
                onClick = {
                    onClick?.invoke(data.callBackData)
                }
            )
            .width(width)
            .background(backgroundColor)
        // SpaceBetween, together with the weighted spacer below, keeps the footer at the bottom
        // edge however short the text above it is.
        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                ConstraintLayout {
                    // Three refs are made, but each pass uses only one branch: either video alone,
                    // or image together with overlay.
                    val (image, overlay, video) = createRefs()
                    // Plays the video inline instead of the image when a player is active and a video URL is set
                    if (isPlayerActive && !videoUrl.isNullOrBlank()) {
                        // The clip rounds the video's corners with imageCornerRadius, matching the
                        // image branch.
                        Box(
                            modifier = Modifier
                                .constrainAs(video) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }
                                .clip(
                                    RoundedCornerShape(
                                        imageCornerRadius
                                    )
                                )
                        ) {
                            // AndroidView has no update block, so the setup in this factory runs
                            // only when the view is first created. A later change to player or
                            // videoUrl does not reach an existing PlayerView.
                            AndroidView(
                                factory = { context ->
                                    PlayerView(context)
                                        .apply {
                                            PlayerSetup.startPlayback(this, player, videoUrl ?: "")
                                            setPlayer(player)
                                            // Turns off the player's built-in playback controls.
                                            useController = false
                                            // The view fills the parent's width and wraps its
                                            // height. RESIZE_MODE_FIXED_WIDTH keeps that width and
                                            // derives the height from the video's aspect ratio.
                                            layoutParams =
                                                ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                        }
                                }
                            )
                        }
                    } else {
                        // The modifier is built in steps, so aspectRatio and heightIn are added
                        // only when their parameters are not null.
                        var imageModifier = Modifier.constrainAs(image) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        if (imageAspectRatio != null) {
                            imageModifier = imageModifier.aspectRatio(imageAspectRatio)
                        }
                        val sizedImageModifier = if (imageMaxHeight != null) {
                            imageModifier.heightIn(max = imageMaxHeight)
                        } else {
                            imageModifier
                        }
                        // clip comes before background, so the placeholder color is also cut to
                        // the rounded corners. It shows behind the image while the image has not
                        // drawn.
                        RemoteImage(
                            modifier = sizedImageModifier
                                .clip(
                                    RoundedCornerShape(
                                        imageCornerRadius
                                    )
                                )
                                .background(colorResource(id = R.color.image_place_holder_color))
                                .fillMaxWidth(),
                            url = data.imageUrl,
                            contentScale = imageScale,
                            contentDescription = "News Image"
                        )
                        // Overlay anchored to the bottom start corner of the image
                        Box(
                            modifier = Modifier
                                .constrainAs(overlay) {
                                    bottom.linkTo(image.bottom)
                                    start.linkTo(image.start)
                                }
                        ) {
                            // The overlay exists only in the image branch. imageContent is
                            // therefore never shown while the video plays, and a null slot leaves
                            // an empty box.
                            imageContent?.invoke()
                        }
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                ) {
                    // Adds an 8dp gap between the media area and the label row.
                    Spacer(modifier = Modifier.height(8.dp))
                    Row {
                        // When isLiveBlock is true, which is the default, only the videoContent
                        // slot and its 8dp gap can appear, and data.label is never shown. When it
                        // is false, the label shows instead and videoContent is ignored.
                        if (isLiveBlock) {
                            if (videoContent != null) {
                                videoContent()
                                Spacer(
                                    modifier = Modifier
                                        .width(8.dp)
                                )
                            }
                        } else {
                            data.label?.let { label ->
                                Text(
                                    text = label,
                                    style = labelStyle
                                )
                            }
                        }
                    }

                    // The title always renders and is cut with an ellipsis after titleMaxLines
                    // lines, which is 3 by default.
                    Text(
                        text = data.title,
                        modifier = Modifier
                            .padding(top = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = titleMaxLines,
                        style = titleStyle
                    )

                    // The stand-first is dropped only when it is null. An empty string still adds
                    // a Text with its 8dp top padding.
                    data.standFirst?.let { standFirst ->
                        Text(
                            text = standFirst,
                            modifier = Modifier
                                .padding(top = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = standFirstMaxLines,
                            style = standFirstStyle
                        )
                    }
                }
            }
            // The weighted spacer takes all the height that the top and bottom columns leave free,
            // which pushes the footer down.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Column {
                // The author line needs both isAuthorVisible and a non-null authorInfo. It has no
                // maxLines, so a long name wraps instead of being cut.
                if (isAuthorVisible) {
                    data.authorInfo?.let { authorName ->
                        Text(
                            text = authorName,
                            modifier = Modifier
                                .padding(top = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            style = authorStyle
                        )
                    }
                }

                // The footer appears if either value is present. For example, with time "2h" and a
                // count of 0 it shows; with null time and a count of 0 the 16dp spacer is used
                // instead. A null time is passed on as "".
                if (!data.time.isNullOrBlank() || data.commentsCount != 0) {
                    // The arguments are positional. The last one repeats timeStyle's color as a
                    // separate color argument next to the icon tint.
                    CommentTimeBlock(
                        Modifier
                            .fillMaxWidth()
                            .padding(footerPadding),
                        data.commentsCount,
                        data.time ?: "",
                        commentsStyle,
                        timeStyle,
                        commentsIconTint,
                        timeStyle.color
                    )
                } else {
                    // Keeps a 16dp bottom margin when no footer is drawn.
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Takes the theme's labelLarge style and merges in bold weight. It reads MaterialTheme, so it can
 * only be called from composable code; as the title default, its color is then replaced with
 * onBackground.
 */
@Composable
fun DefaultCarousalItemTextStyle(): TextStyle =
    MaterialTheme.typography.labelLarge.merge(TextStyle(fontWeight = FontWeight.Bold))
