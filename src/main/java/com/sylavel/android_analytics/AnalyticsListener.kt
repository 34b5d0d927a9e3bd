package com.sylavel.android_analytics

import com.sylavel.android_analytics.model.AnalyticsEvents

/**
 * Receives what AnalyticsTracker sends: each page view and each event or action, with the brand
 * and site it was tracked for. Both have empty bodies, so a caller overrides only what it reports.
 */
interface AnalyticsListener {

    fun onPageView(brand: String?, site: String?, event: AnalyticsEvents) {}

    fun onEvent(brand: String?, site: String?, event: AnalyticsEvents) {}
}
