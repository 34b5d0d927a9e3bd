/*
 * Renders a hero card with a category, a centred headline, an optional subtitle, bullets and
 * byline, an image or inline video, a play badge and a comment counter. The public entry picks a
 * phone or tablet layout from the smallest screen width, then passes its arguments through
 * unchanged. The phone variant stacks media over text in a ConstraintLayout; the tablet variant
 * splits one row into equal text and media halves. Both layouts share the same private helpers for
 * the text stack, the media slot, the play badge and the comments line, so a change to any helper
 * shows up in both layouts.
 */
package tortevik

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import colors.bylineTextColor
import colors.commentsIconColor
import com.sylavel.prirovan.R
import app.comments.report.isDarkTheme
import app.ui.video.VideoSnippetBlock
import valsara.BulletList
import java.util.Locale

@Composable
fun CenteredHeroBlockV2(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showPlayIcon: Boolean,
    showComments: Boolean = false,
    @DrawableRes playIconRes: Int = R.drawable.play_sharp_filled,
    playIconBackgroundColor: Color = Color.Unspecified,
    headline: String,
    category: String,
    subtitle: String? = null,
    commentsCount: Int = 0,
    commentsText: String? = null,
    headlineStyle: TextStyle = LocalTextStyle.current,
    headlineColor: Color = Color.Unspecified,
    headlineFontFamily: FontFamily? = null,
    headlineFontWeight: FontWeight? = null,
    categoryStyle: TextStyle = LocalTextStyle.current,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    subtitleColor: Color = Color.Unspecified,
    subtitleFontFamily: FontFamily? = null,
    subtitleFontWeight: FontWeight? = null,
    commentsStyle: TextStyle = LocalTextStyle.current,
    secondaryTextStyle: TextStyle = LocalTextStyle.current,
    imageWidthFraction: Float = 1f,
    cornerRadius: Dp = 12.dp,
    showVideo: Boolean = false,
    onVideoEvent: (String, String, String?) -> Unit = { _, _, _ -> },
    videoId: String? = null,
    videoAspectRatio: Float = 16f / 9f,
    player: ExoPlayer? = null,
    videoUrl: String? = null,
    categoryIcon: (@Composable () -> Unit)? = null,
    bulletPoints: List<String> = emptyList(),
    bulletPointStyle: TextStyle = LocalTextStyle.current,
    author: String? = null,
    authorFontFamily: FontFamily? = null,
    isTablet: Boolean = isTabletDevice()
) {
    // isTablet defaults to isTabletDevice(), so the check runs in the caller's composition unless
    // the caller overrides it; imageWidthFraction is forwarded only on the phone branch, because
    // the tablet media panel always takes half the row.
    if (isTablet) {
        CenteredHeroBlockV2Tablet(
            modifier = modifier,
            imageUrl = imageUrl,
            showPlayIcon = showPlayIcon,
            showComments = showComments,
            playIconRes = playIconRes,
            playIconBackgroundColor = playIconBackgroundColor,
            headline = headline,
            category = category,
            subtitle = subtitle,
            commentsCount = commentsCount,
            commentsText = commentsText,
            headlineStyle = headlineStyle,
            headlineColor = headlineColor,
            headlineFontFamily = headlineFontFamily,
            headlineFontWeight = headlineFontWeight,
            categoryStyle = categoryStyle,
            subtitleStyle = subtitleStyle,
            subtitleColor = subtitleColor,
            subtitleFontFamily = subtitleFontFamily,
            subtitleFontWeight = subtitleFontWeight,
            commentsStyle = commentsStyle,
            cornerRadius = cornerRadius,
            showVideo = showVideo,
            onVideoEvent = onVideoEvent,
            videoId = videoId,
            videoAspectRatio = videoAspectRatio,
            player = player,
            videoUrl = videoUrl,
            categoryIcon = categoryIcon,
            bulletPoints = bulletPoints,
            bulletPointStyle = bulletPointStyle,
            author = author,
            authorFontFamily = authorFontFamily
        )
    } else {
        CenteredHeroBlockV2Phone(
            modifier = modifier,
            imageUrl = imageUrl,
            showPlayIcon = showPlayIcon,
            showComments = showComments,
            playIconRes = playIconRes,
            playIconBackgroundColor = playIconBackgroundColor,
            headline = headline,
            category = category,
            subtitle = subtitle,
            commentsCount = commentsCount,
            commentsText = commentsText,
            headlineStyle = headlineStyle,
            headlineColor = headlineColor,
            headlineFontFamily = headlineFontFamily,
            headlineFontWeight = headlineFontWeight,
            categoryStyle = categoryStyle,
            subtitleStyle = subtitleStyle,
            subtitleColor = subtitleColor,
            subtitleFontFamily = subtitleFontFamily,
            subtitleFontWeight = subtitleFontWeight,
            commentsStyle = commentsStyle,
            imageWidthFraction = imageWidthFraction,
            cornerRadius = cornerRadius,
            showVideo = showVideo,
            onVideoEvent = onVideoEvent,
            videoId = videoId,
            videoAspectRatio = videoAspectRatio,
            player = player,
            videoUrl = videoUrl,
            categoryIcon = categoryIcon,
            bulletPoints = bulletPoints,
            bulletPointStyle = bulletPointStyle,
            author = author,
            authorFontFamily = authorFontFamily
        )
    }
}

