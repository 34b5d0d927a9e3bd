/*
 * A full-width carousel row that renders the more-coverage items in Compose, inside the row's
 * theme, and passes item clicks to the supplied callback.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.content.model.MoreCoverage
import unnamed.MoreCoverageScreen

class RowMoreCoverage(
    context: Context,
    private val items: List<MoreCoverage>?,
    val onClick: (item: String) -> Unit,
) : ComposeCarouselRow(context, BaseRow.RowType.MORE_COVERAGE) {

    override fun isFullWidth(): Boolean {
        return true
    }

    /**
     * The unchecked cast requires the holder to come from the carousel base class, and each bind
     * replaces the previous content.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as ComposeCarouselRow.ComposeCarouselViewHolder).composeView.setContent {
            theme.applyTheme {
                MoreCoverageScreen(items, onClick)
            }
        }
    }
}
