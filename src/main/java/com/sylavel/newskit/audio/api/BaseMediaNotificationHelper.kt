/*
 * Shared base for media notification helpers. It holds the notification manager, channel settings
 * and intents that subclasses use to build notifications, and it cancels them by id. On Oreo and
 * later the constructor creates the notification channel, so the channel properties are read
 * during construction. Subclasses supply notifyFor.
 */
package com.sylavel.newskit.audio.api

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.PlaybackStateCompat

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.R

import java.lang.ref.Reference
import java.lang.ref.WeakReference

abstract class BaseMediaNotificationHelper(
        protected val context: Context,
        protected val audioConfig: AudioConfig,
        protected val versionChecker: VersionChecker,
        protected val audioIntentHelper: AudioIntentHelper) : MediaNotificationHelper {

    /**
     * The channel id comes from the audio config, so a different config posts to a different
     * channel.
     */
    override val channelId: String
        get() = audioConfig.notificationChannelId

    /**
     * Caches the last artwork together with its uri; the bitmap is held weakly and may disappear.
     */
    var lastIcon: IconEntry? = null
    protected open val colorRes: Int? = null
    protected val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    protected open val channelName: String = context.getString(R.string.nk_audio_notification_channel_name)
    protected open val channelDescription: String = context.getString(R.string.nk_audio_notification_channel_description)
    protected open val channelImportance: Int = NotificationManager.IMPORTANCE_LOW
    protected open val notificationVisibility: Int = NotificationCompat.VISIBILITY_PUBLIC

    @DrawableRes
    protected open val iconRes: Int = R.drawable.nk_audio_notification_icon

    init {
        // Notification channels exist only from Oreo onward, so older versions skip this step.
        if (versionChecker.isOreoOrNewer()) {
            createNotificationChannel()
        }
    }

    /**
     * A getter, not a stored value: it asks the intent helper again on each read and may return
     * null.
     */
    protected open val contentIntent: PendingIntent?
        get() = audioIntentHelper.notificationIntent()

    /**
     * Sends the stop action as a media-button intent.
     */
    protected open val cancelIntent: PendingIntent?
        get() = audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_STOP)

    /**
     * Pairs an artwork uri with its bitmap; icon returns null once the bitmap has been
     * garbage-collected, so a caller must reload it then.
     */
    class IconEntry(val uri: String, bitmap: Bitmap) {
        private val reference: Reference<Bitmap> = WeakReference(bitmap)

        val icon: Bitmap?
            get() = reference.get()
    }

    protected fun createNotificationChannel() {
        val importance = channelImportance
        val channel = NotificationChannel(channelId, channelName, importance)
        // An empty description leaves the channel's description unset.
        if (channelDescription.isNotEmpty()) {
            channel.description = channelDescription
        }
        // Creating a channel that already exists adds no duplicate; the system updates only its
        // name and description.
        notificationManager.createNotificationChannel(channel)
    }

    override fun cancel(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }
}
