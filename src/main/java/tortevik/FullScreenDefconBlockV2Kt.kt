/*
 * Defines shared white text styles and sample timeline and bullet data, plus a composable that
 * builds a full-width padded card. It loads its image with Coil and hands that painter, with the
 * text, styles, colors, bullets and video arguments, to DefconCardContent. Colors are converted to
 * ARGB Long and bullets to plain strings on the way.
 */
package tortevik

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.ui.graphics.toArgb
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import valsara.DefconCardContent

/**
 * The composable takes required style parameters with these same names, which shadow these values
 * inside it, so callers pass these values explicitly.
 */
val headlineStyle: TextStyle = TextStyle(
	color = Color.White,
	fontSize = 28.sp,
	fontWeight = FontWeight.Bold
)

val standFirstStyle: TextStyle = TextStyle(
	color = Color.White.copy(alpha = 0.7f),
	fontSize = 12.sp
)

val commentBlockContentStyle: TextStyle = TextStyle(
	color = Color.White.copy(alpha = 0.9f),
	fontSize = 14.sp
)

val bulletItemTextStyle: TextStyle = TextStyle(
	color = Color.White,
	fontSize = 16.sp
)

val categoryStyle: TextStyle = TextStyle(
	color = Color.White,
	fontSize = 12.sp,
	fontWeight = FontWeight.SemiBold
)

val dateTimeStyle: TextStyle = TextStyle(
	color = Color.White,
	fontSize = 12.sp
)

/**
 * Each pair holds a headline and its time-of-day label for previews.
 */
val timelineEvents = listOf(
	"First timeline event headline for preview" to "10:00 AM",
	"Second timeline event headline for preview which might be longer" to "10:15 AM",
	"Third timeline event that should be partially visible" to "10:30 AM",
	"Fourth timeline event" to "10:45 AM"
)

/**
 * A composable lambda that emits nothing.
 */
val defaultOnItemClick: @Composable () -> Unit = {}

/**
 * Only the plain text of these strings reaches the card, because the composable maps bullets to
 * their text and drops any span styling.
 */
val bulletPoints = listOf(
	AnnotatedString("First bullet point for preview"),
	AnnotatedString("Second bullet point that might span multiple lines to show wrapping"),
	AnnotatedString("Third interesting point about the story")
)

@Composable
fun FullScreenDefconBlockV2(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    headline: String,
    headlineStyle: TextStyle,
    category: String?,
    categoryStyle: TextStyle,
    standFirst: String,
    standFirstStyle: TextStyle,
    standFirstMaxLines: Int,
    commentBlockContentStyle: TextStyle,
    backgroundColor: Color,
    textColor: Color,
    dateTime: String,
    commentBlockContent: (@Composable () -> Unit)?,
    bulletItems: List<AnnotatedString>?,
    bulletItemTextStyle: TextStyle,
    isLive: Boolean = false,
    onLinkClick: (String, String, String?) -> Unit = { _, _, _ -> },
    videoUrl: String? = null,
    player: ExoPlayer? = null,
    aspectRatio: Float = 16f / 9f,
    videoThumbnailUrl: String? = null,
    isMuted: Boolean = false,
    videoOverlay: (@Composable () -> Unit)? = null,
    videoWidth: Int? = null,
    videoHeight: Int? = null,
    placeholderResId: Int,
) {
	// The context builds the image request, and the same placeholder resource also covers the
	// loading and failed-load states.
	val context = LocalContext.current
	// A blank or missing image URL loads the placeholder drawable instead
	val painter = rememberAsyncImagePainter(
		model = ImageRequest.Builder(context).data(if (imageUrl != null && !imageUrl.isBlank()) imageUrl else placeholderResId).placeholder(placeholderResId).error(placeholderResId).build(),
	)
	// Padding after fillMaxWidth insets the content, so the card is the parent width minus 32dp,
	// with 12dp above and 16dp below.
	Box(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp)
			.padding(top = 12.dp)
			.padding(bottom = 16.dp)
	) {
        // toArgb packs each color into a 32-bit Int and toLong sign-extends it, so opaque colors
        // arrive as negative Longs; white, for example, becomes -1.
        DefconCardContent(
        	painter = painter,
        	headline = headline,
        	headlineStyle = headlineStyle,
        	category = category,
        	categoryStyle = categoryStyle,
            standFirst = standFirst,
            standFirstStyle = standFirstStyle,
            maxLines = standFirstMaxLines,
            commentBlockContentStyle = commentBlockContentStyle,
            primaryColor = backgroundColor.toArgb().toLong(),
            secondaryColor = textColor.toArgb().toLong(),
            dateTime = dateTime,
            leading = commentBlockContent,
            bulletItems = bulletItems?.map { it.text },
            bulletItemTextStyle = bulletItemTextStyle,
            isVideo = isLive,
            player = player,
            videoDescription = videoThumbnailUrl,
            videoTitle = videoUrl,
            aspectRatio = aspectRatio,
            onEvent = onLinkClick,
            showDot = isMuted,
            trailingContent = videoOverlay,
            imageWidth = videoWidth,
            imageHeight = videoHeight
        )
    }
}
