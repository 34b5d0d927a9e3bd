package com.sylavel.newscomau.app.frames.audio.helper

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper

import timber.log.Timber

/**
 * Adds playback state logging on top of ExoPlayerManagerImpl's attach.
 */
class MEExoPlayerManager(context: Context,
                         mediaSessionConnectorHelper: MediaSessionConnectorHelper,
                         analyticsListener: AnalyticsListener)
    : ExoPlayerManagerImpl(context, mediaSessionConnectorHelper, analyticsListener) {

    override fun attachPlayer(mediaSession: MediaSessionCompat) {
        try {
            super.attachPlayer(mediaSession)
        } catch (e: Exception) {
            // Attach failures are logged and passed on to the caller
            Timber.e(e, "attachPlayer failed")
            throw e
        }
        // No listener is added when exoPlayer is null. Each call to attachPlayer adds another
        // listener.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Timber.d("playbackState $playbackState")
            }
        })
    }
}
