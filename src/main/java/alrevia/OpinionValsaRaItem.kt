/*
 * Renders one opinion list item: a media tile on the start side, a text column beside it, and an
 * optional divider underneath. The tile is either a remote image, with an optional video badge in
 * its bottom-start corner, or an inline video block driven by the caller's player and event
 * callback. The text column stacks an optional author avatar and publisher name, a quote icon with
 * the headline, and then an optional subtitle, bullet list and comment-count/time row.
 * StartAlignedConstraint and StartToEndConstraint split the row width between the tile and the
 * text.
 */
package alrevia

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.sylavel.taldatia.topstories.R
import androidx.compose.ui.text.AnnotatedString
import app.ui.video.VideoSnippetBlock
import commonui.composables.CommentTimeBlock
import valsara.BulletList
import designsystem.components.ScalableText
import theme.AvatarBackgroundColor

/**
 * Boolean flags choose which optional parts appear; nullable texts (subtitle, authorImageUrl,
 * publisherName) hide their part when null, and every style defaults to the ambient
 * LocalTextStyle.
 */
@Composable
fun OpinionValsaRaItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    isVideo: Boolean,
    showComments: Boolean,
    headlineIcon: Int = R.drawable.play_sharp_filled,
    iconBackgroundColor: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentsCount: Int,
    lastModified: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subHeadingStyle: TextStyle = LocalTextStyle.current,
    lastModStyle: TextStyle = LocalTextStyle.current,
    commentsCountStyle: TextStyle = LocalTextStyle.current,
    imageSize: Float = 0.3f,
    imageRoundCorner: Dp = 8.dp,
    showVideoPlayer: Boolean = false,
    onPlayerEvent: (String, String, String?) -> Unit = NoOpTriConsumer,
    videoTitle: String? = null,
    playerManager: ExoPlayer? = null,
    videoId: String? = null,
    aspectRatio: Float = 16 / 9f,
    contentSpacing: Dp = 32.dp,
    authorImageUrl: String? = null,
    publisherName: String? = null,
    publisherNameStyle: TextStyle = LocalTextStyle.current,
    quoteIcon: Int = R.drawable.icon_quote,
    bodyItems: List<String>? = emptyList(),
    bodyStyle: TextStyle = LocalTextStyle.current,
    showItemDivider: Boolean = true
) {
    // The 12dp vertical padding spaces stacked items, and the divider below sits inside this
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .wrapContentHeight()
    ) {
        // Image (or video player) on the start side, text content placed after it
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Only two references exist: the media tile and the text column that is chained to its
            // end.
            val (textColumn, image) = createRefs()

            // The tile's width is imageSize as a fraction of the parent: with the default 0.3 and
            // a 360dp parent it is 108dp. remember keyed on imageSize keeps one constraint object
            // across recompositions until the fraction changes.
            Box(
                modifier = Modifier
                    .constrainAs(image, remember(imageSize) { StartAlignedConstraint(imageSize) })
                    .clip(RoundedCornerShape(imageRoundCorner))
            ) {
                // The player branch replaces the image entirely, so imageUrl, isVideo and the
                // badge are ignored while showVideoPlayer is true.
                if (!showVideoPlayer) {
                    // The placeholder drawable is used both while loading and on failure.
                    // FillWidth scales the image to the tile's width, so its height follows the
                    // source aspect ratio.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(imageRoundCorner)),
                        placeholder = painterResource(R.drawable.ic_placeholder_temp),
                        error = painterResource(R.drawable.ic_placeholder_temp),
                        contentScale = ContentScale.FillWidth
                    )
                    // The badge appears only on the static image, marking the item as video
                    // content.
                    if (isVideo) {
                        // Only the bottom-start corner is rounded, with imageRoundCorner, so the
                        // 32dp badge follows the tile's clipped corner.
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(
                                    iconBackgroundColor,
                                    RoundedCornerShape(bottomStart = imageRoundCorner)
                                )
                                .align(Alignment.BottomStart)
                        ) {
                            Icon(
                                painter = painterResource(headlineIcon),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center),
                                tint = Color.White
                            )
                        }
                    }
                } else {
                    // A null videoTitle is passed as an empty string, and videoId and
                    // playerManager are passed through even when null.
                    VideoSnippetBlock(
                        videoId,
                        videoTitle ?: "",
                        playerManager,
                        aspectRatio,
                        onPlayerEvent
                    )
                }
            }

            // The column starts contentSpacing after the tile's end and fills up to the parent's
            // end. With a 360dp parent, the default 108dp tile and 32dp spacing, it gets 220dp.
            Column(
                modifier = Modifier
                    .constrainAs(
                        textColumn,
                        remember(image, contentSpacing) { StartToEndConstraint(image, contentSpacing) }
                    )
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // If both authorImageUrl and publisherName are null, this row is empty, but the
                // 12dp spacer after it still shows.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar is a 24dp circle, since RoundedCornerShape(100) rounds by 100
                    // percent. AvatarBackgroundColor shows behind it while the image loads.
                    if (authorImageUrl != null) {
                        Box(
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .clip(RoundedCornerShape(100))
                                    .background(AvatarBackgroundColor)
                        ) {
                            AsyncImage(
                                model = authorImageUrl,
                                contentDescription = "Author",
                                placeholder = painterResource(R.drawable.ic_placeholder_temp),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        // This gap exists only with an avatar, so a publisher name with no avatar
                        // starts flush at the column's start.
                        Spacer(
                            modifier = Modifier.width(12.dp)
                        )
                    }
                    if (publisherName != null) {
                        ScalableText(
                            text = publisherName,
                            fontWeight = FontWeight.Normal,
                            textStyle = publisherNameStyle
                        )
                    }
                }

                // This spacer is always present and separates the author row from the headline.
                Spacer(
                    modifier =
                        Modifier
                            .height(12.dp)
                )

                // Top alignment keeps the 18dp quote icon beside the headline's first line when
                // the headline wraps.
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(quoteIcon),
                        contentDescription = "Opinion quotation icon",
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    // softWrap lets a long headline wrap within the width left after the icon and
                    // its 12dp gap.
                    ScalableText(
                        text = headline,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        softWrap = true,
                        textStyle = headlineStyle
                    )
                }

                // The spacer sits inside the null check, so a missing subtitle leaves no extra
                // gap.
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    ScalableText(
                        text = subtitle,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = NoOpUnitLambda,
                        textStyle = subHeadingStyle
                    )
                }

                // isNullOrEmpty skips both null and empty lists and smart-casts bodyItems to
                // non-null for the map below.
                if (!bodyItems.isNullOrEmpty()) {
                    // Each string becomes an unstyled AnnotatedString, so bodyStyle sets the look
                    // of every bullet.
                    BulletList(
                        modifier =
                            Modifier
                                .padding(top = 16.dp),
                        bullets = bodyItems.map { AnnotatedString(it) },
                        textStyle = bodyStyle
                    )
                }
                // The comment count and time row is shown only when showComments is true.
                if (showComments) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // The text colours are read from the two styles, so a style without a colour
                    // passes that unset colour on to the block.
                    CommentTimeBlock(
                        commentCount = commentsCount,
                        timeLabel = lastModified,
                        countTextStyle = commentsCountStyle,
                        timeTextStyle = lastModStyle,
                        countTextColor = commentsCountStyle.color,
                        timeTextColor = lastModStyle.color
                    )
                }
            }
        }

        // The divider sits under the whole ConstraintLayout and spans the width of both the tile
        // and the text.
        if (showItemDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 0.5.dp,
                color = Color.LightGray
            )
        }
    }
}
