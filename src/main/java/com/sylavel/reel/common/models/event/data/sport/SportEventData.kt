package com.sylavel.reel.common.models.event.data.sport

import com.news.screens.models.styles.Text
import java.io.Serializable

/**
 * One competitor's data in a sport event, in the order of the event's competitors.
 */
data class SportEventData(
        val score: Text?
) : Serializable
