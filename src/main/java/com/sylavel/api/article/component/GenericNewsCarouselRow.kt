/*
 * Draws a news section, made of an optional divider, a title header and a carousel of news items,
 * into a recycled Compose view. The constructor only stores the data and callbacks. bindViewHolder
 * casts the holder to a ComposeCarouselViewHolder and sets its Compose content inside the app
 * theme. That content lays out the spacing, the divider, the header (showHeader) and the carousel
 * (showGenericCarousal), and hands route, news, title, context, both click callbacks and the
 * visibility tracker on to the carousel unchanged.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f4_2
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.designsystem.palette.GenericColor
import app.feed2.VisibilityListener
import theme.applyTheme

/**
 * The callbacks and tracker are nullable and are forwarded as they are, so any null handling
 * happens inside showGenericCarousal.
 */
class GenericNewsCarouselRow(
    context: Context?,
    position: Int,
    private var route: String,
    private var news: List<Any>,
    private var sectionTitle: String,
    private var showDivider: Boolean,
    private var onItemClick: ((item: Any) -> Unit)?,
    private val onMoreClick: ((itemsCount: Any) -> Unit)?,
    private val tracker: VisibilityListener?,
) : ComposeCarouselRow(context, Row.RowType.GENERIC_NEWS_CAROUSEL, position) {

    override fun isFullWidth(): Boolean = false

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // This unchecked cast throws ClassCastException if the adapter binds this row to any other
        // holder type.
        val vh = viewHolder as ComposeCarouselRow.ComposeCarouselViewHolder
        vh.composeView.apply {
            setViewCompositionStrategy(f4_2.d_2.b)
            // setContent replaces whatever composition the recycled view held before, so each bind
            // shows this row's current fields.
            setContent {
                applyTheme() {
                    Box() {
                        // The column takes 95% of the width and the Box centres it, so a 400dp row
                        // gets a 380dp column with 10dp on each side.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(.95f)
                                .align(Alignment.Center),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                            // With the divider, the header is preceded by 16dp, a 1dp line and
                            // 16dp more; without it, only the first 16dp gap is used.
                            if (showDivider) {
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = GenericColor.getQuickSliverWhenDarkElseGraniteGray()
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                            //header showing the section title
                            showHeader(sectionTitle)
                            Spacer(modifier = Modifier.height(16.dp))
                            // This takes the context from the view itself, because the
                            // constructor's context may be null and is not kept by this class.
                            val context = vh.composeView.context
                            //the carousal
                            showGenericCarousal(
                                news,
                                route,
                                sectionTitle,
                                context,
                                onItemClick,
                                onMoreClick,
                                tracker
                            )
                        }
                    }
                }
            }
        }
    }
}
