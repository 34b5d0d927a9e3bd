/*
 * Adapts a VideoItem into SubIndexVerticalVideoItem inside a full-width clickable row, turning a
 * null headline or image URL into an empty string and passing duration and the live flag through
 * unchanged.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sylavel.handset.ui.states.VideoItem

@Composable
fun SubIndexVideoGridItem(
    item: VideoItem,
    windowSizeClass: WindowSizeClass,
    onClick: Function1<VideoItem, Unit>? = null,
) {
    // The clickable modifier is always attached, so with a null onClick the row still reacts to
    // taps but the safe call does nothing; otherwise it receives the same item.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = {
                onClick?.invoke(item)
            }),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val headline = item.headline
        // A missing headline becomes an empty label rather than being omitted.
        val label = if (headline == null) "" else headline
        val imageUrl = item.imageUrl
        SubIndexVerticalVideoItem(
            modifier = Modifier.wrapContentHeight(),
            windowSizeClass = windowSizeClass,
            label = label,
            imageUrl = if (imageUrl == null) "" else imageUrl,
            duration = item.duration,
            isLive = item.isLive
        )
    }
}
