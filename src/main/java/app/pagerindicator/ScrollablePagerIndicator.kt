/*
 * Draws one circular dot per pager page in a horizontal lazy row that is wide enough for at most
 * maxVisibleDots dots. The current page's dot animates to a larger size and the selected colour.
 * Whenever the pager's current page falls outside the visible dots, an effect scrolls the row so
 * that page sits near the middle. When clickable is set, tapping a dot animates the pager to that
 * page, so the same PagerState is both read and driven here.
 */
package app.pagerindicator

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.launch
import theme.AppTheme

// Scrollable page indicator
@Composable
fun ScrollablePagerDots(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pageCount: Int,
    maxVisibleDots: Int = 5,
    dotSize: Dp = 8.dp,
    selectedDotSize: Dp = 10.dp,
    spacing: Dp = 8.dp,
    selectedColour: Color = AppTheme.colors.primary,
    unselectedColour: Color = AppTheme.colors.indicatorInactive.copy(alpha = 0.4f),
    clickable: Boolean = false,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Capping at pageCount keeps a short pager from reserving empty width, and zero pages gives
    // zero width.
    val visibleDotsCount = minOf(maxVisibleDots, pageCount)
    // Every slot is sized by the larger dot, so the row width does not change with selection. For
    // example, 5 dots of 10dp with 8dp spacing give 5*10 + 4*8 = 82dp.
    val itemSize = maxOf(dotSize, selectedDotSize)
    val containerWidth = if (visibleDotsCount > 0) {
        (visibleDotsCount * itemSize) + (spacing * (visibleDotsCount - 1))
    } else {
        0.dp
    }

    val currentPage = pagerState.currentPage

    // Auto-scroll to keep current page visible
    LaunchedEffect(currentPage, pageCount, visibleDotsCount) {
        // Before the first layout this list is empty, so the code falls back to
        // firstVisibleItemIndex and assumes a window of visibleDotsCount dots.
        val visibleItems = listState.layoutInfo.visibleItemsInfo
        val firstVisibleItem = visibleItems.firstOrNull()?.index
            ?: listState.firstVisibleItemIndex
        val lastVisibleItem = visibleItems.lastOrNull()?.index
            ?: (firstVisibleItem + visibleDotsCount - 1)

        if (currentPage < firstVisibleItem || currentPage > lastVisibleItem) {
            // For page 7 of 10 with 5 dots visible, 7 - 2 = 5, clamped to 0..5, so dots 5 to 9
            // show and the row never scrolls past its end.
            val centeredOffset = (currentPage - (visibleDotsCount / 2)).coerceIn(
                minimumValue = 0,
                maximumValue = (pageCount - visibleDotsCount).coerceAtLeast(0)
            )

            listState.animateScrollToItem(centeredOffset)
        }
    }

    LazyRow(
        modifier = Modifier
            .then(modifier)
            .width(containerWidth)
            .semantics(mergeDescendants = false) {
                 contentDescription = "Pager indicator"

            },
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // Keying by index ties each dot's animation state to its page.
        items(
            count = pageCount,
            key = { it }
        ) { index ->
            val isSelected = index == currentPage

            val size by animateDpAsState(
                targetValue = if (isSelected) selectedDotSize else dotSize,
                label = "dotSize"
            )

            val color by animateColorAsState(
                targetValue = if (isSelected) selectedColour else unselectedColour,
                label = "dotColour"
            )

            Box(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(color)
                    .then(
                        if (clickable) {
                            Modifier.clickable {
                                // The click handler is not a coroutine, so the remembered scope
                                // runs the suspending page scroll, and the new page then triggers
                                // the auto-scroll effect.
                                scope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        } else {
                            Modifier
                        }
                    )
            )
        }
    }
}
