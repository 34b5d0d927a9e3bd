/*
 * Draws a video hero card for an article, laid out as a side-by-side row or as a stacked column.
 * The row is used when forceTabletLayout is true, which by default follows isTabletDevice. Both
 * layouts combine VideoThumbnailWithPlayIcon for the image with VideoInfoSection for the text, and
 * can add a comment-count and timestamp block. Taps on the thumbnail call onClick, taps on the
 * text area call onInfoSectionClick, and long presses on either call onLongPress. A null callback
 * leaves that gesture doing nothing.
 */
package app.article.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage as RemoteImage
import designsystem.components.ScalableText
import com.sylavel.api.article.R
import theme.AppTypography.textFontFamily as uiFontFamily
import tortevik.CommentTimeBlockV2
import alrevia.ONRKicker as kickerV2
import theme.AppTypography.body as bodyTextStyle
import theme.AppTypography.caption as captionTextStyle
import theme.AppTypography.headline as heroTitleTextStyle
import theme.AppTypography.textFontFamily as bodyFontFamily

/**
 * Fixed sample model; because its videoThumbnail is empty, VideoThumbnailWithPlayIcon would show
 * the placeholder drawable for it.
 */
private val sampleUiModel = VideoHeroUiModel(
    articleId = "",
    videoThumbnail = "",
    section = "Section",
    kicker = "kicker",
    title = "egestas sed eu quam",
    description = "Ut ",
    authorInfo = "First Middle Last",
)

/**
 * Style handed to the kicker in VideoInfoSection: 14sp text on a 17sp line height.
 */
private val textStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = uiFontFamily,
    lineHeight = 17.sp
)

/**
 * Callbacks are optional, and so is the comment block, which is off by default. The default for
 * forceTabletLayout is read from the current configuration during composition, so callers can
 * override the automatic choice.
 */
@Composable
fun VideoHeroSection(
    modifier: Modifier = Modifier,
    videoHeroUiModel: VideoHeroUiModel,
    onClick: (() -> Unit)? = null,
    onInfoSectionClick: (() -> Unit)? = null,
    onLongPress: (() -> Unit)? = null,
    forceTabletLayout: Boolean = isTabletDevice(),
    timestamp: String = "",
    totalComments: Int = 0,
    shouldShowCommentIconAndTimestamp: Boolean = false
) {

    // Row branch: text on the left and thumbnail on the right, each given half the width.
    if (forceTabletLayout) {
        // Despite its name, this is the fixed height of the whole row, not of a spacer.
        val spacerHeightDp = 322.dp
        Row(
            modifier = modifier
                .height(spacerHeightDp)
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f here matches the thumbnail's weight 1f, which splits the width evenly.
            // Only the bottom-start corner is rounded because this column sits on the left edge of
            // the card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(
                        textAreaBackgroundColor(), shape = RoundedCornerShape(
                            bottomStart = 12.dp, bottomEnd = 0.dp, topStart = 0.dp, topEnd = 0.dp
                        )
                    )
                    .combinedClickable(
                        onClick = {
                            onInfoSectionClick?.invoke()
                        },
                        onLongClick = {
                            onLongPress?.invoke()
                        }
                    )
                    .padding(end = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer and the one below share the leftover height equally, so the info
                // block sits vertically centred. A comment block shown after them ends up at the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))
                VideoInfoSection(
                    Modifier
                        .padding(horizontal = 24.dp),
                    videoHeroUiModel = videoHeroUiModel
                )
                Spacer(modifier = Modifier.weight(1f))
                // With the flag on but no values passed, the block shows a count of 0 and an empty
                // time label.
                if (shouldShowCommentIconAndTimestamp) {
                    CommentTimeBlockV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                        commentCount = totalComments,
                        timeLabel = timestamp,
                        countStyle = captionTextStyle,
                        timeStyle = captionTextStyle,
                        countColor = colorResource(id = R.color.natural_black_7000),
                        timeColor = colorResource(id = R.color.natural_black_7000)
                    )

                }
            }

            // The right half; only this side triggers onClick, while the text side triggers
            // onInfoSectionClick.
            VideoThumbnailWithPlayIcon(
                Modifier
                    .weight(1f)
                    .combinedClickable(
                        onClick = {
                            onClick?.invoke()
                        },
                        onLongClick = {
                            onLongPress?.invoke()
                        }
                    ), videoThumbnail = videoHeroUiModel.videoThumbnail
            )
        }
    } else { // Column layout for smaller screens
        // Column branch: thumbnail on top, text below. The whole card is clipped to 12dp corners.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The thumbnail height is derived from the screen height, so it changes when the
            // configuration changes, such as on rotation.
            val configuration = LocalConfiguration.current
            val screenHeightDp: Int = configuration.screenHeightDp
            val factor =
                0.6 // thumbnail takes 60% of the screen height
            // Example: a screenHeightDp of 800 gives 800 * 0.6 = 480dp of thumbnail height.
            val spacerHeightDp = (screenHeightDp * factor).dp
            VideoThumbnailWithPlayIcon(
                Modifier
                    .height(spacerHeightDp)
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = {
                            onClick?.invoke()
                        },
                        onLongClick = {
                            onLongPress?.invoke()
                        }
                    ), videoThumbnail = videoHeroUiModel.videoThumbnail
            )
            // Rounded only at the bottom because the thumbnail occupies the top of the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        textAreaBackgroundColor(), shape = RoundedCornerShape(
                            bottomStart = 12.dp, bottomEnd = 12.dp, topStart = 0.dp, topEnd = 0.dp
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The click handler is applied before the padding, so the padded margin around the
                // text also responds to taps.
                VideoInfoSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .combinedClickable(
                            onClick = {
                                onInfoSectionClick?.invoke()
                            },
                            onLongClick = {
                                onLongPress?.invoke()
                            }
                        )
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                    videoHeroUiModel = videoHeroUiModel
                )
                if (shouldShowCommentIconAndTimestamp) {
                    // This gap exists only when the comment block is shown, so without it no extra
                    // space is left under the text.
                    Spacer(modifier = Modifier.height(12.dp))
                    CommentTimeBlockV2(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                        commentCount = totalComments,
                        timeLabel = timestamp,
                        countStyle = captionTextStyle,
                        timeStyle = captionTextStyle,
                        countColor = colorResource(id = R.color.natural_black_7000),
                        timeColor = colorResource(id = R.color.natural_black_7000)
                    )
                }
            }
        }
    }

}

