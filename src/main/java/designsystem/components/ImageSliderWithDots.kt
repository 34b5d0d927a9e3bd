/*
 * Shows a rounded, swipeable carousel of remote images with an optional row of page dots drawn
 * over its bottom edge. One pager state is shared by the pager, the dots and the auto-scroll
 * effect. The effect moves the pager forward, and each recomposition of the dots reads currentPage
 * to pick each dot's size and colour. The effect is keyed on the list, the autoScroll flag and the
 * delay, so changing any of them cancels the loop and starts a new one.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor
import kotlinx.coroutines.delay

/**
 * Pages through imageUrls in a clipped box and advances one page every autoScrollDelay
 * milliseconds, wrapping to the first page after the last (unless autoScroll is off).
 */
@Composable
fun ImageSliderWithDots(
    imageUrls: List<String>,
    cornerRadius: Dp,
    autoScrollDelay: Long = 3000L,
    contentScale: ContentScale,
    label: String? = null,
    placeholder: Painter,
    error: Painter,
    activeDotSize: Dp = 10.dp,
    inactiveDotSize: Dp = 8.dp,
    activeDotColor: Color = GenericColor.swatch2,
    inactiveDotColor: Color = GenericColor.swatch109,
    showIndicators: Boolean = true,
    autoScroll: Boolean = true,
) {
    // pageCount is a lambda that the pager reads on demand, so the page count follows
    // imageUrls.size; the pager starts on the first image with no partial offset.
    val pagerState =
        rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { imageUrls.size },
        )

    // Auto-scroll effect
    LaunchedEffect(imageUrls, autoScroll, autoScrollDelay) {
        // Nothing to scroll through, or the caller keeps the pager still.
        if (imageUrls.isEmpty() || !autoScroll) return@LaunchedEffect
        // The first image stays on screen for one full interval before the first move; the loop
        // then runs until the effect is cancelled by leaving composition or a key change.
        delay(autoScrollDelay)
        while (true) {
            // The modulo wraps the last page back to the first: with 3 images, page 2 gives (2 +
            // 1) % 3 = 0. Because it starts from currentPage, a manual swipe makes the next step
            // continue from the swiped-to page.
            val nextPage = (pagerState.currentPage + 1) % imageUrls.size
            // This call suspends until the animation finishes, so the time between two advances is
            // the delay plus the animation time.
            pagerState.animateScrollToPage(nextPage)
            delay(autoScrollDelay)
        }
    }

    // Clipping the outer box rounds the corners of the images and of the dot row laid over them.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.TopStart,
    ) {
        HorizontalPager(
            state = pagerState,
        ) { page ->

            RemoteImage(
                url = imageUrls[page],
                contentDescription = label,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                placeholder = placeholder,
                error = error,
                contentScale = contentScale,
            )
        }
        // With a single image the dots are not drawn at all.
        if (showIndicators && imageUrls.size > 1) {
            Row(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One dot per URL; the dot whose index equals currentPage gets the active size and
                // colour.
                repeat(imageUrls.size) { index ->
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .size(
                                    if (index == pagerState.currentPage) activeDotSize else inactiveDotSize,
                                ) // Larger size for active dot.
                                .clip(CircleShape)
                                .background(
                                    if (index == pagerState.currentPage) {
                                        activeDotColor
                                    } else {
                                        // The copy replaces any alpha that inactiveDotColor
                                        // carries with 0.5.
                                        inactiveDotColor.copy(
                                            alpha = 0.5f,
                                        )
                                    }, // Adjust transparency for inactive dots.
                                ),
                    )
                }
            }
        }
    }
}
