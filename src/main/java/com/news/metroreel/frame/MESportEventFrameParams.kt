/*
 * Holds the parameters for a frame built around one required MESportEvent, plus optional style,
 * statistics theater ID, screen IDs and refresh settings.
 */
package com.news.metroreel.frame

import com.google.gson.annotations.SerializedName
import com.news.metroreel.frame.model.MESportEvent
import com.news.metroreel.frame.model.Refresh
import com.news.screens.models.base.FrameParams

/**
 * Gson reads sportEvent from the JSON key "event" rather than from the property name.
 */
data class MESportEventFrameParams(
        @SerializedName("event")
        val sportEvent: MESportEvent,
        val style: String?,
        val statisticsTheaterID: String?,
        val screenIds: List<String>?,
        val refresh: Refresh?
) : FrameParams()
