/*
 * A row that shows a TikTok embed body through the TikTokContent composable, themed, inside a
 * ComposeCarouselRow holder's compose view. body is fixed when the row is constructed.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import theme.applyTheme
import app.social.webviews.TikTokContent

class TiktokWebViewRow(
    context: Context,
    val body: String
) : ComposeCarouselRow(context, BaseRow.RowType.TIKTOK_WEB_VIEW) {
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?) {
        // Throws if the holder is null or is not a ComposeCarouselViewHolder.
        val viewHolder: ComposeCarouselRow.ComposeCarouselViewHolder =
            holder as ComposeCarouselRow.ComposeCarouselViewHolder

        viewHolder.composeView.setContent {
            applyTheme {
                TikTokContent(body)
            }
        }
    }

    override fun isFullWidth(): Boolean {
        return false
    }
}
