/*
 * Lays out a list item with a 24dp top gap above a ConstraintLayout. The layout pins a media box
 * to the top end and lets a text column fill the width to its left. The media is an async-loaded
 * image or, when showVideo is set, a VideoSnippetBlock, with an optional icon badge over its
 * bottom-start corner. The text column stacks a wrapping row of optional player content, category
 * and date, then the headline, and then an optional subtitle, bullet list and comment-count block.
 * The caller supplies every color and style, and text styles fall back to LocalTextStyle.
 */
package zenbenix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import commonui.composables.CommentTimeBlock
import app.ui.video.VideoSnippetBlock

@Composable
fun HorizontalValsaRaItemImageToRight(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showIcon: Boolean,
    showCommentTime: Boolean,
    accentColor: Color,
    iconRes: Int = R.drawable.ic_player_bold,
    backgroundColor: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentCount: Int,
    dateTime: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    commentStyle: TextStyle = LocalTextStyle.current,
    dateStyle: TextStyle = LocalTextStyle.current,
    imageWidthFraction: Float = 0.3f,
    imageHorizontalPadding: Dp = 0.dp,
    showVideo: Boolean = false,
    imageAspectRatio: Float = 16f / 9f,
    recipeBlock: (String, String, String?) -> Unit = { _, _, _ -> },
    videoTitle: String? = null,
    videoPlayer: ExoPlayer? = null,
    videoDescription: String? = null,
    videoRatio: Dp = 32.dp,
    playerBlock: @Composable (() -> Unit)? = null,
    bullets: List<String>? = emptyList(),
    bulletStyle: TextStyle = LocalTextStyle.current
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The text column's end is linked to image.start, so the media box must be measured
            // first and its width decides how much room the text gets.
            val (textColumn, image) = createRefs()

            // Media pinned to the top end, taking the given fraction of the width
            Box(
                modifier = Modifier
                    .constrainAs(image) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // Percent resolves against the ConstraintLayout's width, so the default
                        // 0.3 on a 360dp-wide parent gives a 108dp media box.
                        width = Dimension.percent(imageWidthFraction)
                    }
                    .clip(RoundedCornerShape(imageHorizontalPadding))
            ) {
                // Only one of the two is shown: imageUrl is ignored on the video path, and
                // imageAspectRatio, videoTitle, videoPlayer, videoDescription and recipeBlock
                // reach only the video path. A null videoTitle is passed on through orEmpty, while
                // videoDescription and videoPlayer are passed nullable.
                if (!showVideo) {
                    // FillWidth with wrapContentHeight makes the image span the box width, with
                    // its height following the image's own proportions; the same drawable serves
                    // as loading placeholder and error image.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        placeholder = painterResource(id = R.drawable.ic_cheetos_cat),
                        error = painterResource(id = R.drawable.ic_cheetos_cat),
                        contentScale = ContentScale.FillWidth
                    )
                } else
                    VideoSnippetBlock(
                        videoDescription,
                        videoTitle.orEmpty(),
                        videoPlayer,
                        imageAspectRatio,
                        recipeBlock
                    )

                // Drawn after the media inside the same Box, so the badge sits on top of it; it is
                // a fixed 32dp square whose icon is always tinted white, whatever iconRes is.
                if (showIcon) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(backgroundColor)
                            .align(Alignment.BottomStart)
                    ) {
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color.White
                        )
                    }
                }
            }

            // Text fills the space between the start of the layout and the media
            Column(
                modifier = Modifier
                    .constrainAs(textColumn) {
                        start.linkTo(parent.start)
                        // The gap between text and media is videoRatio. With fillToConstraints, a
                        // 360dp parent, a 108dp media box and the default 32dp margin leave 360 -
                        // 108 - 32 = 220dp for the text.
                        end.linkTo(image.start, margin = videoRatio)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // FlowRow moves children onto a new line when they don't fit the 220dp-style width
                // left over, and centers them on the cross axis so player content and the two
                // texts line up vertically.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    crossAxisAlignment = FlowCrossAxisAlignment.Center
                ) {
                    // The 8dp spacer is added only together with playerBlock, so the category
                    // starts flush at the start edge when there is no player content.
                    if (playerBlock != null) {
                        playerBlock()
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(
                        text = category,
                        textAlign = TextAlign.Start,
                        style = categoryStyle
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = dateTime,
                        style = dateStyle
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = headline,
                    textAlign = TextAlign.Start,
                    softWrap = true,
                    onTextLayout = {},
                    style = headlineStyle
                )

                // The 12dp spacer sits inside the check, so a null subtitle leaves no gap before
                // the bullets or comment block.
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = subtitle,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = {},
                        style = subtitleStyle
                    )
                }

                // Both a null list and an empty list render nothing; each string becomes a plain
                // AnnotatedString without spans, and the list uses 16dp top padding in place of a
                // spacer.
                bullets?.takeIf { it.isNotEmpty() }?.let {
                    BulletList(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        bullets = it.map { androidx.compose.ui.text.AnnotatedString(it) },
                        textStyle = bulletStyle
                    )
                }

                // commentCount is shown only when showCommentTime is set; the count color is taken
                // from commentStyle.color, so a style without a color passes that unset color on.
                if (showCommentTime) {
                    Spacer(modifier = Modifier.height(12.dp))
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
