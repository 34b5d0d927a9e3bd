/*
 * Holds a tracker event ID that may be null; with no annotation, its JSON key is the property name
 * itself.
 */
package com.news.metroreel.model.snowplow

data class SnowplowResponse(
    val trackerEventID: String?
)
