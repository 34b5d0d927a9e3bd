/*
 * Draws a dot that repeatedly grows from nothing to the given size in the middle of a fixed-size
 * box. One infinite transition drives both the size and alpha animations, so they run on the same
 * clock. The outer box reserves the full size, so the layout never shifts while the inner dot
 * grows.
 */
package designsystem.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * duration is the length of one grow cycle in milliseconds, passed to tween for both animations.
 */
@Composable
fun BlinkingDot(
    size: Dp,
    modifier: Modifier = Modifier,
    duration: Int = 1300,
    color: Color = Color.White
) {

    val infinite = rememberInfiniteTransition()

    // Restart mode snaps back to 0.dp after each cycle instead of shrinking, so with size 12.dp
    // the dot reaches 12.dp at duration and then jumps back to 0.dp.
    val sizeValue = infinite.animateValue(
        initialValue = 0.dp,
        targetValue = size,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(tween(duration), RepeatMode.Restart)
    )

    val alpha = infinite.animateFloat(
        initialValue = 1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(duration), RepeatMode.Restart)
    )

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        // RoundedCornerShape(100) uses percent-based corners large enough to turn the square
        // background into a circle.
        Box(
            modifier = Modifier
                .alpha(alpha.value)
                .background(
                    color = color,
                    shape = RoundedCornerShape(100)
                )
                .size(sizeValue.value)
        )
    }

}
