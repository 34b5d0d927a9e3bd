/*
 * Renders a full-width carousel row as a Compose commentary block. It draws the block inside the
 * holder's ComposeView each time the holder is bound, under the app theme.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.article.composables.CommentaryItem
import app.article.composables.CommentaryItemsBlock
import com.sylavel.api.content.model.NewsStory
import theme.applyTheme

class RowCommentaryBlock(
    context: Context,
    val title: String?,
    private val commentaryItems: List<CommentaryItem>,
    val callback: ((NewsStory) -> Unit)?
) :
    ComposeCarouselRow(context, Row.RowType.COMMENTRY_BLOCK) {

    override fun isFullWidth(): Boolean = true
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        // The cast assumes ComposeCarouselRow created the holder; any other holder type throws
        // ClassCastException.
        val composeView = (holder as ComposeCarouselRow.ComposeCarouselViewHolder).composeView
        // Disposal is tied to the destruction of the view tree's lifecycle owner rather than to
        // detachment, so a row scrolled off screen keeps its composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            applyTheme {
                CommentaryItemsBlock(
                    title,
                    commentaryItems,
                    callback,
                )
            }
        }
    }
}
