package tracking

import com.sylavel.android_analytics.AnalyticsTracker
import events.PageViewEvent

/**
 * The tracking context over the app's AnalyticsTracker: each page view goes out under its page name,
 * with the brand and site the event names (the tracker's own when unset).
 */
class AnalyticsTrackerFeed : ArticleFeed {
    override fun track(event: PageViewEvent) {
        val data = event.eventData
        AnalyticsTracker.getInstance().trackPageView(null, data.brand, data.site, data.pageName, null as Map<*, *>?)
    }
}
