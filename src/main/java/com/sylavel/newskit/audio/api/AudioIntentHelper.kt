/*
 * Supplies pending intents for playback actions and, optionally, for tapping the notification.
 */
package com.sylavel.newskit.audio.api

import android.app.PendingIntent

interface AudioIntentHelper {

    fun playbackActionIntent(action: Long): PendingIntent?

    fun notificationIntent(): PendingIntent? {
        return null
    }
}
