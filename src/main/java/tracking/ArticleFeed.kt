package tracking

import app.metadata.AudioEventMeta
import events.PageViewEvent

/**
 * The analytics tracking context screens and view models send their events through.
 */
interface ArticleFeed {
    fun track(event: PageViewEvent)

    /** An audio event goes out as the page view of its event data. */
    fun sendEvent(event: AudioEventMeta) = track(PageViewEvent(event.eventData))
}
