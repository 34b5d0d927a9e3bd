/*
 * Renders a row of pager dots that shows only a window around the current page, with the current
 * dot largest and smaller dots toward the window edges. Each page's target size is recomputed from
 * pagerState.currentPage on every recomposition and animated over 300 ms, so dots grow and shrink
 * smoothly when the page changes. Dots whose animated size is zero are left out of the row, so the
 * row narrows to the visible window.
 */
package designsystem.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState

@Composable
fun CircularInfinityPagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    pagerState: PagerState,
    activeColor: Color = MaterialTheme.colorScheme.primary,
    largeDotSize: Dp = 10.dp,
    mediumDotSize: Dp = 6.dp,
    smallDotSize: Dp = 2.dp,
    nearCount: Int = 1,
    farCount: Int = 2,
) {
    // The row height is fixed to the largest dot size, so it stays constant while dots animate.
    Row(
        modifier = modifier.height(
            maxOf(largeDotSize, mediumDotSize, smallDotSize)
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pageCount) { index ->
            // The current page gets the large dot, the page exactly farCount away the small one,
            // pages within nearCount the medium one; all others are hidden.
            val size = when {
                // With currentPage 5 and the defaults, page 5 gets 10.dp, pages 4 and 6 get 6.dp,
                // pages 3 and 7 get 2.dp, and every other page gets 0.dp.
                pagerState.currentPage == index -> largeDotSize
                index < pagerState.currentPage -> when {
                    pagerState.currentPage - farCount == index -> smallDotSize
                    pagerState.currentPage - nearCount <= index -> mediumDotSize
                    else -> 0.dp
                }
                pagerState.currentPage + farCount == index -> smallDotSize
                pagerState.currentPage + nearCount >= index -> mediumDotSize
                else -> 0.dp
            }

            // Each index has its own animation, so a dot entering or leaving the window animates
            // linearly from or to 0.dp.
            val animatedSize by animateDpAsState(
                targetValue = size,
                animationSpec = tween(300, easing = LinearEasing),
                label = "size"
            )

            // Inactive dots use the same color at half alpha.
            val indicatorColor = if (pagerState.currentPage == index) {
                activeColor
            } else {
                activeColor.copy(alpha = 0.5f)
            }

            // A dot that is shrinking stays in the row until its animation reaches 0.dp. Skipping
            // it after that also drops its 4.dp horizontal padding.
            if (animatedSize > 0.dp) {
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = 4.dp
                        )
                        .clip(CircleShape)
                        .background(indicatorColor)
                        .size(animatedSize)
                )
            }
        }
    }
}
