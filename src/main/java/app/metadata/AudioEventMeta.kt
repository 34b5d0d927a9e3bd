package app.metadata

import analytics.enums.AnalyticsEventData

/**
 * An audio event on its way to the tracking context ([tracking.ArticleFeed.sendEvent]), wrapped by
 * its kind: each subclass carries the event data the audio tracker built for that kind.
 */
sealed class AudioEventMeta(val eventData: AnalyticsEventData)

/** A play of an episode. */
class FontMeta(eventData: AnalyticsEventData) : AudioEventMeta(eventData)

/** A pause of an episode. */
class EntryMeta(eventData: AnalyticsEventData) : AudioEventMeta(eventData)

/** The start of an episode, with the page's think id, section and content type. */
class GenreMeta(eventData: AnalyticsEventData) : AudioEventMeta(eventData)

/** The end of an episode, with the page's think id, section and content type. */
class DraftMeta(eventData: AnalyticsEventData) : AudioEventMeta(eventData)

/** A download, or any other audio event. */
class ChapterMeta(eventData: AnalyticsEventData) : AudioEventMeta(eventData)
