/*
 * Draws a dot that grows from nothing to the given size while fading from full opacity to 0.7,
 * then jumps back and starts over. One infinite transition drives both animations with the same
 * duration, so growth and fade stay in step, and a fixed-size outer box keeps the layout steady
 * while the dot grows from its center.
 */
package commonui.composables

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BlinkingDot(
    size: Dp,
    modifier: Modifier = Modifier,
    durationMillis: Int = 1300,
    color: Color = Color.White
) {

    val infiniteTransition = rememberInfiniteTransition()

    // With Restart the size snaps back to 0.dp at each cycle's end instead of shrinking, e.g. with
    // 1300 ms the dot grows for 1300 ms, then reappears at zero.
    val dotSize by
    infiniteTransition.animateValue(
        initialValue = 0.dp,
        targetValue = size,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Restart
        )
    )

    // Alpha stops at 0.7, so the dot never fades out fully.
    val alpha by
    infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Restart
        )
    )

    // The outer box stays at the full size, so parents never re-measure as the dot grows.
    Box(
        modifier = modifier
            .size(size),
        contentAlignment = Alignment.Center
    ) {

        // Alpha comes before background, so it fades the fill, and the percent corner shape turns
        // the square into a circle.
        Box(
            modifier = Modifier
                .alpha(alpha)
                .background(color = color, shape = RoundedCornerShape(100))
                .size(dotSize)
        )
    }
}
