/*
 * Fetches a Brightcove Video by wrapping the callback-based Catalog lookup in a suspending
 * function. Credentials are looked up in the config by publisher id. A non-blank auth token goes
 * into the request config as the authorization token; otherwise the catalog is built with the
 * publisher's policy key instead. The emitter, catalog and request config are open so subclasses
 * can replace them.
 */
package app.video2

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import video.errors.VideoErrorException
import videos.player.brightcove.BrightcoveDefaultConfig

public open class VideoLoader(
    private val config: BrightcoveDefaultConfig
): video.VideoRequestHandler {

    override suspend fun handle(params: video.player.models.BrightcoveVideoParams): Video =
        suspendCoroutine { cont ->

            val catalog = createCatalog(params.getPublisherId(), params.getAuthToken())

            // The video ID is the second "-"-separated part of the ID
            val videoId = params.getId().split("-").getOrNull(1).orEmpty()

            // For example an id of "acct-123" looks up "123", and an id without a hyphen looks up
            // an empty string. A continuation may be resumed only once, so each callback resumes
            // it a single time.
            catalog.findVideoByID(videoId,createRequestConfig(params.getAuthToken()), object : VideoListener() {
                override fun onError(errors: List<CatalogError>) {
                    super.onError(errors)
                    // Catalog errors reach the caller of handle as a thrown VideoErrorException.
                    cont.resumeWithException(VideoErrorException(errors))
                }

                override fun onVideo(video: Video) {
                    cont.resume(video)
                }
            })
        }

    /**
     * One emitter is shared by every catalog this loader builds, and disable() is called on it
     * when it is created.
     */
    protected open val eventEmitter: EventEmitter = EventEmitterImpl().apply {
        disable()
    }

    protected open fun createRequestConfig(authToken: String?): HttpRequestConfig =
        HttpRequestConfig.Builder()
            .apply {
                if (!authToken.isNullOrBlank()) {
                    // if a specific authToken has been provided for the video request, it will be used
                    setBrightcoveAuthorizationToken(authToken)
                }
            }.build()

    protected open fun createCatalog(publisherId: String, authToken: String?): Catalog {
        val credentials = config.credentialsFor(publisherId)
        return Catalog.Builder(eventEmitter, credentials.accountId)
            .apply {
                // Example: token "abc" leaves the policy unset and travels in the request config;
                // a null or blank token sets the policy key here.
                if (authToken.isNullOrBlank()) {
                    // Without a specific authToken the policy key is used
                    setPolicy(credentials.policyKey)
                }
            }.build()
    }
}
