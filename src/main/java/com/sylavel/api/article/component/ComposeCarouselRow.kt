package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R

/**
 * Abstract base for rows that render Compose content in a [ComposeView].
 *
 * Subclasses set the content of the view when they are bound.
 */
abstract class ComposeCarouselRow(context: Context?, rowType: RowType, spanSize: Int = 1) :
    BaseRow(context, rowType, R.layout.compose_view_item, spanSize) {

    /**
     * bindViewHolder in subclasses casts to this type, so it must stay the holder created here.
     */
    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder = ComposeCarouselViewHolder(itemView)

    class ComposeCarouselViewHolder(view: View) : SectionRow.SectionViewHolder(view) {
        // Looked up once per holder; compose_view_item must contain a view with this id.
        val composeView: ComposeView = view.findViewById(R.id.compose_view)
    }
}
