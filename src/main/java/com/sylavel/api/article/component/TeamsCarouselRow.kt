/*
 * Shows a teams carousel inside the holder's ComposeView. It hands the stored item list and click
 * callback straight to TeamsCarousal and forwards the expanded flag from onLayout to
 * toggleListener.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.article.composables.TeamCarouselItem
import composables.TeamsCarousal
import app.feed2.VisibilityListener
import theme.applyTheme

/**
 * RecyclerView row that renders the teams carousel.
 *
 * [onTeamClick] is passed on to the carousel, and [toggleListener] is notified when the
 * carousel is expanded or collapsed.
 */
class TeamsCarouselRow(
    context: Context?,
    private var teams: List<TeamCarouselItem>,
    spanSize: Int,
    private var onTeamClick: ((Any) -> Unit)?,
    private val toggleListener: VisibilityListener?
) : ComposeCarouselRow(context, RowType.TEAMS_CAROUSALS, spanSize) {


    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val composeView = (viewHolder as ComposeCarouselViewHolder).composeView
        // Keeps the composition alive across detach and recycling, and disposes it only when the
        // view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            applyTheme {
                // teams and onTeamClick are read when the content is set. A null toggleListener
                // makes onLayout do nothing.
                TeamsCarousal(
                    items = teams,
                    onItemClick = onTeamClick,
                    onLayout = { expanded ->  toggleListener?.setVisible(expanded)

                    }
                )
            }
        }
    }

    override fun isFullWidth() = false
}
