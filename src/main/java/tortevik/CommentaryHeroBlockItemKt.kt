/*
 * Renders an opinion-style card as one ConstraintLayout column: an optional top slot, a media
 * area, an author row, a quoted headline, then optional commentary, bullet list and comment/time
 * row, closed by a divider. The media is chosen in priority order: video, multi-image slider, then
 * a single image. Each optional text block links its top to the bottom of the nearest block above
 * it that was actually composed. The same null/empty checks that decide whether a block appears
 * are repeated in the constraints, so the chain follows only the blocks present. A gradient image
 * fills the band from the media's bottom to the divider's top, behind the text blocks.
 */
package tortevik

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.sylavel.prirovan.R
import designsystem.components.ImageSliderWithDots
import designsystem.components.ScalableText
import androidx.compose.ui.text.AnnotatedString
import valsara.BulletList
import app.ui.valsara.VideoSnippetBlock

/**
 * Only imageUrl, imageDescription, headline, commentCounts and dateTime are required. imageUrl is
 * shown only when isVideo is false and imageUrls is null or empty. The video parameters are read
 * only when isVideo is true.
 */
@Composable
fun CommentaryHeroBlockItem(
    modifier: Modifier = Modifier,

    imageUrl: String,
    imageDescription: String?,

    headline: String,
    headlineStyle: TextStyle = LocalTextStyle.current,
    headlineColor: Color = Color.Unspecified,

    authorImageUrl: String? = null,
    authorSubtitle: String? = null,
    authorSubtitleStyle: TextStyle = LocalTextStyle.current,
    commentary: String? = null,
    commentaryStyle: TextStyle = LocalTextStyle.current,
    commentaryColor: Color = Color.Unspecified,
    commentCounts: String,
    commentCountsStyle: TextStyle = LocalTextStyle.current,
    commentCountsColor: Color = Color.Unspecified,
    dateTimeColor: Color = Color.Unspecified,
    dateTime: String,
    timeStyle: TextStyle = LocalTextStyle.current,
    timeColor: Color = Color.Unspecified,

    imageCornerRadius: Dp = 0.dp,

    isFeatured: Boolean = false,
    isTop: Boolean = false,
    topContent: (@Composable () -> Unit)? = null,

    contentPadding: PaddingValues = PaddingValues(16.dp),
    isVideo: Boolean = false,
    onVideoAction: (videoId: String, videoTitle: String, contentType: String?) -> Unit = { _, _, _ -> },
    videoTitle: String? = null,
    player: ExoPlayer? = null,
    videoAspectRatio: Float = 16f / 9f,
    videoId: String? = null,
    bulletPoints: List<String>? = emptyList(),
    bulletStyle: TextStyle = LocalTextStyle.current,
    imageUrls: List<String>? = null,
    @DrawableRes quoteIconRes: Int = R.drawable.icon_quote

) {
    // The four sides are unpacked from contentPadding and applied as an outer padding, so every
    // constrained child, including the gradient band and divider, sits inside it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = contentPadding.calculateBottomPadding()
            )
    ) {
        // the fifth reference is created but never constrained
        val (imageRef, authorRef, headlineRef, commentaryRef, extraRef, dividerRef, topRef, bulletRef, commentRef) =
            createRefs()
        // gradientRef is created apart from the destructured group and is constrained below to
        // span from imageRef down to dividerRef.
        val gradientRef = createRef()

        // top content block (if any)
        val hasTopSlot = isFeatured && isTop && topContent != null
        // The top slot needs all three conditions together. For example, isFeatured = true with
        // isTop = false shows nothing, even when topContent is set.
        if (hasTopSlot) {
            Column(
                Modifier
                    .constrainAs(topRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = 16.dp)
            ) { topContent?.invoke() }
        }

        // Media container. Only its top corners are rounded, so its square bottom edge meets the
        // gradient band flush.
        Box(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(topRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the media between parent start and end, while
                    // wrapContent lets the media's own measured height decide how tall it is.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .padding(0.dp)
                .clip(
                    shape = RoundedCornerShape(
                        topStart = imageCornerRadius,
                        topEnd = imageCornerRadius,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            // Video takes priority: when isVideo is true, imageUrls and imageUrl are ignored. A
            // null videoTitle is passed as an empty key, while videoId is passed unchanged as
            // subKey and may be null.
            if (isVideo) {
                VideoSnippetBlock(
                    subKey = videoId,
                    key = videoTitle ?: "",
                    exoPlayer = player,
                    aspectRatio = videoAspectRatio,
                    handleEvent = onVideoAction
                )
            } else if (!imageUrls.isNullOrEmpty()) {
                // Any non-null, non-empty imageUrls list goes to the slider, so a single-entry
                // list is shown here rather than through AsyncImage.
                ImageSliderWithDots(
                    imageUrls = imageUrls,
                    contentScale = ContentScale.FillWidth,
                    label = imageDescription,
                    cornerRadius = imageCornerRadius,
                    placeholder = painterResource(R.drawable.nca_placeholder),
                    error = painterResource(R.drawable.nca_placeholder)
                )
            } else {
                // Fallback single image. FillWidth combined with wrapContentHeight lets the
                // image's aspect ratio set the media height. One placeholder drawable serves both
                // the loading and the error state.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = imageDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    placeholder = painterResource(R.drawable.nca_placeholder),
                    error = painterResource(R.drawable.nca_placeholder),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        // Both vertical edges are linked and the height uses fillToConstraints, so the band
        // stretches from the media's bottom to the divider's top, whatever blocks lie between. Its
        // bottom corners take imageCornerRadius and complete the rounded outline begun by the
        // media's top corners. It is declared before the author row and text blocks, so those draw
        // over it.
        Box(
            modifier = Modifier
                .constrainAs(gradientRef) {
                    top.linkTo(imageRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(dividerRef.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = imageCornerRadius,
                        bottomStart = imageCornerRadius
                    )
                )
        ) {
            // gradient
            Image(
                painter = painterResource(id = R.drawable.background_gradient),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }

        // Author block
        Row(
            modifier = Modifier
                .constrainAs(authorRef) {
                    // The author row sits directly under the media with 12dp side margins. Its
                    // extra 12dp top padding separates it from the media edge.
                    top.linkTo(imageRef.bottom)
                    start.linkTo(parent.start, margin = 12.dp)
                    end.linkTo(parent.end, margin = 12.dp)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is always composed. Coil shows the fallback painter when authorImageUrl
            // is null and the error painter when loading fails; here both are the same
            // placeholder.
            AsyncImage(
                model = authorImageUrl,
                contentDescription = "Author",
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.LightGray),
                placeholder = painterResource(R.drawable.nca_placeholder),
                error = painterResource(R.drawable.nca_placeholder),
                fallback = painterResource(R.drawable.nca_placeholder),
                contentScale = ContentScale.Crop
            )
            // The subtitle is skipped when it is null, empty or whitespace only, which leaves just
            // the avatar in the row.
            authorSubtitle?.let {
                if (it.isNotBlank()) {
                    ScalableText(
                        text = it,
                        fontWeight = FontWeight.Bold,
                        style = authorSubtitleStyle
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(headlineRef) {
                    top.linkTo(authorRef.bottom)
                    start.linkTo(parent.start, margin = 12.dp)
                    end.linkTo(parent.end, margin = 12.dp)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 8.dp)
        ) {
            // The quote icon is overlaid at the headline's top-start corner. Its 4dp top padding
            // sits inside the 24dp size, which nudges the glyph down toward the first text line.
            Icon(
                painter = painterResource(id = quoteIconRes),
                contentDescription = "Opinion icon",
                modifier = Modifier
                    .size(24.dp)
                    .padding(top = 4.dp)
                    .align(Alignment.TopStart),
                tint = Color.White
            )

            // Only the first headline line is indented by 28sp, so it starts past the 24dp icon.
            // Later lines use restLine 0 and run under the icon at full width. Copying
            // headlineStyle keeps the caller's other style settings.
            ScalableText(
                text = headline,
                color = headlineColor,
                textAlign = TextAlign.Start,
                onTextLayout = {},
                style = headlineStyle.copy(textIndent = TextIndent(firstLine = 28.sp, restLine = 0.sp))
            )
        }
        // commentCounts arrives as text, and any non-numeric value, such as "12k" or an empty
        // string, becomes 0.
        val commentCountInt = commentCounts.toIntOrNull() ?: 0
        // The comment/time row is dropped only when there is no positive count and the date is
        // blank. Example: commentCounts "0" with dateTime "" gives false, while commentCounts "0"
        // with dateTime "2h" gives true, so the row still shows with a zero count.
        val hasCommentData = !(commentCountInt <= 0 && dateTime.isBlank())
        // Commentary is composed only for a non-null, non-empty string, and the later constraint
        // checks use commentary.isNullOrEmpty(), which matches this test. Whitespace-only
        // commentary therefore still appears.
        commentary?.takeIf { it.isNotEmpty() }?.let {
            // When neither the comment/time row nor the bullets follow, the commentary adds 12dp
            // of bottom padding, widening the gap above the divider. Otherwise the next block
            // supplies its own spacing.
            ScalableText(
                text = it,
                modifier = Modifier
                    .constrainAs(commentaryRef) {
                        top.linkTo(headlineRef.bottom)
                        start.linkTo(parent.start, margin = 12.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                        width = Dimension.fillToConstraints
                    }
                    .padding(
                        top = 8.dp,
                        bottom = if (!hasCommentData && bulletPoints.isNullOrEmpty()) 12.dp else 0.dp
                    ),
                color = commentaryColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = {},
                style = commentaryStyle
            )
        }

        // Bullets render only for a non-null, non-empty list. Each string is wrapped in a plain
        // AnnotatedString with no styling spans.
        if (!bulletPoints.isNullOrEmpty()) {
            BulletList(
                bullets = bulletPoints.map { AnnotatedString(it) },
                textStyle = bulletStyle,
                modifier = Modifier
                    .constrainAs(bulletRef) {
                        // Bullets hang below the commentary when it was composed, otherwise below
                        // the headline.
                        top.linkTo(if (!commentary.isNullOrEmpty()) commentaryRef.bottom else headlineRef.bottom)
                        start.linkTo(parent.start, margin = 12.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                        width = Dimension.fillToConstraints
                    }
                    .padding(top = 8.dp, bottom = 8.dp)
            )
        }

        if (hasCommentData) {
            CommentTimeBlockV2(
                modifier = Modifier
                    .constrainAs(commentRef) {
                        // Anchor priority is bullets, then commentary, then headline, mirroring
                        // which of those blocks were composed above. For example, with no bullets
                        // and null commentary, the row links to the headline.
                        top.linkTo(
                            if (!bulletPoints.isNullOrEmpty()) bulletRef.bottom
                            else if (!commentary.isNullOrEmpty()) commentaryRef.bottom
                            else headlineRef.bottom
                        )
                        start.linkTo(parent.start, margin = 12.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                    }
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                commentCount = commentCountInt,
                timeLabel = dateTime,
                countStyle = commentCountsStyle,
                timeStyle = timeStyle,
                countColor = commentCountsColor,
                timeColor = timeColor,
                labelColor = dateTimeColor
            )
        }

        // The divider closes the card below the last composed block, checking the comment row,
        // bullets, commentary and headline in that order. Because the gradient band's bottom links
        // to the divider's top, this also sets how far the gradient reaches.
        Divider(
            modifier = Modifier
                .constrainAs(dividerRef) {
                    top.linkTo(
                        if (hasCommentData) commentRef.bottom
                        else if (!bulletPoints.isNullOrEmpty()) bulletRef.bottom
                        else if (!commentary.isNullOrEmpty()) commentaryRef.bottom
                        else headlineRef.bottom
                    )
                    // Unlike the text blocks, the divider has no side margins, so it spans the
                    // full padded width.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 12.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}
