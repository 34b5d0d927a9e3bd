/*
 * Wraps one nullable string that Gson, lacking SerializedName, maps by property name.
 */
package com.sylavel.api.content.model.snowplow

data class SnowPlowResponse(val trackerEventID: String?)
