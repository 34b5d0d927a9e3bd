package app.analytics

/**
 * Sends experiment events (an exposure, an article's detail view) for a signed-in user.
 */
interface OptimizelyAnalytics {
    /**
     * Tracks [eventKey] for [userId], with the user's [attributes] and the event's [tags].
     */
    suspend fun trackEvent(
        userId: String,
        attributes: Map<String, Any?>?,
        eventKey: String,
        tags: Map<String, Any?>
    )
}
