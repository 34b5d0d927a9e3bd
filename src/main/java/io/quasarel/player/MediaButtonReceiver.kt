package io.quasarel.player

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent

abstract class MediaButtonReceiver(private val mediaSessionId: Int) : BroadcastReceiver() {

    abstract fun play()

    abstract fun pause()

    abstract fun fastForward()

    abstract fun rewind()

    abstract fun skipToNext()

    abstract fun skipToPrevious()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only media-button broadcasts that carry a key event and this receiver's session id get
        // through. A missing id reads as 0, so it matches only a receiver built with id 0.
        if (intent == null
            || intent.action != Intent.ACTION_MEDIA_BUTTON
            || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)
            || intent.getIntExtra(MEDIA_SESSION_ID, 0) != mediaSessionId
        ) { return }

        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)

        // A null event or any other key code is ignored. The key action (down or up) is not
        // checked, so each matching broadcast triggers one call.
        when (keyEvent?.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> play()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> pause()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> skipToPrevious()
            KeyEvent.KEYCODE_MEDIA_NEXT -> skipToNext()
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> fastForward()
            KeyEvent.KEYCODE_MEDIA_REWIND -> rewind()
        }
    }

    companion object {
        // Intent extra for media session id
        private const val MEDIA_SESSION_ID = "io.quasarel.player.MEDIA_SESSION_ID"

        /**
         * Creates a PendingIntent for a MediaButton event with the specified action.
         *
         * This function generates a PendingIntent that can be used to send a MediaButton event
         * to a BroadcastReceiver. The PendingIntent is specific to a given media session and action.
         *
         * @param context The Context used to create the PendingIntent.
         * @param mediaSessionId The ID of the MediaSession for which the PendingIntent is created.
         * @param action The playback action (e.g., [PlaybackStateCompat.ACTION_PLAY]) associated with the PendingIntent.
         *
         * @return A PendingIntent that can be used to trigger a MediaButton event with the specified action,
         *         or null if the action is not supported.
         */
        fun createPendingIntent(context: Context, mediaSessionId: Int, action: Long): PendingIntent? {
            // toKeyCode maps one playback action to a media key. An unsupported action or a
            // combined flag value gives KEYCODE_UNKNOWN, and then no intent is built.
            val keyCode = PlaybackStateCompat.toKeyCode(action)
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                return null
            }

            val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            // Sets the target package so only this app's receivers get the broadcast.
            intent.setPackage(context.packageName)

            intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            intent.putExtra(MEDIA_SESSION_ID, mediaSessionId)

            // Extras do not make PendingIntents distinct, so the request code has to differ per
            // session and key. Example: session 2 with key code 126 gives 2126.
            val requestCode = keyCode + (mediaSessionId * 1000)

            val flags = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    // For API 31+ (Android 12 and above), use FLAG_MUTABLE
                    PendingIntent.FLAG_MUTABLE
                }
                else -> {
                    // For older versions, no flags
                    0
                }
            }

            return PendingIntent.getBroadcast(context, requestCode, intent, flags)
        }
    }
}
