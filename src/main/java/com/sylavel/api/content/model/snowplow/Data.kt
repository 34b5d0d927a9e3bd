/*
 * Holds four non-null string fields, each bound by SerializedName to a snake_case JSON key for
 * Gson.
 */
package com.sylavel.api.content.model.snowplow

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_time") val eventTime: String,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("source") val source: String
)
