package tracking

import app.analytics.event.NavigationButtonClickEvent
import app.metadata.AudioEventMeta
import com.sylavel.android_analytics.AnalyticsTracker
import events.PageViewEvent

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

    /** An audio event goes out as the page view of its event data. */
    fun sendEvent(event: AudioEventMeta) = track(PageViewEvent(event.eventData))
}
