/*
 * Builds tracking objects: a Store from a Context, a CombinedTracker over the Adobe and Tealium
 * trackers, and an ArticleFeedController whose two callbacks forward ad events and analytics
 * events to an optional TrackingListener. Each call constructs a new instance.
 */
package app.tracking

import android.app.Application
import android.content.Context
import app.ads.AdEvent
import app.analytics.event.AnalyticsEvent
import app.feed.ArticleFeed
import app.feed.ArticleFeedController
import app.store.Store
import app.tracking2.AdobeTracker
import app.tracking2.CombinedTracker
import app.tracking2.TealiumTrackingManager
import app.tracking2.Tracker
import app.tracking2.TrackingListener
import kotlinx.coroutines.CoroutineScope

object TrackingFactory {

    fun createStore(context: Context): Store {
        return Store(context)
    }

    fun createTracker(coroutineScope: CoroutineScope, aepTrackingManager: AdobeTracker, tealiumTrackingManager: TealiumTrackingManager, application: Application): Tracker {
        return CombinedTracker(coroutineScope, aepTrackingManager, tealiumTrackingManager, application)
    }

    fun createController(
            coroutineScope: CoroutineScope,
            listener: TrackingListener?
    ): ArticleFeed {
        // Both callbacks hold the listener as given, so a null listener turns every event into a
        // no-op.
        return ArticleFeedController(coroutineScope, EventCallback(listener), ErrorCallback(listener))
    }

    private class EventCallback(private val listener: TrackingListener?) : (AdEvent) -> Unit {
        override fun invoke(it: AdEvent) {
            this.listener?.onAdEvent(it)
        }
    }

    /**
     * Forwards AnalyticsEvent values to the listener's onEvent.
     */
    private class ErrorCallback(private val listener: TrackingListener?) : (AnalyticsEvent) -> Unit {
        override fun invoke(it: AnalyticsEvent) {
            listener?.onEvent(it)
        }
    }
}
