package events

import analytics.enums.AnalyticsEventData

/** A page view sent through the tracking context ([tracking.ArticleFeed.track]). */
data class PageViewEvent(val eventData: AnalyticsEventData)
