package tracking

import analytics.enums.AnalyticsEventType2
import app.analytics.event.ArticleActionEvent
import app.analytics.event.NavigationButtonClickEvent
import app.metadata.AudioEventMeta
import com.sylavel.android_analytics.AnalyticsTracker
import events.PageViewEvent
import recommendation.RecommendationViewEvent

/**
 * The analytics tracking context screens and view models send their events through.
 */
interface ArticleFeed {
    fun track(event: PageViewEvent)

    /**
     * A click: sent as an action under the page name, with the brand and site the event names (the
     * tracker's own when unset), its event name and label as data.
     */
    fun trackEvent(event: NavigationButtonClickEvent) {
        val data = event.eventData
        AnalyticsTracker.getInstance().trackAction(
            null, data.brand, data.site, data.pageName,
            mapOf("eventName" to data.eventName, "label" to data.pageInteractionName)
        )
    }

    /**
     * An article action: a page-view event goes out as the page view of its event data, any other
     * as an action under its page name with its event name and label.
     */
    fun track(event: ArticleActionEvent) {
        val data = event.eventData
        if (data.eventType == AnalyticsEventType2.MOBILE_PAGE_VIEW.value) {
            track(PageViewEvent(data))
        } else {
            AnalyticsTracker.getInstance().trackAction(
                null, data.brand, data.site, data.pageName,
                mapOf("eventName" to data.eventName, "label" to data.pageInteractionName)
            )
        }
    }

    /** Recommendations shown: the page view of the event's data (its page key and section). */
    fun trackRecommendation(event: RecommendationViewEvent) = track(PageViewEvent(event.eventData))

    /** An audio event goes out as the page view of its event data. */
    fun sendEvent(event: AudioEventMeta) = track(PageViewEvent(event.eventData))
}