// Devices whose smallest width is at least 600dp are treated as tablets
@Composable
private fun isTabletDevice(): Boolean {
    // LocalConfiguration is read in composition, so a configuration change such as rotation or
    // resizing recomposes this and can switch layouts.
    val config = LocalConfiguration.current
    // smallestScreenWidthDp does not depend on orientation, so a device at 599 stays on the phone
    // layout in both orientations and one at 600 always gets the tablet layout.
    return config.smallestScreenWidthDp >= 600
}

@Composable
private fun textAreaBackgroundColor(): Color {
    // Gives the text area a solid backing that contrasts with the theme, so text stays readable
    // where it sits beside or below the media.
    return if (isDarkTheme()) Color.Black else Color.White
}

/**
 * Vertical layout: the media spans the top, the play badge sits on its lower-start corner and the
 * text panel runs full width underneath, with the whole card clipped to cornerRadius.
 */
@Composable
private fun CenteredHeroBlockV2Phone(
    modifier: Modifier,
    imageUrl: String,
    showPlayIcon: Boolean,
    showComments: Boolean,
    @DrawableRes playIconRes: Int,
    playIconBackgroundColor: Color,
    headline: String,
    category: String,
    subtitle: String?,
    commentsCount: Int,
    commentsText: String?,
    headlineStyle: TextStyle,
    headlineColor: Color,
    headlineFontFamily: FontFamily?,
    headlineFontWeight: FontWeight?,
    categoryStyle: TextStyle,
    subtitleStyle: TextStyle,
    subtitleColor: Color,
    subtitleFontFamily: FontFamily?,
    subtitleFontWeight: FontWeight?,
    commentsStyle: TextStyle,
    imageWidthFraction: Float,
    cornerRadius: Dp,
    showVideo: Boolean,
    onVideoEvent: (String, String, String?) -> Unit,
    videoId: String?,
    videoAspectRatio: Float,
    player: ExoPlayer?,
    videoUrl: String?,
    categoryIcon: (@Composable () -> Unit)?,
    bulletPoints: List<String>,
    bulletPointStyle: TextStyle,
    author: String?,
    authorFontFamily: FontFamily?
) {
    // The clip is applied after fillMaxWidth, so the rounded corners cut the image and the text
    // panel together at the card's outer edge.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
    ) {
        // Three references are enough: the text area and the badge are positioned only against the
        // media box and the parent.
        val (image, playIcon, textArea) = createRefs()

        // Image (or video) on top
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
        ) {
            // The wrapper Box wraps its content and is linked to both parent edges, so a fraction
            // below 1 centres the media; on a 400dp card, 0.8 gives a 320dp image with 40dp on
            // each side.
            ImageBlock(
                modifier = Modifier
                    .fillMaxWidth(imageWidthFraction)
                    .wrapContentHeight(),
                imageUrl = imageUrl,
                contentScale = ContentScale.FillWidth,
                showVideo = showVideo,
                onVideoEvent = onVideoEvent,
                videoId = videoId,
                videoAspectRatio = videoAspectRatio,
                player = player,
                videoUrl = videoUrl
            )
        }

        // Play icon pinned to the image's bottom-start corner
        PlayIconOverlay(
            modifier = Modifier.constrainAs(playIcon) {
                // Links to the wrapper Box rather than the parent, so when the image is narrowed
                // and centred the badge follows the image's own corner.
                start.linkTo(image.start)
                bottom.linkTo(image.bottom)
            },
            visible = showPlayIcon,
            iconRes = playIconRes,
            backgroundColor = playIconBackgroundColor
        )

        // Text area below the image
        Column(
            modifier = Modifier
                .background(
                    textAreaBackgroundColor(),
                    RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius)
                )
                .constrainAs(textArea) {
                    // Starting at image.bottom with fillToConstraints makes the panel as wide as
                    // the card even when the image is narrower; the background is applied before
                    // padding, so it fills the padded edges too.
                    top.linkTo(image.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top gap between the media and the category row, placed inside the panel so it takes
            // the panel's background colour.
            Spacer(Modifier.height(12.dp))
            // The byline colour comes from the shared bylineTextColor() helper and is not one of
            // the block's parameters, so callers cannot change it here.
            TextInfoContent(
                headline = headline,
                category = category,
                subtitle = subtitle,
                headlineStyle = headlineStyle,
                headlineColor = headlineColor,
                headlineFontFamily = headlineFontFamily,
                headlineFontWeight = headlineFontWeight,
                categoryStyle = categoryStyle,
                subtitleStyle = subtitleStyle,
                subtitleColor = subtitleColor,
                subtitleFontFamily = subtitleFontFamily,
                subtitleFontWeight = subtitleFontWeight,
                categoryIcon = categoryIcon,
                bulletPoints = bulletPoints,
                bulletPointStyle = bulletPointStyle,
                author = author,
                authorFontFamily = authorFontFamily,
                authorColor = bylineTextColor()
            )

            // This spacer is laid out even when CommentsBlock draws nothing, so the panel keeps
            // 12dp of extra space below the text in that case.
            Spacer(Modifier.height(12.dp))
            // CommentsBlock gets the top padding only when it actually renders, because it returns
            // without emitting anything when hidden or empty.
            CommentsBlock(
                showComments = showComments,
                commentsCount = commentsCount,
                textStyle = commentsStyle,
                commentsText = commentsText,
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }
}

/**
 * Horizontal layout: the text column and the media panel each take half the width through
 * weight(1f), and the row height depends on whether video is shown.
 */
@Composable
private fun CenteredHeroBlockV2Tablet(
    modifier: Modifier,
    imageUrl: String,
    showPlayIcon: Boolean,
    showComments: Boolean,
    @DrawableRes playIconRes: Int,
    playIconBackgroundColor: Color,
    headline: String,
    category: String,
    subtitle: String?,
    commentsCount: Int,
    commentsText: String?,
    headlineStyle: TextStyle,
    headlineColor: Color,
    headlineFontFamily: FontFamily?,
    headlineFontWeight: FontWeight?,
    categoryStyle: TextStyle,
    subtitleStyle: TextStyle,
    subtitleColor: Color,
    subtitleFontFamily: FontFamily?,
    subtitleFontWeight: FontWeight?,
    commentsStyle: TextStyle,
    cornerRadius: Dp,
    showVideo: Boolean,
    onVideoEvent: (String, String, String?) -> Unit,
    videoId: String?,
    videoAspectRatio: Float,
    player: ExoPlayer?,
    videoUrl: String?,
    categoryIcon: (@Composable () -> Unit)?,
    bulletPoints: List<String>,
    bulletPointStyle: TextStyle,
    author: String?,
    authorFontFamily: FontFamily?
) {
    // BoxWithConstraints is used so that maxWidth is available to work out a fixed row height
    // before the Row is measured.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // With video, the row height follows the video's aspect ratio on half the width
        val heightModifier = if (showVideo) {
            // The media panel is half of maxWidth, so the row gets the height a video of that
            // ratio needs at that width; with maxWidth 800dp and 16:9, 800 / 2 / 1.778 gives
            // 225dp.
            Modifier.height(maxWidth / 2f / videoAspectRatio)
        } else {
            // Without video, the row is sized from its children's minimum intrinsic heights, and
            // both halves use fillMaxHeight, so the image panel matches the text column's height.
            Modifier.height(IntrinsicSize.Min)
        }
        // The row clip rounds all four outer corners, while the text column's own background
        // rounds only its bottom-start corner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(heightModifier)
                .clip(RoundedCornerShape(cornerRadius))
        ) {
            // Text column on the left
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(textAreaBackgroundColor(), RoundedCornerShape(bottomStart = cornerRadius))
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This column's spacedBy(12.dp) adds to the fixed spacers inside TextInfoContent,
                // so the tablet gaps between children are wider than on the phone.
                TextInfoContent(
                    headline = headline,
                    category = category,
                    subtitle = subtitle,
                    headlineStyle = headlineStyle,
                    headlineColor = headlineColor,
                    headlineFontFamily = headlineFontFamily,
                    headlineFontWeight = headlineFontWeight,
                    categoryStyle = categoryStyle,
                    subtitleStyle = subtitleStyle,
                    subtitleColor = subtitleColor,
                    subtitleFontFamily = subtitleFontFamily,
                    subtitleFontWeight = subtitleFontWeight,
                    categoryIcon = categoryIcon,
                    bulletPoints = bulletPoints,
                    bulletPointStyle = bulletPointStyle,
                    author = author,
                    authorFontFamily = authorFontFamily,
                    authorColor = bylineTextColor()
                )
                // No spacer or padding is needed before this call, because the column's
                // arrangement already inserts the 12dp gap.
                CommentsBlock(
                    showComments = showComments,
                    commentsCount = commentsCount,
                    textStyle = commentsStyle,
                    commentsText = commentsText
                )
            }

            // Image panel on the right
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // Crop fills the half-width panel at whatever height the row got, cutting off
                // overflow instead of letting the image set its own height as FillWidth does on
                // the phone.
                ImageBlock(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = imageUrl,
                    contentScale = ContentScale.Crop,
                    showVideo = showVideo,
                    onVideoEvent = onVideoEvent,
                    videoId = videoId,
                    videoAspectRatio = videoAspectRatio,
                    player = player,
                    videoUrl = videoUrl
                )
                // Declared after ImageBlock in the same Box, so it draws on top of the image or
                // video at the panel's bottom-start corner.
                PlayIconOverlay(
                    modifier = Modifier.align(Alignment.BottomStart),
                    visible = showPlayIcon,
                    iconRes = playIconRes,
                    backgroundColor = playIconBackgroundColor
                )
            }
        }
    }
}

