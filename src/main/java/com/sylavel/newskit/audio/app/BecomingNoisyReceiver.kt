package com.sylavel.newskit.audio.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat

/**
 * Pauses playback when audio is about to become noisy, e.g. when headphones are unplugged.
 */
open class BecomingNoisyReceiver(private val controller: MediaControllerCompat) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            controller.transportControls.pause()
        }
    }
}
