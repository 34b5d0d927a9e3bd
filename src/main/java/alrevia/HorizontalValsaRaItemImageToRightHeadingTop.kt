/*
 * Lays out a news list item in Compose. A header row holds an optional badge, the category and the
 * date/time, followed by a full-width headline. Below that, a ConstraintLayout puts a media box on
 * the right and a text column on the left. The media box shows either an AsyncImage or, when
 * isSnippet is true, a VideoSnippetBlock that receives the ExoPlayer and the onSnippetEvent
 * callback, and it can carry a play-icon overlay. Every text style is a parameter that defaults to
 * LocalTextStyle.current.
 */
package alrevia

import androidx.compose.foundation.background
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
import coil.compose.AsyncImage
import com.sylavel.taldatia.topstories.R
import designsystem.components.ScalableText
import commonui.composables.CommentTimeBlock
import valsara.BulletList
import app.ui.video.VideoSnippetBlock
import androidx.compose.ui.text.AnnotatedString

/**
 * imageUrl is read only when isSnippet is false, and the snippet parameters only when it is true.
 * showPlayIcon is checked separately, so the overlay can appear on top of either kind of media.
 */
@Composable
fun HorizontalValsaRaItemImageToRightHeadingTop(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showPlayIcon: Boolean,
    showComments: Boolean,
    playIconRes: Int = R.drawable.play_sharp_filled,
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
    dateTimeStyle: TextStyle = LocalTextStyle.current,
    guidelineFraction: Float = 0.30f,
    imageCornerRadius: Dp = 0.dp,
    isSnippet: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    onSnippetEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    snippetDescription: String? = null,
    exoPlayer: ExoPlayer? = null,
    snippetTitle: String? = null,
    badgeContent: (@Composable () -> Unit)? = null,
    bulletPoints: List<String> = emptyList(),
    snippetStyle: TextStyle = LocalTextStyle.current
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge and its trailing 8dp spacer are added together, so a row without a badge
            // starts directly with the category and has no leading gap.
            if (badgeContent != null) {
                badgeContent()
                Spacer(Modifier.width(8.dp))
            }
            ScalableText(category, Modifier, textAlign = TextAlign.Start, style = categoryStyle)
            Spacer(Modifier.width(8.dp))
            // The date/time gets fillMaxWidth, so it takes all the row width left after the badge
            // and the category.
            ScalableText(dateTime, Modifier.fillMaxWidth(), style = dateTimeStyle)
        }
        Spacer(Modifier.height(12.dp))
        ScalableText(
            headline,
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            softWrap = true,
            style = headlineStyle
        )
        // The media box and the text column are both linked to the parent's top, and the layout
        // wraps its content, so whichever of the two is taller sets the item's height.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (textBlock, image) = createRefs()
            // Image pinned to the right, its width a fraction of the row
            Box(
                modifier = Modifier
                    .constrainAs(image) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // The media width is a fraction of the layout width. With the default
                        // 0.30f and a 360dp-wide item, the media is 108dp wide. After the 16dp
                        // gap, the text column gets 360 - 108 - 16 = 236dp.
                        width = Dimension.percent(guidelineFraction)
                    }
                    .clip(RoundedCornerShape(imageCornerRadius)),
            ) {
                if (!isSnippet) {
                    // Using FillWidth together with wrapContentHeight makes the image's height
                    // follow its own aspect ratio at the given width. The same placeholder
                    // drawable is shown while loading and on error.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        placeholder = painterResource(R.drawable.ic_placeholder_temp),
                        error = painterResource(R.drawable.ic_placeholder_temp),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    // A null snippetDescription is replaced with an empty string, while
                    // snippetTitle is passed through as it is, nullable.
                    VideoSnippetBlock(
                        snippetTitle,
                        snippetDescription ?: "",
                        exoPlayer,
                        aspectRatio,
                        onSnippetEvent
                    )
                }
                // The overlay is declared after the media, so it draws on top of it. It is a 32dp
                // square in backgroundColor, aligned to the bottom-start corner, with a white icon
                // centred inside.
                if (showPlayIcon) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(backgroundColor)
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
            // Text fills the space left of the image
            Column(
                modifier = Modifier.constrainAs(textBlock) {
                    start.linkTo(parent.start)
                    // Ending the column at image.start with a 16dp margin, together with
                    // fillToConstraints, keeps the text from running under the media.
                    end.linkTo(image.start, 16.dp)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
            ) {
                // Each optional section puts its 12dp spacer inside its own condition, so sections
                // that are left out add no empty space.
                if (subtitle != null) {
                    Spacer(Modifier.height(12.dp))
                    ScalableText(
                        subtitle,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = {},
                        style = subtitleStyle
                    )
                }
                if (bulletPoints.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    // The plain strings are wrapped as AnnotatedString values with no spans, so
                    // every bullet uses the single snippetStyle.
                    BulletList(bullets = bulletPoints.map { AnnotatedString(it) }, textStyle = snippetStyle)
                }
                if (showComments) {
                    Spacer(Modifier.height(12.dp))
                    // The count's colour is taken from commentStyle.color, so one style parameter
                    // controls both the font and the colour of the comment count.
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
