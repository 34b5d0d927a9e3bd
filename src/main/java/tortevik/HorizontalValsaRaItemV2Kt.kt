/*
 * Renders one list item as a full-width column with a two-column header, then optional bullets, an
 * optional comment-count and date row, and an optional divider. In the header, the media box is
 * pinned to the top end at 35% of the width. The badge and category row is top-aligned with the
 * media and ends 16dp before it, and the headline sits below that row, ending at the media's
 * start. The media is chosen in this order: a video, then an image carousel, then a single image
 * with an optional play-icon overlay. Everything is driven by the parameters, and no state is
 * remembered between compositions.
 */
package tortevik

import a8.t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.exoplayer.f_2
import com.sylavel.prirovan.R
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import g2.j_2
import designsystem.components.ImageCarousel
import designsystem.components.StyledText
import q1.d_2
import app.ui.valsara.VideoPlayerBlock
import androidx.compose.ui.text.TextStyle as r0_2

/**
 * The style defaults read LocalTextStyle at the call site, so callers that pass no style inherit
 * the surrounding text style.
 */
@Composable
fun HorizontalValsaRaItemV2(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    imageDescription: String?,
    showPlayIcon: Boolean,
    playIconRes: Int = R.drawable.play_sharp_filled,
    playIconBackground: Color = Color.Unspecified,
    headline: String,
    category: String,
    commentCounts: String,
    dateTime: String,
    headlineStyle: r0_2 = LocalTextStyle.current,
    headlineColor: Color = Color.Unspecified,
    categoryStyle: r0_2 = LocalTextStyle.current,
    categoryColor: Color = Color.Unspecified,
    metaStyle: r0_2 = LocalTextStyle.current,
    metaColor: Color = Color.Unspecified,
    dateColor: Color = Color.Unspecified,
    cornerRadius: Dp = 12.dp,
    values: PaddingValues = PaddingValues(16.dp),
    badge: (@Composable () -> Unit)? = null,
    bulletItems: List<String>? = emptyList(),
    bulletStyle: r0_2 = LocalTextStyle.current,
    images: List<String>? = null,
    boldBullets: Boolean = false,
    isVideo: Boolean = false,
    videoUrl: String? = null,
    videoTitle: String? = null,
    player: f_2? = null,
    aspectRatio: Float = 16f / 9f,
    onPlayerEvent: (String, String, String?) -> Unit = NoOpStringTripleConsumer,
    showDivider: Boolean = true
) {
    // A null bulletItems becomes an empty list so that BulletList always gets a non-null list; the
    // display check further down still tests the raw parameter, and it treats null and empty the
    // same way.
    val bulletItemList = bulletItems ?: emptyList()

    // Padding is always resolved left-to-right, whatever the layout direction.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight().padding(
            start = values.calculateStartPadding(LayoutDirection.Ltr),
            top = values.calculateTopPadding(),
            end = values.calculateEndPadding(LayoutDirection.Ltr),
            bottom = values.calculateBottomPadding()
        )
    ) {
        // Image on the end side, category row and headline beside it
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // imageRef is handed to both the category and headline constraint objects, so moving
            // or resizing the media moves the category row's top and end and the headline's end
            // with it.
            val (imageRef, categoryRef, headlineRef) = createRefs()

            // Image area with optional icon overlay
            Box(
                modifier = Modifier
                    .constrainAs(imageRef, CenterBiasConstraints)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // The video path wins only when the URL is non-blank; a video flag with a null or
                // blank URL falls through to the images or the single image, and a null title is
                // passed on as an empty string.
                if (isVideo && !videoUrl.isNullOrBlank()) {
                    VideoPlayerBlock(videoUrl, videoTitle ?: "", player, aspectRatio, onPlayerEvent)
                } else if (!images.isNullOrEmpty()) {
                    // Reached only when the video path is skipped and images has at least one
                    // entry; the same placeholder resource is passed for both the loading and the
                    // error states.
                    ImageCarousel(
                        images = images,
                        cornerRadius = cornerRadius.value,
                        imageScale = ContentScale.FillWidth,
                        imageAlternativeDescription = imageDescription,
                        imagePlaceholderResourceId = d_2.c(R.drawable.nca_placeholder),
                        imageErrorPlaceholderResourceId = d_2.c(R.drawable.nca_placeholder),
                        fitToCardWidth = false
                    )
                } else {
                    // Fallback when there is neither a video nor an image list; imageUrl is passed
                    // as the model unchanged, even when it is null.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        t_2.d(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(cornerRadius)),
                            contentScale = ContentScale.FillWidth,
                            placeholder = d_2.c(R.drawable.nca_placeholder),
                            error = d_2.c(R.drawable.nca_placeholder)
                        )
                        // Declared after the image inside the same Box, so it draws on top of it
                        // as a 32dp square in the bottom-start corner.
                        if (showPlayIcon) {
                            Box(
                                modifier = Modifier.align(Alignment.BottomStart).size(32.dp).background(playIconBackground)
                            ) {
                                // imageDescription becomes the icon's content description, while
                                // the image above is given none; the icon is tinted white over
                                // playIconBackground.
                                Icon(
                                    d_2.c(playIconRes),
                                    imageDescription,
                                    Modifier.align(Alignment.Center),
                                    Color.White
                                )
                            }
                        }
                    }
                }
            }

            // Badge and category row
            Row(
                modifier = Modifier.constrainAs(categoryRef, BelowHeaderConstraints(imageRef)),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is laid out only when supplied, with a 3dp top offset matching the
                // category text; when both are present, they are spaced 8dp apart.
                if (badge != null) {
                    Box(modifier = Modifier.padding(top = 3.dp)) {
                        badge()
                    }
                }
                // An empty category omits the text entirely; weight(1f, fill = false) lets a long
                // category shrink into the space left after the badge instead of taking a fixed
                // share, and maxLines = 1 keeps the row to one line.
                if (category.isNotEmpty()) {
                    StyledText(
                        text = category,
                        modifier = Modifier.weight(1f, fill = false).padding(top = 3.dp),
                        color = categoryColor,
                        textAlign = j_2.f(),
                        overflow = g2.t_2.b(),
                        maxLines = 1,
                        onTextLayout = NoOpLayoutCoordinatesConsumer,
                        style = categoryStyle
                    )
                }
            }

            // The headline's width fills the span from the parent start to the image start, and
            // the 16dp end padding leaves a gap before the media.
            StyledText(
                text = headline,
                modifier = Modifier
                    .constrainAs(headlineRef, BetweenHeaderConstraints(categoryRef, imageRef))
                    .padding(top = 4.dp, end = 16.dp),
                color = headlineColor,
                textAlign = j_2.f(),
                softWrap = true,
                onTextLayout = NoOpNodeCoordinatesConsumer,
                style = headlineStyle
            )
        }

        // Bullet list
        if (!bulletItems.isNullOrEmpty()) {
            // Shown only when the original list is non-null and non-empty, 12dp below the header.
            BulletList(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                items = bulletItemList,
                style = bulletStyle,
                boldBullets = boldBullets
            )
        }

        // Comment count and date time row
        if (commentCounts.toIntOrNull()?.let { it > 0 } == true || dateTime.isNotBlank()) {
            // The row appears when the count parses to a positive integer or the date is
            // non-blank; for example, "0" with a blank date hides it, while "abc" with a non-blank
            // date shows it with the count falling back to 0.
            CommentCountDateRow(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                commentCount = commentCounts.toIntOrNull() ?: 0,
                dateTime = dateTime,
                textStyle = metaStyle,
                commentStyle = metaStyle,
                textColor = metaColor,
                commentColor = metaColor,
                dateColor = dateColor
            )
        }

        // Divider
        if (showDivider) HorizontalDivider(Modifier.padding(top = 12.dp), 0.5.dp, Color.LightGray)
    }
}
