/*
 * Creates an ExoPlayer MediaSessionConnector for a session and then links it to a player; connect
 * needs a connector that was created first.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

interface MediaSessionConnectorHelper {

    fun createMediaSessionConnector(mediaSession: MediaSessionCompat): MediaSessionConnector

    fun connect(connector: MediaSessionConnector, player: Player)
}
