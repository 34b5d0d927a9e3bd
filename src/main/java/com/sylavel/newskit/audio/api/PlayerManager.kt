package com.sylavel.newskit.audio.api

import android.support.v4.media.session.MediaSessionCompat

/**
 * Owns the player behind a media session.
 */
interface PlayerManager {

    fun attachPlayer(mediaSession: MediaSessionCompat)
}
