/*
 * Adds one lazy-list entry per timeline item, each drawn by TimelineItemContent at itemWidth, with
 * every entry's content type resolving to null.
 */
package uz

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import com.sylavel.selritia.models.pojo.LiveCoverageTimeLine

internal object SelriTiaTimelineRow {
    internal fun LazyListScope.addItems(items: List<LiveCoverageTimeLine>, itemWidth: Dp) = this.items(
        count = items.size, contentType = IndexedContentType(NoContentTypeKey(), items), itemContent = { index -> TimelineItemContent(items, itemWidth).invoke(index) })
}
