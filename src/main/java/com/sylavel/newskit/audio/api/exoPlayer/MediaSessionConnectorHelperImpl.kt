/*
 * Builds an ExoPlayer MediaSessionConnector and wires it so that media-session commands reach a
 * Player. createMediaSessionConnector attaches the queue editor and navigator when the connector
 * is made, and connect later attaches the player, which may be wrapped, together with a preparer.
 * The nested editor and navigator convert between MediaDescriptionCompat and MediaItem through the
 * shared transform. Each piece comes from an open factory method, so a subclass can replace any of
 * them.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.sylavel.newskit.audio.api.MediaModelTransform

open class MediaSessionConnectorHelperImpl(
    protected val transform: MediaModelTransform
) : MediaSessionConnectorHelper
{
    /**
     * Creates a [MediaSessionConnector] including the [android.support.v4.media.session.MediaSessionCompat.Callback] to
     * handle media actions as well as the playback state.
     *
     * @see [MediaSessionConnector]
     */
    override fun createMediaSessionConnector(
        mediaSession: MediaSessionCompat
    ): MediaSessionConnector
    {
        val mediaSessionConnector = MediaSessionConnector(mediaSession)
        // The queue editor and navigator are bound here, before any player exists, so connect only
        // needs to supply the player and the preparer.
        mediaSessionConnector.setQueueEditor(createQueueEditor())
        mediaSessionConnector.setQueueNavigator(createQueueNavigator(mediaSession))
        return mediaSessionConnector
    }

    override fun connect(
        connector: MediaSessionConnector,
        player: Player
    )
    {
        // A null forwarding player leaves the connector dispatching straight to the player.
        connector.setPlayer(createControlDispatcher(player) ?: player)
        // The preparer receives the unwrapped player, even when a forwarding player was installed
        // above.
        connector.setPlaybackPreparer(createPlaybackPreparer(player))
    }

    // region Customisation points

    protected open fun createPlaybackPreparer(player: Player): MediaSessionConnector.PlaybackPreparer
    {
        return PlaybackPreparer(player)
    }

    protected open fun createQueueEditor(): MediaSessionConnector.QueueEditor
    {
        return QueueEditor(transform)
    }

    protected open fun createQueueNavigator(mediaSession: MediaSessionCompat): MediaSessionConnector.QueueNavigator
    {
        return QueueNavigator(mediaSession, transform)
    }

    protected open fun createControlDispatcher(player: Player): ForwardingPlayer?
    {
        return null
    }

    // endregion

    open class PlaybackPreparer(
        protected val player: Player
    ) : MediaSessionConnector.PlaybackPreparer
    {
        // Only plain prepare is advertised; the media-id, search and URI variants below are empty
        // bodies.
        override fun getSupportedPrepareActions(): Long = PlaybackStateCompat.ACTION_PREPARE

        // Returning false reports that no custom command was handled.
        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean = false

        override fun onPrepare(playWhenReady: Boolean)
        {
            // playWhenReady is set before prepare so that, when true, playback begins as soon as
            // the player is ready.
            player.playWhenReady = playWhenReady
            player.prepare()
        }

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) { }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) { }

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) { }
    }

    protected open class QueueEditor(
        protected val transform: MediaModelTransform
    ) : MediaSessionConnector.QueueEditor
    {
        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean = false

        override fun onAddQueueItem(
            player: Player,
            description: MediaDescriptionCompat
        )
        {
            val mediaItem = transform.toMediaItem(description)
            // An empty, idle or ended player has its playlist replaced instead of appended to, so
            // the new item is the one that plays. For example, a finished three-item list becomes
            // a one-item list.
            when (player.mediaItemCount == 0 ||
                player.playbackState == Player.STATE_IDLE ||
                player.playbackState == Player.STATE_ENDED) {
                true -> player.setMediaItem(mediaItem)
                else -> player.addMediaItem(mediaItem)
            }
        }

        override fun onAddQueueItem(
            player: Player,
            description: MediaDescriptionCompat,
            index: Int
        )
        {
            // The index is passed straight to the player with no bounds check here.
            player.addMediaItem(index, transform.toMediaItem(description))
        }

        override fun onRemoveQueueItem(
            player: Player,
            description: MediaDescriptionCompat
        )
        {
            // The match relies on MediaItem equality, so the transform must produce an equal item
            // for the same description. Only the first match is removed, and nothing happens when
            // no item matches.
            val mediaItem = transform.toMediaItem(description)
            val count = player.mediaItemCount
            for (i in 0 until count)
            {
                if (player.getMediaItemAt(i) == mediaItem)
                {
                    player.removeMediaItem(i)
                    return
                }
            }
        }
    }

    protected open class QueueNavigator(
        protected val mediaSession: MediaSessionCompat,
        protected val transform: MediaModelTransform
    ) : TimelineQueueNavigator(mediaSession)
    {
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat
        {
            // The window index is used directly as a media item index.
            return transform.toMediaDescription(player.getMediaItemAt(windowIndex))
        }
    }
}
