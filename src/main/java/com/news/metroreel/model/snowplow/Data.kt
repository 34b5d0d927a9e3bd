/*
 * Describes one event for the request body; each string property is written under the snake_case
 * JSON key in its annotation.
 */
package com.news.metroreel.model.snowplow

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("event_time")
    val eventTime: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("source")
    val source: String
)
