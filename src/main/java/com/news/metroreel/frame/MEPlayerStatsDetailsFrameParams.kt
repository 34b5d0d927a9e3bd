/*
 * Holds the settings for a player-stats details frame: a style, an Athlete, a bubble style and a
 * scroll-sync event ID.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.models.base.FrameParams
import com.sylavel.reel.common.models.event.data.sport.Athlete

data class MEPlayerStatsDetailsFrameParams(
        val style: String?,
        val competitor: Athlete?,
        val competitorIdBubble: StrokeableRadiusFrameStyle?,
        val scrollSyncEventID: String?,
        val numberOfVisibleItems: Int? = numberOfVisibleItemsDefault
) : FrameParams() {
    companion object {
        /**
         * This is the default for numberOfVisibleItems when the argument is omitted; an explicit
         * null still overrides it.
         */
        const val numberOfVisibleItemsDefault = 5
    }
}
