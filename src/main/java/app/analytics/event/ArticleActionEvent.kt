package app.analytics.event

import analytics.enums.AnalyticsEventData

/** An article screen's analytics event, sent through [tracking.ArticleFeed.track]. */
interface ArticleActionEvent {
    val eventData: AnalyticsEventData
}

/** A story saved, removed or shared. */
data class NewsArticleShareActionEvent(override val eventData: AnalyticsEventData) : ArticleActionEvent

/** A gifting action or a custom article event (e.g. a like). */
data class NewsGiftingActionEvent(override val eventData: AnalyticsEventData) : ArticleActionEvent

/** A facet followed or unfollowed, and the saved my-news set. */
data class NewsSaveMyNewsPreferenceEvent(override val eventData: AnalyticsEventData) : ArticleActionEvent

/** The article's AI summary expanded or collapsed. */
data class ArticleAISummaryExpandCollapseEvent(override val eventData: AnalyticsEventData) : ArticleActionEvent
