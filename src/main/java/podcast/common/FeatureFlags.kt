package podcast.common

/**
 * Podcast screen switches. isEnabled: the index is shown as a plain list of shows, without the
 * featured show and the category headings (off unless the host turns it on). hidesActionBar: the
 * index hides the host's action bar. hasBackButton: the index shows its own back text.
 */
object FeatureFlags {
    var plainIndex: Boolean = false
    var hideActionBar: Boolean = false
    var backButton: Boolean = false

    fun isEnabled(): Boolean = plainIndex

    fun hidesActionBar(): Boolean = hideActionBar

    fun hasBackButton(): Boolean = backButton
}
