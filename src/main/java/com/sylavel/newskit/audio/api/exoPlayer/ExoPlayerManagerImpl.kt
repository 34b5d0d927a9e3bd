/*
 * Owns at most one ExoPlayer bound to one MediaSessionCompat at a time. attachPlayer tears down
 * any earlier binding, builds a player with media audio attributes and the analytics listener,
 * wraps the session in a connector through the helper, connects the two and registers a controller
 * callback. When the session is destroyed, that callback runs cleanup, which releases the player
 * and drops the callback and connector. The order inside attachPlayer matters: connectPlayer needs
 * both _exoPlayer and connector to be set first.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.content.Context
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import timber.log.Timber

open class ExoPlayerManagerImpl constructor(
    protected val context: Context,
    protected val connectorHelper: MediaSessionConnectorHelper,
    protected val analyticsListener: AnalyticsListener
) : ExoPlayerManager {

    private var _exoPlayer: ExoPlayer? = null

    override val exoPlayer: ExoPlayer?
        get() = _exoPlayer

    protected var callback: MediaControllerCompat.Callback? = null
    protected var connector: MediaSessionConnector? = null

    protected open val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .build()

    override fun attachPlayer(mediaSession: MediaSessionCompat) {
        // Attaching the same session again is ignored with an error log, while a different session
        // first has the old player released and its callback unregistered.
        connector?.mediaSession?.let { attachedSession ->
            if (attachedSession === mediaSession) {
                Timber.e("MediaSession $mediaSession is already attached to ExoPlayer.")
                return
            }

            cleanup()
        }

        _exoPlayer = createExoPlayer()
        connector = connectorHelper.createMediaSessionConnector(mediaSession)
        connectPlayer()
        callback = createCallback().also { newCallback ->
            mediaSession.controller.registerCallback(newCallback)
        }
    }

    protected open fun cleanup() {
        exoPlayer?.release()
        _exoPlayer = null

        // This must run before connector is cleared, because the controller is reached only
        // through the connector's session.
        callback?.let { callback ->
            connector?.mediaSession?.controller?.unregisterCallback(callback)
        }
        callback = null
        connector = null
    }

    /**
     * The !! operators assume attachPlayer has already set both fields, so calling this at any
     * other time throws NullPointerException.
     */
    protected open fun connectPlayer() {
        connectorHelper.connect(
            connector = connector!!,
            player = exoPlayer!!
        )
    }

    protected open fun createExoPlayer(): ExoPlayer {
        return SimpleExoPlayer.Builder(context)
            .setUseLazyPreparation(true)
            .build().also { exoPlayer ->
                exoPlayer.setAudioAttributes(audioAttributes, true)
                // The second argument true above lets the player manage audio focus itself, using
                // the media/music attributes.
                exoPlayer.addAnalyticsListener(analyticsListener)
            }
    }

    protected open fun createCallback(): MediaControllerCompat.Callback {
        return Callback()
    }

    /**
     * Being inner, this callback calls the owning manager's cleanup, so a destroyed session frees
     * the player without an explicit detach call.
     */
    protected open inner class Callback : MediaControllerCompat.Callback() {
        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            cleanup()
        }
    }

}
