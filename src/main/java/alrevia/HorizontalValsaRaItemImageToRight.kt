/*
 * Lays out one list item as a row with a text column on the left and a media box on the right,
 * optionally followed by a thin divider. A ConstraintLayout pins the media box to the top end at a
 * set fraction of the row width, and stretches the text column from the start edge to a fixed gap
 * before that box. The media box shows exactly one of three things, chosen in order: an inline
 * video block, a multi-image slider, or a single image with an optional play badge. Below the
 * category and headline, the description, bullet list and comment/time block each appear only when
 * their inputs call for them.
 */
package alrevia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import coil3.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.sylavel.prirovan.R as PriroVanR
import com.sylavel.taldatia.topstories.R
import app.ui.valsara.VideoSnippetBlock
import designsystem.components.ImageSliderWithDots
import designsystem.components.ScalableText
import valsara.BulletList
import androidx.compose.ui.text.AnnotatedString
import tortevik.CommentTimeBlockV2

/**
 * Every parameter is used only for display, and the function keeps no state of its own. isVideo
 * and playIconBackground matter only in the single-image case. videoUrl, videoPlayer, snippetText,
 * aspectRatio and onVideoEvent matter only when showVideoPlayer is true.
 */
@Composable
fun HorizontalValsaRaItemImageToRight(
    modifier: Modifier = Modifier,
    imageUrl: String,
    isVideo: Boolean,
    showDateTime: Boolean,
    playIconRes: Int = R.drawable.play_sharp_filled,
    playIconBackground: Color = Color.Unspecified,
    headline: String,
    category: String,
    description: String? = null,
    commentCount: Int,
    dateTime: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    descriptionStyle: TextStyle = LocalTextStyle.current,
    dateTimeStyle: TextStyle = LocalTextStyle.current,
    imageWeight: Float = 0.3f,
    cornerRadius: Dp = 8.dp,
    showVideoPlayer: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    onVideoEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    videoUrl: String? = null,
    videoPlayer: ExoPlayer? = null,
    snippetText: String? = null,
    imageSpacing: Dp = 32.dp,
    categoryIcon: (@Composable () -> Unit)? = null,
    bullets: List<String> = emptyList(),
    bulletStyle: TextStyle = LocalTextStyle.current,
    imageUrls: List<String>? = null,
    isDarkMode: Boolean = false,
    showDivider: Boolean = true,
) {

    // The outer column takes the full width and only as much height as the row and divider need.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top
    ) {


        // A fixed 24dp gap sits above the content, so stacked items stay apart even when
        // showDivider is false.
        Spacer(modifier = Modifier.height(24.dp))


        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both references must exist before either child is constrained, because the text
            // column links to image.start.
            val (textColumn, image) = createRefs()

            // Image sits at the top end; its width is a fraction of the row
            Box(
                modifier = Modifier
                    .constrainAs(image) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // The fraction is of the parent width, so the default 0.3f on a 360dp-wide
                        // row gives a 108dp box.
                        width = Dimension.percent(imageWeight)
                    }
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // The video player takes priority: when showVideoPlayer is true, imageUrls and
                // imageUrl are ignored even if they are set.
                if (showVideoPlayer) {
                    // A null videoUrl is passed on as an empty string, because this call takes a
                    // non-null value.
                    VideoSnippetBlock(
                        snippetText,
                        videoUrl ?: "",
                        videoPlayer,
                        aspectRatio,
                        onVideoEvent
                    )
                } else if (!imageUrls.isNullOrEmpty()) {
                    // This branch runs only for a non-null list with at least one URL, so an empty
                    // list falls through to the single image.
                    ImageSliderWithDots(
                        imageUrls = imageUrls,
                        cornerRadius = cornerRadius,
                        contentScale = ContentScale.FillWidth,
                        placeholder = painterResource(PriroVanR.drawable.ic_placeholder_temp),
                        error = painterResource(PriroVanR.drawable.ic_placeholder_temp),
                        // An endless delay keeps the slider still: this row never auto-scrolls.
                        autoScrollDelay = Long.MAX_VALUE
                    )
                } else {
                    // FillWidth scales the image to the box width, and the height follows the
                    // image's own proportions, so the row height can change with each image.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(cornerRadius)),
                        placeholder = painterResource(R.drawable.nca_placeholder),
                        error = painterResource(R.drawable.nca_placeholder),
                        contentScale = ContentScale.FillWidth
                    )

                    // The play badge is drawn only here, so isVideo has no effect when the slider
                    // or the video player is shown.
                    if (isVideo) {
                        // Only the bottom-start corner is rounded, with the same cornerRadius as
                        // the clip, so the 32dp badge matches the image's rounded corner at that
                        // spot.
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(
                                    color = playIconBackground,
                                    shape = RoundedCornerShape(bottomStart = cornerRadius)
                                )
                                .align(Alignment.BottomStart)
                        ) {
                            Icon(
                                painter = painterResource(playIconRes),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center),
                                tint = Color.White
                            )
                        }
                    }
                }
            }

            // Text fills the space between the start edge and the image
            Column(
                modifier = Modifier
                    .constrainAs(textColumn) {
                        start.linkTo(parent.start)
                        // The margin keeps a fixed gap before the image. With a 360dp row, a 108dp
                        // image and the default 32dp spacing, the text column is 220dp wide.
                        end.linkTo(image.start, margin = imageSpacing)
                        top.linkTo(parent.top)
                        // fillToConstraints lets the width come from the two horizontal links
                        // rather than from the content, so long text wraps instead of running
                        // under the image.
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // FlowRow moves the category label onto a new line if the icon and label together
                // are too wide, and centres them vertically within each line.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    crossAxisAlignment = FlowCrossAxisAlignment.Center
                ) {
                    // The 8dp spacer is added only along with an icon, so a label without an icon
                    // starts flush at the left edge.
                    if (categoryIcon != null) {
                        categoryIcon()
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    ScalableText(
                        text = category,
                        textAlign = TextAlign.Start,
                        style = categoryStyle
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))


                ScalableText(
                    text = headline,
                    textAlign = TextAlign.Start,
                    softWrap = true,
                    onTextLayout = {},
                    style = headlineStyle,
                )


                // A null description also drops its spacer, so no empty 12dp gap is left. An empty
                // string is still laid out with its spacer.
                if (description != null) {
                    Spacer(modifier = Modifier.height(12.dp))

                    ScalableText(
                        text = description,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = {},
                        style = descriptionStyle,
                    )
                }



                // Each bullet string is wrapped in an AnnotatedString with no spans. An empty list
                // draws nothing and adds no padding.
                if (bullets.isNotEmpty()) {
                    BulletList(
                        Modifier.padding(top = 16.dp),
                        bullets.map { AnnotatedString(it) },
                        bulletStyle
                    )
                }


                // When this is false, both the comment count and the time label are hidden, and
                // commentCount and dateTime go unused.
                if (showDateTime) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // Icon and text all take dateTimeStyle.color, so they always share
                    // one colour.
                    CommentTimeBlockV2(
                        commentCount = commentCount,
                        timeLabel = dateTime,
                        countStyle = dateTimeStyle,
                        timeStyle = dateTimeStyle,
                        labelColor = dateTimeStyle.color,
                        countColor = dateTimeStyle.color,
                        timeColor = dateTimeStyle.color,
                    )
                }
            }
        }


        // The divider sits 12dp below the taller of the text column and the image. Its colour is
        // fixed to light grey and does not follow any style parameter.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 0.5.dp,
                color = Color.LightGray
            )
        }

    }


}
