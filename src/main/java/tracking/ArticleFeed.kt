package tracking

import events.PageViewEvent

/**
 * The analytics tracking context screens and view models send their events through.
 */
interface ArticleFeed {
    fun track(event: PageViewEvent)
}
