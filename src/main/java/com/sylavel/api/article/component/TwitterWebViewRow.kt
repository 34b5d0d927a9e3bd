/*
 * Shows one tweet in a recycled Compose view by passing the row's id, body and view model to
 * TwitterContent inside the app theme.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.social.webviews.TwitterContent
import theme.applyTheme
import twitter.TwitterViewModel

class TwitterWebViewRow(
    context: Context,
    val body: String,
    val id: String,
    val viewModel: TwitterViewModel
) :
    ComposeCarouselRow(context, Row.RowType.TWITTER_WEB_VIEW) {

    override fun isFullWidth(): Boolean = false

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val vh = viewHolder as ComposeCarouselRow.ComposeCarouselViewHolder
        vh.composeView.apply {
            // The composition is disposed when the view leaves the window or is released from the
            // RecyclerView pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                applyTheme() {
                    // The qualified id is needed because inside apply a bare id would resolve to
                    // the ComposeView's own Int view id.
                    TwitterContent(id = this@TwitterWebViewRow.id, body = body, viewModel = viewModel)
                }
            }
        }
    }
}
