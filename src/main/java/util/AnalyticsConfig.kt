package util

/**
 * Whether podcast analytics events are sent on (PodcastService reads it before forwarding an event).
 * On unless the app turns tracking off.
 */
object AnalyticsConfig {
    @Volatile
    var trackingEnabled: Boolean = true

    @JvmStatic
    fun isTrackingEnabled(): Boolean = trackingEnabled
}
