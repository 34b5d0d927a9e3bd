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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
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

import com.sylavel.heraldsun.R

import coil3.compose.AsyncImage
import app.ui.video.VideoSnippetBlock
import commonui.composables.CommentTimeBlock
import androidx.compose.ui.text.AnnotatedString
import valsara.BulletList
import app.injection.QuoteIconTint
import theme.AvatarBackgroundColor

/**
 * [OpinionValsaRaItem] that uses ConstraintLayout to place the image (or video) beside the text column,
 * followed by the author row.
 *
 * @param modifier Modifier for the container Column
 * @param imageUrl URL of the thumbnail image
 * @param showPlayIcon Whether to show the play icon overlay
 * @param showCommentTime Whether to show the comment count section
 * @param playIconRes Drawable resource for the play icon
 * @param playIconBackground Background color for the play icon container
 * @param headline Main headline text
 * @param category Category label
 * @param subtitle Optional subtitle text
 * @param commentCount Number of comments
 * @param dateTime Date/time string
 * @param headlineStyle Text style for headline
 * @param categoryStyle Text style for category
 * @param subtitleStyle Text style for subtitle
 * @param timeStyle Text style for the comment count
 * @param dateTimeStyle Text style for the date/time
 * @param imageHeightFraction Fraction of the layout width used for the image (e.g., 0.3f)
 * @param cornerRadius Corner radius for the image container
 * @param bottomSpacing Spacing between the image and the text column (default: 32.dp)
 * @param avatarUrl URL for author avatar image
 * @param authorName Author name
 * @param authorStyle Text style for author name
 * @param quoteIconRes Drawable resource for quotation icon
 * @param leadingContent Optional composable shown before the category
 */
@Composable
fun OpinionValsaRaItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showPlayIcon: Boolean,
    showCommentTime: Boolean,
    @DrawableRes playIconRes: Int = R.drawable.brand_play_icon,
    playIconBackground: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentCount: Int,
    dateTime: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    timeStyle: TextStyle = LocalTextStyle.current,
    dateTimeStyle: TextStyle = LocalTextStyle.current,   // Used for date time
    imageHeightFraction: Float = 0.3f,
    cornerRadius: Dp = 0.dp,
    isVideo: Boolean = false,
    onVideoEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    videoTitle: String? = null,
    player: ExoPlayer? = null,
    videoId: String? = null,
    videoAspectRatio: Float = 16f / 9f,
    bottomSpacing: Dp = 32.dp,
    avatarUrl: String? = null,
    authorName: String? = null,
    authorStyle: TextStyle = LocalTextStyle.current,     // Used for author name
    @DrawableRes quoteIconRes: Int = R.drawable.opinion_icon,
    leadingContent: (@Composable () -> Unit)? = null,
    bullets: List<String>? = emptyList(),
    bulletStyle: TextStyle = LocalTextStyle.current,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children are linked to the parent top, so this block is as tall as the taller of
        // the image and the text column.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (textRef, imgRef) = createRefs()

            // Image box
            Box(
                modifier = Modifier
                    .constrainAs(imgRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // The image width is this fraction of the parent width, not a height. With
                        // the default 0.3f, a 360dp-wide layout gives a 108dp image.
                        width = Dimension.percent(imageHeightFraction)
                    }
                    .clip(RoundedCornerShape(cornerRadius)),
                contentAlignment = Alignment.TopStart
            ) {
                // Show image if not video, else show video player
                if (!isVideo) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        placeholder = painterResource(R.drawable.default_story_background),
                        error = painterResource(R.drawable.default_story_background),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    // A null videoTitle becomes an empty string. A null videoId or player is
                    // passed on as it is.
                    VideoSnippetBlock(
                        videoId,
                        videoTitle.orEmpty(),
                        player,
                        videoAspectRatio,
                        onVideoEvent
                    )
                }

                // Play Icon Overlay
                if (showPlayIcon) {
                    // This is declared after the media, so it draws on top of the image or video,
                    // pinned to the bottom-start corner. It appears whenever showPlayIcon is set,
                    // even when isVideo is false.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(playIconBackground)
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

            // Text column beside the image
            Column(
                modifier = Modifier
                    .constrainAs(textRef) {
                        end.linkTo(parent.end)
                        // bottomSpacing is the horizontal gap between the image and the text
                        // column. With a 360dp parent, a 108dp image and the default 32dp, the
                        // text column gets 220dp.
                        start.linkTo(imgRef.end, margin = bottomSpacing)
                        top.linkTo(parent.top)
                        // This makes the width span from the image end to the parent end. Without
                        // it the column would not shrink to the space left beside the image.
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 8dp gap is added only when leading content is given, so the category
                    // starts flush otherwise.
                    leadingContent?.let {
                        it()
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(
                        text = category,
                        modifier = Modifier,
                        textAlign = TextAlign.Start,
                        style = categoryStyle
                    )
                    Spacer(Modifier.width(8.dp))
                    // This is the last child in the row, so fillMaxWidth lets the date take
                    // whatever width the leading content and category leave.
                    Text(
                        text = dateTime,
                        style = dateTimeStyle,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(quoteIconRes),
                        contentDescription = "Opinion quotation icon",
                        modifier = Modifier.size(32.dp),
                        tint = QuoteIconTint,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = headline,
                        style = headlineStyle,
                        textAlign = TextAlign.Start,
                        softWrap = true
                    )
                }
                // The spacer and text appear only for a non-null subtitle. An empty string still
                // adds the 12dp gap.
                subtitle?.let {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = it,
                        style = subtitleStyle,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = {}
                    )
                }
                // A null list and an empty list both show no bullets. The default is an empty
                // list.
                if (!bullets.isNullOrEmpty()) {
                    BulletList(
                        modifier = Modifier.padding(top = 16.dp),
                        bullets = bullets.map { AnnotatedString(it) },
                        textStyle = bulletStyle
                    )
                }

                if (showCommentTime) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The label text is always empty here, so only the count is shown. The count
                    // colour follows timeStyle's color.
                    CommentTimeBlock(
                        commentCount = commentCount,
                        timeLabel = "",
                        countTextStyle = timeStyle,
                        countTextColor = timeStyle.color
                    )
                }
            }
        }
        // This gap stays even when both avatarUrl and authorName are null and the row below is
        // empty.
        Spacer(modifier = Modifier.height(12.dp))
        // Author avatar and name
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar and its 12dp spacer appear only together. With no avatar, the name starts
            // at the row's start edge.
            if (avatarUrl != null) {
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .clip(RoundedCornerShape(100))
                        .background(AvatarBackgroundColor)
                ) {
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = "Author",
                        placeholder = painterResource(R.drawable.default_story_background),
                        contentScale = ContentScale.FillWidth
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
            // When authorName is null, no text is placed at all, rather than an empty line.
            if (authorName != null) {
                Text(
                    text = authorName,
                    style = authorStyle,
                )
            }
        }
    }

}
