/*
 * Builds and posts a media-style notification that follows a media session's playback state.
 * notifyFor registers a controller callback; each change to PLAYING or PAUSED rebuilds the
 * notification from the session's current metadata and state and posts it under the given id,
 * while STOPPED or NONE cancels it. Building runs in a fixed order: builder, metadata and large
 * icon, delete intent, visibility, small icon and color, style, actions, then the optional
 * extender, and each step is an open hook a subclass can replace. Large icons from a URI load
 * asynchronously into lastIcon, so a newly fetched image shows only on a later rebuild.
 */
package com.sylavel.newskit.audio.api

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.api.MediaNotificationHelper.NotificationListener

open class MediaNotificationHelperImpl(
        context: Context,
        audioConfig: AudioConfig,
        versionChecker: VersionChecker,
        audioIntentHelper: AudioIntentHelper,
        protected val imageLoader: ImageLoader
) : BaseMediaNotificationHelper(context, audioConfig, versionChecker, audioIntentHelper) {

	override fun notifyFor(notificationId: Int, mediaSession: MediaSessionCompat, playerManager: PlayerManager, listener: NotificationListener?) {
		// Nothing is posted here; the first notification appears at the next playback state
		// change, and each call adds another callback.
		mediaSession.controller.registerCallback(Callback(notificationId, mediaSession, listener))
	}

	protected open fun createNotification(mediaSession: MediaSessionCompat): Notification {
		return with(createNotificationBuilder()) {
			// With no metadata yet, the notification has no title, text or large icon.
			mediaSession.controller.metadata?.let { withMetadata(it); it.description.let { withIcon(it) } }
			cancelIntent?.also { setDeleteIntent(it) }
			setVisibility(notificationVisibility)
			setSmallIcon(iconRes)
			colorRes?.also { setColor(ContextCompat.getColor(context, it)) }
			setStyle(createNotificationStyle(mediaSession.sessionToken))
			actions(mediaSession).forEach { addAction(it) }
			extender(mediaSession)?.let { extend(it) }
			build()
		}
	}

	protected open fun NotificationCompat.Builder.withMetadata(metadata: MediaMetadataCompat) {
		with(metadata.description) {
			setContentTitle(title)
			setContentText(subtitle)
			setSubText(description)
		}
	}

	protected open fun NotificationCompat.Builder.withIcon(description: MediaDescriptionCompat) {
		// A bitmap embedded in the description wins over the URI and returns before any load
		// starts.
		description.iconBitmap?.apply {
			setLargeIcon(this)
			return
		}

		description.iconUri?.let { it.toString() }?.let { uri ->
			// only reusing last image if it matches
			lastIcon?.icon?.let { icon ->
				if (lastIcon?.uri == uri) {
					setLargeIcon(icon); return
				}
			}
			// The callback only stores the bitmap and does not repost; on error the previous entry
			// stays.
			imageLoader.loadBitmapAsync(context, uri, object : ImageLoader.BitmapCallback {
				override fun onSuccess(bitmap: Bitmap) {
					lastIcon = IconEntry(uri, bitmap)
				}

				override fun onError() {}
			})
		}
	}

	protected open fun createNotificationBuilder(): NotificationCompat.Builder {
		return NotificationCompat.Builder(this.context, channelId)
	}

	protected open fun createNotificationStyle(token: MediaSessionCompat.Token): NotificationCompat.Style {
		return with(MediaStyle()) {
			setMediaSession(token)
			// The indices refer to the order of actions(). With the default list they are
			// rewind, play or pause, and fast forward.
			setShowActionsInCompactView(0, 1, 2)
			cancelIntent?.apply {
				setShowCancelButton(true)
				setCancelButtonIntent(this)
			}
			this
		}
	}

	/**
	 * Play and pause exclude each other on the playback state, so the default list always has
	 * three entries, matching compact view indices 0, 1 and 2; an override must keep at least
	 * three.
	 */
	protected open fun actions(mediaSession: MediaSessionCompat) = listOfNotNull(
			actionRewind(mediaSession),
			actionPlay(mediaSession),
			actionPause(mediaSession),
			actionFastForward(mediaSession)
	)

	protected open fun actionRewind(mediaSession: MediaSessionCompat): NotificationCompat.Action {
		return NotificationCompat.Action(
				R.drawable.nk_audio_rewind,
				context.getString(R.string.nk_audio_rewind),
				audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_REWIND)
		)
	}

	protected open fun actionPlay(mediaSession: MediaSessionCompat): NotificationCompat.Action? {
		// Any state other than PLAYING, such as PAUSED or BUFFERING, offers play.
		return if (mediaSession.controller.playbackState.state != PlaybackStateCompat.STATE_PLAYING) NotificationCompat.Action(
				R.drawable.nk_audio_play,
				context.getString(R.string.nk_audio_play),
				audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_PLAY)
		) else null
	}

	protected open fun actionPause(mediaSession: MediaSessionCompat): NotificationCompat.Action? {
		return if (mediaSession.controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) NotificationCompat.Action(
				R.drawable.nk_audio_pause,
				context.getString(R.string.nk_audio_pause),
				audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_PAUSE)
		) else null
	}

	protected open fun actionFastForward(mediaSession: MediaSessionCompat): NotificationCompat.Action {
		return NotificationCompat.Action(
				R.drawable.nk_audio_fast_forward,
				context.getString(R.string.nk_audio_fast_forward),
				audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_FAST_FORWARD)
		)
	}

	protected open fun extender(mediaSession: MediaSessionCompat): NotificationCompat.Extender? = null

	protected inner class Callback(protected val notificationId: Int,
	                               protected val mediaSession: MediaSessionCompat,
	                               protected val listener: NotificationListener?
	) : MediaControllerCompat.Callback() {

		override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
			super.onPlaybackStateChanged(state)
			// States not listed, such as BUFFERING, leave the current notification untouched.
			when (state.state) {
				PlaybackStateCompat.STATE_PAUSED,
				PlaybackStateCompat.STATE_PLAYING -> {
					createNotification(mediaSession).also {
						notificationManager.notify(notificationId, it)
						// The listener receives the same Notification object after it has been
						// posted.
						listener?.onNotifyOrUpdate(it)
					}
				}

				PlaybackStateCompat.STATE_STOPPED,
				PlaybackStateCompat.STATE_NONE -> notificationManager.cancel(notificationId)
			}
		}
	}
}
