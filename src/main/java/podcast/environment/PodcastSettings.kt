/*
 * Process-wide podcast settings. The URLs and the enabled flag can be read anywhere but can be set
 * only inside this object.
 */
package podcast.environment

import com.sylavel.handset.podcast.api.model.PodcastEnvironment

/**
 * Podcasts settings
 */

object PodcastSettings{
    var enabled: Boolean = false
        private set
    var apiUrl: String? = null
        private set
    var feedUrl: String? = null
        private set
    var shareUrl: String? = null
        private set
    /**
     * Publicly writable, and defaults to PROD. environmentPrefix reads it.
     */
    var environment: PodcastEnvironment = PodcastEnvironment.PROD

}
