/*
 * Builds the lock screen for a premium video as a full-width 16:9 box with two layers. The first
 * layer is the video's still, cropped to fill the box. The second is the shared
 * PremiumVideoBlocker, which is drawn over the still and carries the text and buttons.
 */
package app.article.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.extensions.isTablet
import app.webutil.DurationFormatter
import coil.compose.AsyncImage
import commonui.composables.PremiumVideoBlocker

/**
 * The kicker shown above the video title.
 */
private const val PREMIUM_KICKER = "PREMIUM"

/**
 * Stands in for a premium video the reader may not watch: the video's still under a dark
 * gradient, with its duration ([videoDuration] in ms; 0 hides it), title and the subscribe/login
 * prompt on top.
 */
@Composable
fun showPremiumVideoBlocker(
    onSubscribeClick: () -> Unit,
    onLoginClick: () -> Unit,
    imageUrl: String?,
    videoDuration: Long,
    videoTitle: String?,
) {
    // The height follows from the full width. For example, a 360dp-wide box is 202.5dp high, and
    // both layers use matchParentSize to fill exactly that.
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize(),
        )
        // Drawn after the image, so it sits on top. The gradient runs from solid black at the top
        // to half-transparent black for the rest. The duration is passed both formatted and in
        // milliseconds.
        PremiumVideoBlocker(
            modifier = Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Color.Black, Color.Black.copy(alpha = 0.5f), Color.Black.copy(alpha = 0.5f))))
                .padding(16.dp),
            videoDuration = DurationFormatter.formatDuration(videoDuration),
            durationMillis = videoDuration,
            videoTitle = videoTitle.orEmpty(),
            kickerText = PREMIUM_KICKER,
            isTablet = isTablet(),
            onLoginClick = onLoginClick,
            onSubscribeClick = onSubscribeClick,
        )
    }
}
