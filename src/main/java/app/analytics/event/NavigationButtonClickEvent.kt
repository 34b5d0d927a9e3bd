package app.analytics.event

import analytics.enums.AnalyticsEventData

/** A click on a navigation control (a link, a button), sent through [tracking.ArticleFeed.trackEvent]. */
data class NavigationButtonClickEvent(val eventData: AnalyticsEventData)
