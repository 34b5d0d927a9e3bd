/*
 * Lazily creates one media session on first access, activates it and attaches it to the player
 * manager; cleanup deactivates and releases it so the next access builds a fresh one.
 */
package com.sylavel.newskit.audio.api

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

open class MediaSessionManagerImpl(protected val context: Context,
                                   protected val playerManager: PlayerManager
) : MediaSessionManager {

	var _mediaSession: MediaSessionCompat? = null

	protected open val mediaSessionTag = "com.sylavel.newskit.audio"

	override val mediaSession: MediaSessionCompat
		get() = _mediaSession ?: createMediaSession().apply {
			isActive = true
			// Stored before attachPlayer, so a read of mediaSession during attachment gets this
			// session instead of creating a second.
			_mediaSession = this
			playerManager.attachPlayer(this)
		}

	override fun cleanup() {
		mediaSession.isActive = false
		mediaSession.release()
		_mediaSession = null
	}

	protected open fun createMediaSession() = MediaSessionCompat(context, mediaSessionTag)
}
