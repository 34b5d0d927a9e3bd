package com.sylavel.newskit.audio.api

import android.app.Notification
import android.support.v4.media.session.MediaSessionCompat

interface MediaNotificationHelper {

    /**
     * The channel the notification is posted to.
     * Must be unique, eg: 'com.bignewsco.bignewsapp.mediaplayback'
     */
    val channelId: String

    /**
     * Create (or update) notification and notify as part of a media session.
     */
    fun notifyFor(
            notificationId: Int,
            mediaSession: MediaSessionCompat,
            playerManager: PlayerManager,
            listener: NotificationListener? = null
    )

    /**
     * Cancel an outstanding notification.
     */
    fun cancel(notificationId: Int)

    /**
     * Called with each built notification, on the first notify and on every update.
     */
    interface NotificationListener {

        fun onNotifyOrUpdate(notification: Notification)
    }
}
