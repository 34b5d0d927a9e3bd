/*
 * Shows the primary content of a health article. It converts the row's story into a header model
 * and composes HealthArticleScreen with it inside the holder's ComposeView.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.article.composables.HealthArticleScreen
import app.article.story.toHeaderModel
import com.sylavel.api.content.model.NewsStory

/**
 * RecyclerView row that renders the primary content of a health article in a ComposeView.
 */
class HealthPrimaryContentRow(
    context: Context,
    private val article: NewsStory,
    private val onRetryClick: (() -> Unit)?
) : ComposeSectionRow(context, article, RowType.HEALTH_PRIMARY_CONTENT) {

    /**
     * The cast assumes the holder came from ComposeSectionRow.newViewHolder. Each bind replaces
     * the previous content with one built from the current story.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val holder = viewHolder as ComposeViewHolder
        val header = story.toHeaderModel()
        holder.composeView.setContent {
            HealthArticleScreen(header)
        }
    }

    override fun isFullWidth() = true
}
