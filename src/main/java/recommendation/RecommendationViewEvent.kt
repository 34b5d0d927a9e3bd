package recommendation

import analytics.enums.AnalyticsEventData

/** Recommendations shown to the reader, sent through [tracking.ArticleFeed.trackRecommendation]. */
data class RecommendationViewEvent(val eventData: AnalyticsEventData)
