/*
 * Provides a base for story rows whose items inflate compose_view_item and hand back a holder that
 * exposes its ComposeView. Subclasses such as the health row set that view's content in
 * bindViewHolder.
 */
package com.sylavel.api.article.component

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R
import com.sylavel.api.content.model.NewsStory

/**
 * Base for story rows that render Compose content in a [ComposeView].
 */
abstract class ComposeSectionRow(context: Context?, newsStory: NewsStory, rowType: RowType) :
    SectionRow(context, newsStory, rowType, R.layout.compose_view_item, null) {

    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ComposeViewHolder(itemView)
    }

    /**
     * Each holder looks up compose_view once when it is created, so bind calls only need to cast
     * and set content.
     */
    class ComposeViewHolder(view: View) : SectionViewHolder(view) {
        val composeView: ComposeView = view.findViewById(R.id.compose_view)
    }
}
