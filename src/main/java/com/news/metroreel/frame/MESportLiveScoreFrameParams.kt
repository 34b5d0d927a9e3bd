/*
 * Holds the same fields as MESportEventFrameParams, but with no SerializedName annotation, so Gson
 * matches the event property by its own name.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.model.MESportEvent
import com.news.metroreel.frame.model.Refresh
import com.news.screens.models.base.FrameParams

data class MESportLiveScoreFrameParams (
        val event: MESportEvent,
        val style: String?,
        val statisticsTheaterID: String?,
        val screenIds: List<String>?,
        val refresh: Refresh?
        ):FrameParams()
