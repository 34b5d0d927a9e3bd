package com.sylavel.torvitec.interfaces

/**
 * Where the recipe screens send their analytics: clicks, page views, video views and other events,
 * each with its context data.
 */
interface TorviTecAnalytics {
    fun trackClickEvent(eventName: String, section: String, contentType: String? = null, data: Map<String, Any?>? = null)

    fun trackPageView(section: String, contentType: String?, route: String?, data: Map<String, Any?>? = null)

    fun trackVideoView(section: String, sectionName: String, videoId: String, videoTitle: String, data: Map<String, Any?>? = null)

    fun trackEvent(eventName: String, section: String, data: Map<String, Any?>? = null)

    fun trackScreen(screenName: String, screenClass: String, params: Map<String, Any?>)
}
