/*
 * Builds and maintains the media notification for a session backed by ExoPlayer. notifyFor rejects
 * any other PlayerManager, then creates a PlayerNotificationManager. Its Adapter reads the title,
 * text and artwork from the session's current metadata, and its optional listener forwards posted
 * notifications and user dismissals. A controller Callback ties the notification to playback
 * state: it gives the notification the manager's ExoPlayer while paused, playing or buffering, and
 * detaches it on stop, none or session destruction. Each notifyFor call builds a new notification
 * manager and registers another callback on the session controller.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.BaseMediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.PlayerManager
import timber.log.Timber

open class ExoPlayerNotificationHelper constructor(
    context: Context,
    audioConfig: AudioConfig,
    versionChecker: VersionChecker,
    audioIntentHelper: AudioIntentHelper,
    protected val imageLoader: ImageLoader
) : BaseMediaNotificationHelper(context, audioConfig, versionChecker, audioIntentHelper) {

    override fun notifyFor(
        notificationId: Int,
        mediaSession: MediaSessionCompat,
        playerManager: PlayerManager,
        listener: MediaNotificationHelper.NotificationListener?
    ) {
        // Only ExoPlayerManager exposes the ExoPlayer that PlayerNotificationManager needs, so any
        // other manager fails fast here.
        if (playerManager !is ExoPlayerManager) {
            throw IllegalArgumentException(
                "ExoPlayerNotification helper " +
                        "requires ExoPlayer. Please use implementation of " +
                        "${ExoPlayerManager::class.simpleName} instead of " +
                        "${playerManager::class.simpleName}"
            )
        }

        val adapter = Adapter(mediaSession)

        // With no listener given, the notification manager is built without a notification
        // listener.
        val exoListener = listener?.let{
            ExoNotificationListener(it)
        }

        val notificationManager = createPlayerNotificationManager(
            notificationId = notificationId,
            adapter = adapter,
            listener = exoListener
        )
        // The session token lets the media-style notification link its controls to this session.
        notificationManager.setMediaSessionToken(mediaSession.sessionToken)

        // No player is set here, so the notification only appears once the callback sees a paused,
        // playing or buffering state.
        val callback = createCallback(playerManager, notificationManager)
        mediaSession.controller.registerCallback(callback)
    }

    protected open fun createPlayerNotificationManager(
        notificationId: Int,
        adapter: PlayerNotificationManager.MediaDescriptionAdapter,
        listener: PlayerNotificationManager.NotificationListener?
    ): PlayerNotificationManager {
        val notificationManager = PlayerNotificationManager.Builder(
            context,
            notificationId,
            channelId,
            adapter
        ).let { builder ->
            listener?.let { builder.setNotificationListener(it) }
            // The builder gets a listener only when one was passed, so a null listener is simply
            // skipped.
            builder.build()
        }
        notificationManager.setVisibility(notificationVisibility)
        notificationManager.setSmallIcon(iconRes)
        // colorRes is optional; when it is null, setColor is never called.
        colorRes?.let { color ->
            notificationManager.setColor(ContextCompat.getColor(context, color))
        }
        // These show the elapsed playback time and enable the previous and next actions.
        notificationManager.setUseChronometer(true)
        notificationManager.setUseNextAction(true)
        notificationManager.setUsePreviousAction(true)
        return notificationManager
    }

    protected open fun createCallback(
        exoPlayerManager: ExoPlayerManager,
        notificationManager: PlayerNotificationManager
    ): MediaControllerCompat.Callback {
        return Callback(exoPlayerManager, notificationManager)
    }

    protected open inner class Adapter(
        protected val mediaSession: MediaSessionCompat
    ) : PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * Returns null when the session has no metadata, so every method below falls back: the
         * title uses a default string, and the text and icon become null.
         */
        protected open fun getDescription(): MediaDescriptionCompat? {
            return mediaSession.controller.metadata?.description
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return this@ExoPlayerNotificationHelper.contentIntent
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // Falls back to the exo_track_unknown string when there is no metadata or no title.
            return getDescription()
                ?.title
                ?: this@ExoPlayerNotificationHelper.context.getString(R.string.exo_track_unknown)
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return getDescription()?.description
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Icon lookup order: an embedded bitmap, then a cached bitmap for the same URI, then
            // an async load. For example, the first call for URI u returns null and starts a load;
            // once the load finishes, lastIcon holds (u, bmp), and the next call for u returns bmp
            // at once.
            val description = getDescription() ?: return null

            val iconBitmap = description.iconBitmap
            if (iconBitmap != null) return iconBitmap

            val artworkUri = description.iconUri
                ?.toString()
                ?: return null

            // Reuse the cached icon if it was loaded for the same URI
            lastIcon
                ?.takeIf { it.icon != null && it.uri == artworkUri }
                ?.let { return it.icon!! }

            // Only the most recent icon is cached, so a new URI replaces the previous entry when
            // its load completes.
            imageLoader.loadBitmapAsync(
                this@ExoPlayerNotificationHelper.context,
                artworkUri,
                { bitmap ->
                    this@ExoPlayerNotificationHelper.lastIcon =
                        BaseMediaNotificationHelper.IconEntry(uri = artworkUri, bitmap = bitmap)
                    // Passing the bitmap through the callback makes the notification update with
                    // the artwork that was loaded late.
                    callback.onBitmap(bitmap)
                },
                { Timber.w(it) }
            )
            // Returning null shows the notification without a large icon until the async load
            // delivers one.
            return null
        }
    }

    protected open inner class ExoNotificationListener(
        protected val listener: MediaNotificationHelper.NotificationListener
    ) : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            listener.onNotifyOrUpdate(notification)
        }

        override fun onNotificationCancelled(
            notificationId: Int,
            dismissedByUser: Boolean
        ) {
            // Only dismissals by the user fire cancelIntent, and nothing is sent while
            // cancelIntent is null.
            if (dismissedByUser) {
                cancelIntent?.send()
            }
        }
    }

    /**
     * Nested rather than inner, it works only with the player manager and notification manager
     * passed to it.
     */
    protected open class Callback constructor(
        protected val exoPlayerManager: ExoPlayerManager,
        protected val notificationManager: PlayerNotificationManager
    ) : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            super.onPlaybackStateChanged(state)

            // Any state not listed, such as error or connecting, leaves the notification
            // unchanged.
            when (state.state) {
                PlaybackStateCompat.STATE_NONE,
                PlaybackStateCompat.STATE_STOPPED -> {
                    // Detaching the player removes the notification.
                    notificationManager.setPlayer(null)
                }

                PlaybackStateCompat.STATE_PAUSED,
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING -> {
                    // The player is read on every state change, so a player recreated by a later
                    // attachPlayer is picked up; when it is null, only an error is logged.
                    val player: Player? = exoPlayerManager.exoPlayer
                        ?.also { notificationManager.setPlayer(it) }

                    if (player == null) {
                        Timber.e("Can't show remotemedia notification without ExoPlayer for $state")
                    }
                }
            }
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // Removes the notification when the session goes away, whatever the last playback
            // state was.
            notificationManager.setPlayer(null)
        }
    }

}
