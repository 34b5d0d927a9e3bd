/*
 * Hosts audio playback on top of AudioService and keeps a stored playing-media flag in step with
 * the service's lifecycle. A local stop broadcast, onStop, onTaskRemoved and onDestroy all end in
 * release(), which clears that flag, so onCreate must inject the preferences manager before
 * anything can call release().
 */
package com.sylavel.newscomau.app.frames.audio.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.frames.audio.helper.MEExoPlayerManager
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.audio.app.AudioService

import javax.inject.Inject

class MEAudioPlayerService : AudioService() {

    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

    companion object {
        const val ACTION_STOP_SERVICE = "action_stop_audio_service"
    }

    override fun onCreate() {
        super.onCreate()
        (applicationContext as AudioServicesApp)
                .meAudioSubComponent.inject(this)

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, getIntentFilter())
    }

    override fun onStop() {
        release()
        super.onStop()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Copying the property to a local lets the is-check smart-cast it, which a plain property
        // read cannot guarantee.
        val playerManager = playerManager
        if (playerManager is MEExoPlayerManager) {
            // Stop playback and rewind so nothing keeps playing once the task is gone
            val exoPlayer = playerManager.exoPlayer
            if (exoPlayer != null) {
                exoPlayer.stop()
                exoPlayer.seekToDefaultPosition()
            }
        }
        stopForeground(true)
        // Goes through onStop so release() clears the playing flag.
        onStop()
    }

    /**
     * Can run several times in one lifetime, for example through onTaskRemoved and then again in
     * onDestroy.
     */
    private fun release() {
        sharedPreferencesManager.setIsPlayingMedia(false)
    }

    override fun onDestroy() {
        // Pairs with the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        release()
        super.onDestroy()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only ACTION_STOP_SERVICE is acted on; any other action is ignored.
            if (intent.action == ACTION_STOP_SERVICE) {
                stopForeground(true)
                release()
            }
        }
    }

    private fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_STOP_SERVICE)
        return intentFilter
    }
}
