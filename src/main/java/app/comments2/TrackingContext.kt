package app.comments2

import com.sylavel.comments.manager.CommentTrackingMetaData

/**
 * Hands the comment screens' analytics events, with the article they concern, to the app's
 * tracker.
 */
interface TrackingContext {
    fun track(event: TrackingEvent, data: CommentTrackingMetaData?)
}
