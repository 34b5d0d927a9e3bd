/*
 * Loads a Brightcove video or playlist for a publisher and hands the result to caller callbacks.
 * Each load builds a new Catalog from that publisher's credentials, using either the caller's
 * emitter or a disabled fallback. The request carries the auth token when one is present, and the
 * policy key is set only when it is not. On failure, each error first goes through onError for
 * emission, then through the listener's default handling, and finally the first error reaches the
 * caller's callback.
 */
package com.sylavel.newskit.brightcove.api

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.PlaylistListener
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import com.sylavel.newskit.brightcove.BrightcoveConfig

/**
 * Default Loader implementation that uses brighcove CatalogService
 * to load from Brightcoves backend.
 */
open class BrightcoveLoaderImpl(
    protected val config: BrightcoveConfig
) : BrightcoveLoader {

    // Disabled emitter used when the caller provides none
    protected open val dummyEventEmitter: EventEmitter = EventEmitterImpl().apply {
        disable()
    }

    /**
     * builds an instane of [Catalog] with CatalogService
     */
    protected open fun getCatalog(
        eventEmitter: EventEmitter,
        publisherId: String,
        authToken: String?
    ): Catalog {
        // Credentials are looked up for each call, so different publishers resolve to their own
        // account and policy key.
        val brightcoveCredentials = config.getBrightcoveCredentials(publisherId)

        val builder = Catalog.Builder(
            eventEmitter,
            brightcoveCredentials.accountId
        )

        // If bearer token exists as part of request - policy will be ignored
        if (authToken.isNullOrBlank()) {
            // The token and the policy key are used in turn: a token of "" or null sets the policy
            // key, while a token of "abc" leaves it out and createHttpRequestConfig sends the
            // token instead.
            builder.setPolicy(brightcoveCredentials.policyKey)
        }

        return builder.build()
    }

    /**
     * Callback is triggered when video/playlist
     * is not full loaded successfully. Emits an error event
     * only for errors without code, subcode or throwable.
     */
    protected open fun onError(eventEmitter: EventEmitter, catalogError: CatalogError) {
        if (catalogError.catalogErrorCode.isBlank() &&
            catalogError.catalogErrorSubcode.isBlank() &&
            catalogError.throwable == null
        ) {
            eventEmitter.emit("error", mapOf("errorMessage" to catalogError.message))
        }
    }

    override fun loadVideo(
        eventEmitter: EventEmitter?,
        publisherId: String,
        authToken: String?,
        videoId: String,
        onLoaded: (video: Video) -> Unit,
        onError: ((catalogError: CatalogError) -> Unit)?
    ) {

        // A new Catalog is built for every load, and a null emitter falls back to the disabled
        // one.
        getCatalog(eventEmitter ?: dummyEventEmitter, publisherId, authToken)
            .findVideoByID(videoId, createHttpRequestConfig(authToken), object : VideoListener() {
                override fun onVideo(video: Video) {
                    onLoaded(video)
                }

                override fun onError(errors: MutableList<CatalogError>) {
                    // This checks the caller's nullable emitter, not the fallback, so a null
                    // emitter skips error emission entirely; this@BrightcoveLoaderImpl picks the
                    // class method over the listener's onError and the parameter of the same name.
                    eventEmitter?.apply {
                        errors.forEach { this@BrightcoveLoaderImpl.onError(this, it) }
                    }
                    // The listener's default error handling runs after the class-level emission
                    // and before the caller is told.
                    super.onError(errors)
                    // Only the first error reaches the caller, and an empty list invokes nothing;
                    // inside apply, `this` is that CatalogError.
                    errors.firstOrNull()?.apply { onError?.invoke(this) }
                }
            })
    }

    override fun loadPlaylist(
        eventEmitter: EventEmitter?,
        publisherId: String,
        authToken: String?,
        playlistId: String,
        onLoaded: (playlist: Playlist) -> Unit,
        onError: ((catalogError: CatalogError) -> Unit)?
    ) {
        getCatalog(eventEmitter ?: dummyEventEmitter, publisherId, authToken)
            .findPlaylistByID(
                playlistId,
                createHttpRequestConfig(authToken),
                object : PlaylistListener() {
                    override fun onPlaylist(playlist: Playlist) {
                        onLoaded(playlist)
                    }

                    override fun onError(errors: MutableList<CatalogError>) {
                        // Error handling mirrors loadVideo: emit through the class onError only if
                        // the caller gave an emitter, then run the default handling, then pass the
                        // first error to the caller.
                        eventEmitter?.apply {
                            errors.forEach { this@BrightcoveLoaderImpl.onError(this, it) }
                        }
                        super.onError(errors)
                        errors.firstOrNull()?.apply { onError?.invoke(this) }
                    }
                }
            )
    }

    /**
     * configs catalog-service api
     */
    protected open fun createHttpRequestConfig(authToken: String?): HttpRequestConfig {
        val builder = HttpRequestConfig.Builder()

        // Blank tokens are skipped to match getCatalog, which falls back to the policy key in that
        // case.
        if (!authToken.isNullOrBlank()) {
            builder.setBrightcoveAuthorizationToken(authToken)
        }

        return builder.build()
    }
}
