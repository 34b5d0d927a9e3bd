/*
 * Shows a NewsStory as a full-width list row of type LIVE_COVERAGE, drawn with Compose inside the
 * ComposeViewHolder that ComposeSectionRow supplies. On bind, the story is turned into live
 * coverage content and drawn by liveCoverageValsaRa using the timestamp and live-dot flags. A tap
 * passes the compose view and this row to the given listener.
 */
package app.article.composables

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.component.Row as BaseRow
import com.sylavel.api.article.component.ComposeSectionRow
import com.sylavel.api.article.component.RowClickListener
import com.sylavel.api.content.model.NewsStory
import app.article.story.toLiveCoverageContent
import selritia.ui.component.liveCoverageValsaRa
import theme.applyTheme

class LiveCoverageRow(
    context: Context,
    article: NewsStory,
    private var showTimestamp: Boolean,
    private var showLiveDot: Boolean,
    private val onItemClick: RowClickListener,
) : ComposeSectionRow(
    context = context,
    newsStory = article,
    rowType = BaseRow.RowType.LIVE_COVERAGE
) {
    /**
     * Keeps the constructor article as a public property, because article on its own is only a
     * constructor parameter.
     */
    val story: NewsStory = article

    override fun isFullWidth(): Boolean = true

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // The cast expects a holder made for ComposeSectionRow; any other holder type throws
        // ClassCastException.
        val holder = viewHolder as ComposeSectionRow.ComposeViewHolder
        // setContent replaces any earlier composition, so a recycled holder shows this row's story
        // after rebinding.
        holder.composeView.setContent {
            applyTheme {
                liveCoverageValsaRa(
                    modifier = Modifier.clickable { onItemClick.onRowClick(holder.composeView, this@LiveCoverageRow) },
                    content = story.toLiveCoverageContent(),
                    showTimestamp = showTimestamp,
                    showLiveDot = showLiveDot
                )
            }
        }
    }
}