/**
 * Emits its items straight into the caller's Column without a wrapper, so the caller's
 * horizontalAlignment and arrangement apply to each piece; bulletPoints is nullable here although
 * both callers pass a non-null list.
 */
@Composable
private fun TextInfoContent(
    headline: String,
    category: String,
    subtitle: String?,
    headlineStyle: TextStyle,
    headlineColor: Color,
    headlineFontFamily: FontFamily?,
    headlineFontWeight: FontWeight?,
    categoryStyle: TextStyle,
    subtitleStyle: TextStyle,
    subtitleColor: Color,
    subtitleFontFamily: FontFamily?,
    subtitleFontWeight: FontWeight?,
    categoryIcon: (@Composable () -> Unit)?,
    bulletPoints: List<String>?,
    bulletPointStyle: TextStyle,
    author: String?,
    authorFontFamily: FontFamily?,
    authorColor: Color
) {
    // Category row with optional leading icon
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon and its 8dp gap are added together, so a missing icon leaves the category text
        // with no leading space.
        if (categoryIcon != null) {
            categoryIcon()
            Spacer(Modifier.width(8.dp))
        }
        Text(text = category, style = categoryStyle)
    }
    Spacer(Modifier.height(12.dp))

    // Explicit color, weight and family arguments take precedence over the matching fields in
    // headlineStyle; Color.Unspecified and null leave the style's own values in effect.
    Text(
        text = headline,
        color = headlineColor,
        fontWeight = headlineFontWeight,
        fontFamily = headlineFontFamily,
        textAlign = TextAlign.Center,
        softWrap = true,
        onTextLayout = {},
        style = headlineStyle
    )

    // The spacer is inside the let, so a null subtitle removes the gap as well and the headline
    // keeps no trailing space; an empty string still renders both.
    subtitle?.let {
        Spacer(Modifier.height(12.dp))
        Text(
            text = it,
            color = subtitleColor,
            fontWeight = subtitleFontWeight,
            fontFamily = subtitleFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            onTextLayout = {},
            style = subtitleStyle
        )
    }

    // isNullOrEmpty handles both a null list and an empty one, so BulletList is only composed when
    // at least one entry exists.
    if (!bulletPoints.isNullOrEmpty()) {
        // Each plain string is wrapped as an AnnotatedString without any spans, so the entries
        // carry no inline styling.
        BulletList(Modifier.padding(top = 16.dp), bulletPoints.map { AnnotatedString(it) }, bulletPointStyle)
    }

    // takeIf drops an empty author, but a whitespace-only one passes, so "  " would still produce
    // the prefix followed by blanks.
    author?.takeIf { it.isNotEmpty() }?.let { byline ->
        Spacer(Modifier.height(12.dp))
        // The name is upper-cased with Locale.ROOT so the result does not change with the device
        // language; "news desk" becomes "By NEWS DESK".
        Text(
            text = "By " + byline.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            color = authorColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = authorFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows exactly one of a remote image or an inline video player, chosen by showVideo, and applies
 * the caller's modifier to whichever one is shown.
 */
@Composable
private fun ImageBlock(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentScale: ContentScale = ContentScale.Crop,
    showVideo: Boolean,
    onVideoEvent: (String, String, String?) -> Unit,
    videoId: String?,
    videoAspectRatio: Float,
    player: ExoPlayer?,
    videoUrl: String?
) {
    // When showVideo is false, every video argument is ignored and only imageUrl is used.
    if (!showVideo) {
        // The same placeholder drawable is used for both the loading and the failure states, so a
        // failed load looks the same as one still in progress.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier,
            placeholder = painterResource(R.drawable.ic_placeholder_temp),
            error = painterResource(R.drawable.ic_placeholder_temp),
            contentScale = contentScale
        )
    } else {
        Box(modifier = modifier) {
            // A null videoId is turned into an empty string here, because the string parameter in
            // this position is required.
            VideoSnippetBlock(videoUrl, videoId ?: "", player, videoAspectRatio, onVideoEvent)
        }
    }
}

/**
 * Always takes up a 32dp square, even when hidden, so the phone layout's playIcon reference stays
 * valid and the positions around it do not shift.
 */
@Composable
private fun PlayIconOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean,
    @DrawableRes iconRes: Int,
    backgroundColor: Color
) {
    // A small square with the play icon, hidden via alpha when not visible
    Box(
        modifier = modifier
            .size(32.dp)
            .alpha(if (visible) 1f else 0f)
            .background(backgroundColor)
    ) {
        // White tint is fixed, so backgroundColor must contrast with white for the icon to show;
        // the icon is centred in the square.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(if (visible) 1f else 0f),
            tint = Color.White
        )
    }
}

/**
 * Renders the comments line only when the caller enables it and there is something to show.
 */
@Composable
private fun CommentsBlock(
    showComments: Boolean,
    commentsCount: Int,
    textStyle: TextStyle,
    commentsText: String?,
    modifier: Modifier = Modifier
) {
    // Either source counts: a count of 3 with null text, or a count of 0 with non-blank text, both
    // pass, while 0 with "  " does not.
    val hasComments = commentsCount > 0 || !commentsText.isNullOrBlank()
    // With showComments false, nothing is emitted even when the count is positive.
    if (showComments && hasComments) {
        val iconColor = commentsIconColor()
        // The border reuses the icon colour and the text colour comes from textStyle; null text is
        // passed as an empty string.
        CommentCount(
            modifier = modifier.fillMaxWidth(),
            count = commentsCount,
            text = commentsText ?: "",
            textStyle = textStyle,
            textColor = textStyle.color,
            iconColor = iconColor,
            borderColor = iconColor
        )
    }
}
