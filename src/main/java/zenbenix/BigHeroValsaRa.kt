package zenbenix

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
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import app.ui.video.VideoSnippetBlock
import designsystem.components.ScalableText as AppText

/**
 * BigHeroValsaRa
 *
 * Full-width hero with:
 * - An image, or a video snippet via VideoSnippetBlock when [showVideo] is true.
 * - A small icon badge pinned to the bottom-start corner of the image.
 * - Content below the image: category + date/time line, headline, optional subtitle,
 *   optional bullet list and an optional comments row.
 *
 * @param imageUrl             URL of the hero image (not shown when [showVideo] is true).
 * @param showIconBadge        Whether the icon badge over the image is visible.
 * @param showComments         Whether the comments row is shown.
 * @param iconRes              Drawable resource of the badge icon.
 * @param iconBackgroundColor  Background color of the badge.
 * @param headline             Headline text, centered, at most two lines.
 * @param category             Category label shown before the date/time.
 * @param subtitle             Optional text under the headline, at most four lines.
 * @param commentCount         Number shown in the comments row.
 * @param dateTime             Date/time string shown after the category.
 * @param imageWidthFraction   Fraction of the available width the image fills.
 * @param cornerRadius         Corner radius of the image/video area.
 * @param homeVideoAspectRatio Aspect ratio for the video snippet.
 * @param categoryLeadingContent Optional content shown before the category label.
 */
@Composable
fun BigHeroValsaRa(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showIconBadge: Boolean,
    showComments: Boolean,
    iconRes: Int = R.drawable.play_sharp_filled,
    iconBackgroundColor: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentCount: Int,
    dateTime: String,

    headlineStyle: TextStyle = LocalTextStyle.current,
    headlineColor: Color = Color.Unspecified,
    headlineFontFamily: FontFamily? = null,
    headlineFontWeight: FontWeight? = null,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    subtitleColor: Color = Color.Unspecified,
    subtitleFontFamily: FontFamily? = null,
    subtitleFontWeight: FontWeight? = null,
    commentCountStyle: TextStyle = LocalTextStyle.current,
    dateTimeStyle: TextStyle = LocalTextStyle.current,

    imageWidthFraction: Float = 1f,
    cornerRadius: Dp = 0.dp,
    showVideo: Boolean = false,
    onAction: (String, String, String?) -> Unit = { _, _, _ -> },
    videoTitle: String? = null,
    homeVideoAspectRatio: Float = 16f / 9f,
    exoPlayer: ExoPlayer? = null,
    videoSource: String? = null,

    categoryLeadingContent: (@Composable () -> Unit)? = null,

    bullets: List<String>? = emptyList(),
    bulletStyle: TextStyle = LocalTextStyle.current
) {

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (image, iconBadge, content) = createRefs()

        // Image or video, clipped with the corner radius
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Dimension.percent is measured against the parent, so the box always takes
                    // 90% of the block's width, centred by the start and end links.
                    // imageWidthFraction then applies inside that box: 0.5 gives an image 45% of
                    // the block's width.
                    width = Dimension.percent(0.9f)
                }
                .clip(RoundedCornerShape(cornerRadius))
        ) {
            // When showVideo is true, imageUrl is ignored. The same drawable is shown while the
            // image loads and when loading fails.
            if (!showVideo) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(imageWidthFraction)
                        .wrapContentHeight(),
                    placeholder = painterResource(R.drawable.ic_placeholder_temp),
                    error = painterResource(R.drawable.ic_placeholder_temp),
                    contentScale = ContentScale.FillWidth
                )
            } else {
                // A null videoTitle becomes an empty string. videoSource and exoPlayer are passed
                // on even when null.
                VideoSnippetBlock(
                    videoSource,
                    videoTitle ?: "",
                    exoPlayer,
                    homeVideoAspectRatio,
                    onAction
                )
            }
        }

        // Icon badge pinned to the bottom-start corner of the image
        Box(
            modifier = Modifier
                .constrainAs(iconBadge) {
                    // The badge is a sibling of the image box, so the corner clip does not cut it.
                    // It overlaps the image, so hiding it through alpha leaves the rest of the
                    // layout unchanged.
                    start.linkTo(image.start)
                    bottom.linkTo(image.bottom)
                }
                .size(32.dp)
                .alpha(if (showIconBadge) 1f else 0f)
                .background(iconBackgroundColor)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(if (showIconBadge) 1f else 0f),
                tint = Color.White
            )
        }

        // Text content below the image
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(image.bottom)
                // The parent wraps its content, so linking to both image.bottom and parent.bottom
                // places the column directly under the image.
                bottom.linkTo(parent.bottom)
                start.linkTo(image.start)
                end.linkTo(image.end)
                // This is also a fraction of the parent, so the text column is 80% of the block's
                // width, centred between the image's edges.
                width = Dimension.percent(0.8f)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 8dp gap is added only with leading content, so without it the category
                // starts flush.
                if (categoryLeadingContent != null) {
                    categoryLeadingContent()
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    text = category,
                    style = categoryStyle
                )
                // This gap is always present, even when category or dateTime is empty.
                Spacer(Modifier.width(8.dp))
                Text(
                    text = dateTime,
                    style = dateTimeStyle
                )
            }

            Spacer(Modifier.height(12.dp))

            // No overflow is given, so a headline longer than two lines is clipped without an
            // ellipsis. The subtitle below uses an ellipsis instead.
            Text(
                text = headline,
                color = headlineColor,
                fontWeight = headlineFontWeight,
                fontFamily = headlineFontFamily,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
                onTextLayout = {},
                style = headlineStyle
            )

            // A null subtitle also drops its spacer. An empty string still adds the 12dp gap.
            if (subtitle != null) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    fontWeight = subtitleFontWeight,
                    fontFamily = subtitleFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    onTextLayout = {},
                    style = subtitleStyle
                )
            }

            // Null and empty lists are both skipped. The list gets 16dp of top padding rather than
            // the 12dp spacer used elsewhere.
            if (!bullets.isNullOrEmpty()) {
                BulletList(
                    Modifier.padding(top = 16.dp),
                    bullets.map { androidx.compose.ui.text.AnnotatedString(it) },
                    bulletStyle
                )
            }

            if (showComments) {
                Spacer(Modifier.height(12.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When commentCountStyle has an unspecified color, this Icon applies no tint
                    // and draws the drawable's own colors.
                    androidx.compose.material.Icon(
                        painter = painterResource(R.drawable.ic_comment_outlined),
                        contentDescription = "number of comments",
                        tint = commentCountStyle.color
                    )
                    // The count is shown unformatted, so 1200 appears as "1200".
                    AppText(
                        commentCount.toString(),
                        Modifier.padding(start = 8.dp),
                        textAlign = TextAlign.Start,
                        style = commentCountStyle
                    )
                }
            }
        }
    }
}
