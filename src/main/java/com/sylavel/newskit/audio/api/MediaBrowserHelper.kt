package com.sylavel.newskit.audio.api

import android.support.v4.media.MediaBrowserCompat

interface MediaBrowserHelper {

    /**
     * A browser for the audio service; the caller connects and disconnects it.
     */
    fun getMediaBrowser(connectionCallback: MediaBrowserCompat.ConnectionCallback): MediaBrowserCompat
}
