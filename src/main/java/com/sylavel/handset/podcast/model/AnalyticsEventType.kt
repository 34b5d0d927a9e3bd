package com.sylavel.handset.podcast.model

/** Whether a podcast analytics event is a page view or an action on the page. */
enum class AnalyticsEventType {
    PAGE_VIEW,
    EVENT
}
