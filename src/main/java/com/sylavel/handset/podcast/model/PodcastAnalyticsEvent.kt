package com.sylavel.handset.podcast.model

/**
 * A podcast analytics event posted on the EventBus; PodcastFragment and PodcastService pick it up
 * and send it on.
 */
data class PodcastAnalyticsEvent(
    val type: AnalyticsEventType,
    val pageName: String,
    val keyValueData: Map<String, Any?> = emptyMap()
)
