/*
 * Renders one list item with four parts in order: a row holding optional leading content, the
 * category and the date; a full-width headline; and a ConstraintLayout that pairs a media box on
 * the right with a text column on its left. The media box's width is a fraction of the layout's
 * width, and the text column stretches from the start edge to 16dp before the media. Every
 * optional part is switched on or off only by parameters, and no state is kept between
 * compositions.
 */
package zenbenix

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import commonui.composables.CommentTimeBlock
import app.ui.video.VideoSnippetBlock

/**
 * startOffset feeds Dimension.percent, so the default 0.3f gives the media 30% of the layout
 * width. On a 360dp item that is 108dp, which leaves about 236dp for the text column after the
 * 16dp gap. backgroundColor is applied only to the 32dp square behind the play icon.
 */
@Composable
fun HorizontalValsaRaItemImageToRightHeadingTop(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showPlayIcon: Boolean = false,
    showCommentTime: Boolean = false,
    @DrawableRes playIconResId: Int = R.drawable.play_sharp_filled,
    backgroundColor :Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentCount: Int,
    dateTime: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    commentStyle: TextStyle = LocalTextStyle.current,
    dateTimeStyle: TextStyle = LocalTextStyle.current,
    startOffset: Float = 0.3f,
    cornerRadius: Dp = 0.dp,
    useVideoPlayer: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    onVideoEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    videoTitle: String? = null,
    videoSource: ExoPlayer? = null,
    videoId:String?=null,
    leadingContent: (@Composable () -> Unit)? = null,
    bullets: List<String> = emptyList(),
    bulletStyle: TextStyle = LocalTextStyle.current
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingContent?.invoke()
            // The spacer exists only when leading content is given, so without it the category
            // starts flush at the start edge.
            if (leadingContent != null) Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = category,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = categoryStyle
            )
            Spacer(modifier = Modifier.width(8.dp))
            // fillMaxWidth lets the date take whatever row width the category leaves over.
            Text(
                text = dateTime,
                modifier = Modifier.fillMaxWidth(),
                style = dateTimeStyle
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = headline,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            softWrap = true,
            style =headlineStyle

        )

        // The image sits on the right taking [startOffset] of the width; the text column fills the rest to its left.
        ConstraintLayout (
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both references come from one call. The content column is constrained against the
            // image's start, while the image is constrained only to the parent.
            val (content, image) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(image) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // The image is pinned to the top, and its height follows its content. The
                        // layout's height is set by whichever side is taller.
                        width = Dimension.percent(startOffset)
                    }
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // Exactly one of the static image and the video snippet is composed. When
                // useVideoPlayer is true, imageUrl is not read.
                if (!useVideoPlayer){
                    // The same placeholder drawable shows while loading and on failure. FillWidth
                    // with wrapContentHeight makes the height follow the loaded image's own aspect
                    // ratio.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        placeholder = painterResource(R.drawable.ic_placeholder_temp),
                        error = painterResource(R.drawable.ic_placeholder_temp),
                        contentScale = ContentScale.FillWidth
                    )
                }
                else
                {
                    // A null videoTitle is passed on as an empty string. aspectRatio and
                    // onVideoEvent are forwarded unchanged.
                    VideoSnippetBlock(videoId,videoTitle?:"",videoSource,aspectRatio,onVideoEvent)
                }

                // The icon is declared after the media inside the same Box, so it draws on top at
                // the bottom-start corner. It appears whenever showPlayIcon is true, whether an
                // image or a video is shown.
                if (showPlayIcon) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(backgroundColor)
                            .align(Alignment.BottomStart)
                    ) {
                        Icon(
                            painter = painterResource(playIconResId),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color.White
                        )
                    }
                }
            }
            Column (
                modifier = Modifier.constrainAs(content) {
                    start.linkTo(parent.start)
                    // The 16dp margin combined with fillToConstraints gives the column exactly the
                    // space between the parent's start and the image's start.
                    end.linkTo(image.start, 16.dp)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
                verticalArrangement = Arrangement.Top
            ) {
                // A null subtitle skips both the spacer and the text, so the column gains no empty
                // gap.
                subtitle?.let {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = it,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = {},
                        style = subtitleStyle,
                    )
                }

                if (bullets.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each bullet is wrapped in a plain AnnotatedString with no span styling. All
                    // visual styling comes from bulletStyle.
                    BulletList(
                        bullets = bullets.map { androidx.compose.ui.text.AnnotatedString(it) },
                        textStyle = bulletStyle
                    )
                }

                if (showCommentTime) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // timeLabel is passed as an empty string, because the date is already shown in
                    // the top row. The count colour is read from commentStyle, which is
                    // Color.Unspecified when the style sets no colour.
                    CommentTimeBlock(
                        commentCount = commentCount,
                        timeLabel = "",
                        countTextStyle = commentStyle,
                        countTextColor = commentStyle.color
                    )
                }
            }
        }
    }
}
