/*
 * Lays out a horizontally scrolling row of video cards followed by a see-more card. Cards are
 * sized from the screen width, unless windowSizeClass.isNotUnspecified is true, in which case
 * fixed dp values are used. A nested scroll connection sits above the scroll modifier so that each
 * finished fling reports to the caller's scroll-complete listener. Item clicks pass the item and
 * its index in carousalData.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import app.ui.util.isNotUnspecified
import com.sylavel.handset.ui.states.VideoItem
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import kotlin.math.roundToInt

@Composable
fun VideoCarouselItem(
    windowSizeClass: WindowSizeClass,
    startPadding: Dp,
    endPadding: Dp,
    carousalData: List<VideoItem>,
    onItemClick: ((item: VideoItem, position: Int) -> Unit)? = null,
    onSeeMoreClicked: () -> Unit,
    carouselScrollCompleteListener: () -> Unit
) {
    // Wrapping the listener makes the once-remembered connection call the newest lambda after
    // recomposition, not the first one it captured.
    val currentScrollCompleteListener = rememberUpdatedState(carouselScrollCompleteListener)
    val nestedScrollConnection =
        remember {
            object : NestedScrollConnection {
                /**
                 * Called after a fling in the carousel ends. It notifies first, then returns the
                 * interface default, consuming no further velocity.
                 */
                override suspend fun onPostFling(
                    consumed: Velocity,
                    available: Velocity
                ): Velocity {
                    currentScrollCompleteListener.value()
                    return super.onPostFling(consumed, available)
                }
            }
        }
    // Example: on a 400 dp wide screen, width is round(140.0) = 140 and height is 210. The
    // fallback card is then 254 dp tall (210 + 44), and its image gets 210 dp.
    val portraitCardWidth = (LocalConfiguration.current.screenWidthDp * 0.35).roundToInt()
    val portraitCardHeight = (portraitCardWidth * 1.5).roundToInt()
    val videoCardHeight =
        if (windowSizeClass.isNotUnspecified) {
            400
        } else {
            portraitCardHeight + 44
        }
    // In the fixed case, a card is 197 by 400 dp with a 350 dp image and 12 dp gaps. Otherwise,
    // gaps are 8 dp.
    val videoCardWidth = if (windowSizeClass.isNotUnspecified) 197 else portraitCardWidth
    val videoCardImageWidth = if (windowSizeClass.isNotUnspecified) 350 else portraitCardHeight
    val itemSpacing = if (windowSizeClass.isNotUnspecified) 12 else 8
    val startColor = 0f to Color.Transparent
    val centerColor = 0.8f to Color.Transparent
    val endColor = 1f to Color.Black
    // nestedScroll comes before horizontalScroll so the connection wraps the scrollable and
    // receives its flings. Padding comes after, so it scrolls with the content rather than
    // insetting the viewport.
    val rowScrollModifier =
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .nestedScroll(nestedScrollConnection)
            .horizontalScroll(rememberScrollState())
            .padding(start = startPadding, end = endPadding)
    Box(
        modifier = rowScrollModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index is the position within carousalData. A missing headline or imageUrl
            // becomes an empty string.
            carousalData.forEachIndexed { index, item ->
                VerticalVideoCarousalItem(
                    modifier = Modifier
                        .height(videoCardHeight.dp)
                        .width(videoCardWidth.dp)
                        .clickable { onItemClick?.invoke(item, index) },
                    windowSizeClass = windowSizeClass,
                    label = item.headline ?: "",
                    imageHeight = videoCardImageWidth.dp,
                    imageUrl = item.imageUrl ?: "",
                    title = item.duration,
                    isLive = item.isLive,
                )
            }
            // The see-more card reuses the item card size, with 4 dp of extra horizontal padding.
            VerticalVideoSeeMoreItem(
                modifier = Modifier
                    .width(videoCardWidth.dp)
                    .height(videoCardHeight.dp)
                    .padding(horizontal = 4.dp),
                onSeeMoreClicked = onSeeMoreClicked
            )
        }
    }
}
