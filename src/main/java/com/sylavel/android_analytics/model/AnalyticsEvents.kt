/*
 * Event named by eventKey, with optional section, article and extra data, all changeable after
 * creation.
 */
package com.sylavel.android_analytics.model

data class AnalyticsEvents(
        val eventKey: String,
        var analyticsSection: AnalyticsSection? = null,
        var analyticsArticle: AnalyticsArticle? = null,
        var additionalData: MutableMap<String, Any>? = null
)
