package com.sylavel.newskit.audio.api

import android.support.v4.media.session.MediaSessionCompat

interface MediaSessionManager {

    /**
     * The active session, created (with its player attached) on first read.
     */
    val mediaSession: MediaSessionCompat

    fun cleanup()
}
