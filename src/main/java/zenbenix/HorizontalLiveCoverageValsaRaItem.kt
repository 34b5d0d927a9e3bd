/*
 * Lays out one horizontal row with a text block on the left and a media box pinned to the right,
 * inside a full-width Column. The media box shows either a remote image or a video snippet,
 * depending on showVideo, with an optional icon badge over its bottom-left corner. The text
 * block's width comes from what the media leaves free, so bias and iconSize together set it.
 * Callers supply the player and the event callback for the video path, and the function holds no
 * state of its own.
 */
package zenbenix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import article.ArticleDetails
import coil3.compose.AsyncImage
import app.ui.video.VideoSnippetBlock

/**
 * With the defaults on a 360 dp row, bias 0.3 gives the media 108 dp, and the text gets 360 - 108
 * - 32 = 220 dp, because iconSize is used only as the gap between them.
 */
@Composable
fun HorizontalLiveCoverageValsaRaItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showLiveIndicator: Boolean,
    isHighlighted: Boolean,
    placeholderRes: Int = R.drawable.ic_cross_mark_icon,
    backgroundColor: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    viewCount: Int,
    dateTime: String,
    bias: Float = 0.3f,
    cornerRadius: Dp = 0.dp,
    showVideo: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    onVideoEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    videoLabel: String? = null,
    player: ExoPlayer? = null,
    videoSource: String? = null,
    iconSize: Dp = 32.dp,
    tags: List<String> = emptyList(),
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The two references let the text column's end be linked to the media's start rather
            // than to the parent.
            val (textRef, imageRef) = createRefs()
            // Media sits at the end and takes the given fraction of the width
            Box(modifier = Modifier
                .constrainAs(imageRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.percent(bias)
                }
                .clip(RoundedCornerShape(cornerRadius))) {
                // The same drawable serves as the loading placeholder and the error image, so a
                // failed load still fills the box instead of collapsing it.
                if (!showVideo) AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    placeholder = painterResource(id = R.drawable.ic_placeholder_temp),
                    error = painterResource(id = R.drawable.ic_placeholder_temp),
                    contentScale = ContentScale.FillWidth
                )
                else VideoSnippetBlock(
                    mediaId = videoSource,
                    key = videoLabel.orEmpty(),
                    exoPlayer = player,
                    aspectRatio = aspectRatio,
                    handleEvent = onVideoEvent
                )
                // The badge is a fixed 32 dp no matter what iconSize is. It is declared after the
                // media, so it draws on top of it inside the clipped box.
                if (showLiveIndicator)
                    Box(
                        modifier = Modifier.size(32.dp).background(backgroundColor)
                            .align(Alignment.BottomStart)
                    ) {
                        // placeholderRes is the badge icon itself, drawn white and centred in the
                        // badge.
                        Icon(
                            painter = painterResource(id = placeholderRes),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color.White
                        )
                    }
            }
            // Text fills the space before the media, separated by iconSize
            Column(
                modifier = Modifier
                    .constrainAs(textRef) {
                        start.linkTo(parent.start)
                        end.linkTo(imageRef.start, margin = iconSize)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // subtitle is passed as the location and tags as the timeline.
                ArticleDetails(
                    articleHeadline = headline,
                    articleCategory = category,
                    dateTime = dateTime,
                    location = subtitle,
                    timeLine = tags,
                    viewCount = viewCount,
                    isHighlighted = isHighlighted
                )
            }
        }
    }
}
