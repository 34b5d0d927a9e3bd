/*
 * Builds a media session manager for a given player manager, bound to the context held here.
 */
package com.sylavel.newskit.audio.api

import android.content.Context

open class MediaSessionManagerFactoryImpl(protected val context: Context) : MediaSessionManagerFactory {

    /**
     * Each call constructs a new instance; nothing is cached between calls.
     */
    override fun createMediaSessionManager(playerManager: PlayerManager): MediaSessionManagerImpl {
        return MediaSessionManagerImpl(context, playerManager)
    }
}
