/*
 * Two helpers for the audio player: a playing check on a playback state, and a scan of running
 * services for MEAudioPlayerService.
 */
package com.sylavel.newscomau.app.utils

import android.app.ActivityManager
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService

object PlayerUtils {

    fun isPlaying(state: PlaybackStateCompat): Boolean {
        return state.state == PlaybackStateCompat.STATE_PLAYING
    }

    fun isAudioServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE asks for every running service the system will report, and each is
        // matched by class name; on newer Android releases the list holds only the calling app's
        // own services.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MEAudioPlayerService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
