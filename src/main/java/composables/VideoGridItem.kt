/*
 * Shows one video as a full-width clickable row holding a single vertical video item. A click
 * passes the item back when a handler is given.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sylavel.handset.ui.states.VideoItem
import androidx.compose.material3.windowsizeclass.WindowSizeClass

@Composable
fun VideoGridItem(
    item: VideoItem,
    windowSizeClass: WindowSizeClass,
    onItemClick: ((item: VideoItem) -> Unit)? = null,
) {
    // The whole row is clickable, not just the inner item. A missing headline or image URL is
    // shown as an empty string, and a null onItemClick makes taps do nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick?.invoke(item) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VerticalVideoItem(
            modifier = Modifier.wrapContentHeight(),
            windowSizeClass = windowSizeClass,
            label = item.headline ?: "",
            imageUrl = item.imageUrl ?: "",
            title = item.duration,
            isLive = item.isLive
        )
    }
}
