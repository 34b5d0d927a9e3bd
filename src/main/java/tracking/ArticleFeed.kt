package tracking

<<<<<<< HEAD
import app.analytics.event.NavigationButtonClickEvent
import com.sylavel.android_analytics.AnalyticsTracker
=======
import app.metadata.AudioEventMeta
>>>>>>> s19-video
import events.PageViewEvent

/**
 * The analytics tracking context screens and view models send their events through.
 */
interface ArticleFeed {
    fun track(event: PageViewEvent)

<<<<<<< HEAD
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
=======
    /** An audio event goes out as the page view of its event data. */
    fun sendEvent(event: AudioEventMeta) = track(PageViewEvent(event.eventData))
>>>>>>> s19-video
}
