/*
 * Holds the player switches and Brightcove credentials that player screens read, built only
 * through Builder since the constructor is private. credentialsFor checks the extra map by
 * publisher id, then the default credentials, and throws when neither gives one.
 */
package videos.player.brightcove

import video.player.models.BrightcoveCredentials

/**
 * The app-wide Brightcove player settings: the default account credentials, extra credentials by
 * key, and the player switches the builder sets.
 */
class BrightcoveDefaultConfig private constructor(
    val autoPlay: Boolean,
    val showControls: Boolean,
    val allowFullScreen: Boolean,
    val debugMode: Boolean,
    private val credentials: BrightcoveCredentials?,
    private val extraCredentials: Map<String, BrightcoveCredentials>
) {

    /** The credentials registered under the publisher id, else the default ones. */
    fun credentialsFor(publisherId: String): BrightcoveCredentials =
        extraCredentials[publisherId] ?: credentials
        ?: throw IllegalStateException("No Brightcove credentials for $publisherId")

    /**
     * Defaults are no autoplay, controls shown, full screen allowed, debug off and no credentials,
     * so credentialsFor throws for any id until credentials is called.
     */
    class Builder {
        private var autoPlay = false
        private var showControls = true
        private var allowFullScreen = true
        private var debugMode = false
        private var credentials: BrightcoveCredentials? = null
        private var extra: Map<String, BrightcoveCredentials> = emptyMap()

        fun autoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

        // Sets the default and the extra map together, and a second call replaces both; e.g. extra
        // "123" to c1 gives c1 for "123" and the default for any other id.
        fun credentials(config: BrightcoveCredentials, extra: Map<String, BrightcoveCredentials>) = apply {
            this.credentials = config
            this.extra = extra
        }

        fun showControls(show: Boolean) = apply { this.showControls = show }

        fun allowFullScreen(allow: Boolean) = apply { this.allowFullScreen = allow }

        fun debugMode(debug: Boolean) = apply { this.debugMode = debug }

        fun build() = BrightcoveDefaultConfig(autoPlay, showControls, allowFullScreen, debugMode, credentials, extra)
    }
}