/**
 * backgroundColor is a color resource ID, resolved through colorResource, not a color value. The
 * circle is sizeDp wide and the icon is drawn at half that size, centred.
 */
@Composable
fun PlayIconWithBackgroundColour(
    modifier: Modifier,
    backgroundColor: Int,
    sizeDp: Dp,
) {
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = backgroundColor),
                shape = CircleShape
            )
            .size(sizeDp)
    ) {
        // No content description is set here; the thumbnail image beneath it supplies the
        // accessible label.
        Image(
            painter = painterResource(id = R.drawable.ic_video_rounded_play),
            contentDescription = null,
            modifier = Modifier
                .size(sizeDp / 2)
                .align(Alignment.Center),
        )
    }
}

/**
 * Stacks a kicker-and-section row, then the title, the description and an optional author line,
 * each separated by 12dp top padding.
 */
@Composable
fun VideoInfoSection(
    modifier: Modifier,
    videoHeroUiModel: VideoHeroUiModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only this row is centred horizontally; the texts below are start-aligned and fill the
        // width.
        val kickerRowModifier = Modifier.align(Alignment.CenterHorizontally)
        Row(modifier = kickerRowModifier, horizontalArrangement = Arrangement.Start , verticalAlignment = Alignment.Top){
            // The kicker and its 8dp gap are skipped together when the kicker is empty, so the
            // section label then starts flush.
            if (videoHeroUiModel.kicker.isNotEmpty()) {
                kickerV2(videoHeroUiModel.kicker, textStyle)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // An empty section still renders, as an empty label.
            val sectionUppercase = videoHeroUiModel.section.uppercase()
            ScalableText(
                text = sectionUppercase,
                color = colorResource(id = R.color.natural_black_7000),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = uiFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 15.sp
            )
        }
        // The title color is chosen by the system dark-theme setting, not by an app theme flag.
        ScalableText(
            text = videoHeroUiModel.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            color = colorResource(
                id = if (isSystemInDarkTheme()) R.color.colorPrimaryVarient else R.color.colorPrimaryDark
            ),
            textAlign = TextAlign.Start,
            softWrap = true,
            style = heroTitleTextStyle,

            )

        // The description is always composed, so an empty description still adds its 12dp top
        // padding.
        ScalableText(
            text = videoHeroUiModel.description,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.natural_black_7000),
            fontFamily = bodyFontFamily,
            textAlign = TextAlign.Start,
            softWrap = true,
            style = bodyTextStyle
        )
        val authorModifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
        // The author line is omitted when empty and truncated to a single line when present.
        if (videoHeroUiModel.authorInfo.isNotEmpty()) {
            ScalableText(
                text = videoHeroUiModel.authorInfo,
                modifier = authorModifier,
                color = colorResource(id = R.color.natural_black_7000),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = captionTextStyle
            )
        }
    }
}

/**
 * Fills its box with a cropped remote image and overlays a centred 80dp play button.
 */
@Composable
fun VideoThumbnailWithPlayIcon(modifier: Modifier, videoThumbnail: String) {
    Box(modifier = modifier) {
        // Typed as Any because the image loader accepts either a URL string or a drawable resource
        // ID. An empty string falls back to the placeholder drawable instead of attempting a load.
        val model: Any =
            if (videoThumbnail.isNotEmpty()) videoThumbnail else R.drawable.nca_placeholder

        // The same drawable covers three cases: while loading, on a failed load, and as the
        // fallback model. Crop fills the box and trims any overflow.
        RemoteImage(
            model = model,
            contentDescription = stringResource(R.string.video_hero_play_icon_content_description),
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(id = R.drawable.nca_placeholder),
            error = painterResource(id = R.drawable.nca_placeholder),
            contentScale = ContentScale.Crop
        )
        // With sizeDp set to 80dp, PlayIconWithBackgroundColour draws a 40dp icon inside the
        // translucent circle.
        PlayIconWithBackgroundColour(
            Modifier.align(Alignment.Center),
            backgroundColor = R.color.translucent_black_60,
            sizeDp = 80.dp
        )
    }
}

/**
 * Uses smallestScreenWidthDp with a threshold of 600. That value does not change on rotation, so a
 * device is classed the same way in portrait and landscape.
 */
@Composable
fun isTabletDevice(): Boolean {
    val configuration = LocalConfiguration.current
    val tablet = configuration.smallestScreenWidthDp >= 600
    return tablet
}


/**
 * White on a light system theme and black on a dark one. This is shared by both layouts' text
 * areas.
 */
@Composable
private fun textAreaBackgroundColor(): Color {
    val backgroundColor = if (isSystemInDarkTheme()) Color.Black else Color.White
    return backgroundColor

}
