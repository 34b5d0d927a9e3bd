package podcast.common

/**
 * Podcast screen switches. isEnabled: the index is shown as a plain list of shows, without the
 * featured show and the category headings (off unless the host turns it on).
 */
object FeatureFlags {
    var plainIndex: Boolean = false

    fun isEnabled(): Boolean = plainIndex
}
