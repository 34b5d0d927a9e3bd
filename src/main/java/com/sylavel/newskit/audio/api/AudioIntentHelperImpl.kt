/*
 * Builds pending intents from the given context: media-button broadcasts for playback actions and
 * an activity launch for the notification.
 */
package com.sylavel.newskit.audio.api

import android.app.PendingIntent
import android.content.Context

import androidx.media.session.MediaButtonReceiver

open class AudioIntentHelperImpl(
    protected val context: Context
) : AudioIntentHelper {

    override fun playbackActionIntent(action: Long): PendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)

    override fun notificationIntent(): PendingIntent {
        // Launch intent for this app's own package; it is null when the package has no launcher
        // activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras; FLAG_IMMUTABLE stops receivers from changing it.
        return PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
