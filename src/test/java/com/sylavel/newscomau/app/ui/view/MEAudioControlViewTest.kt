/*
 * Builds a bare activity around the audio frame layout and gives MEAudioControlView a callback
 * that records each request. It also gives the view the controller of a newly made media session.
 * It then taps the play/pause button at its centre and expects exactly one play request.
 */
package com.sylavel.newscomau.app.ui.view

import android.app.Activity
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.sylavel.handset.tap
import com.sylavel.newscomau.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// ME: the podcast player's play button, tapped while its media session has not yet reported a
// playback state, asks to play instead of crashing the app.
@RunWith(RobolectricTestRunner::class)
class MEAudioControlViewTest {

    @Test
    fun playTappedBeforeTheSessionReportsAStateAsksToPlay() {
        val screen = Robolectric.buildActivity(Activity::class.java).create()
        val activity = screen.get().apply { setContentView(R.layout.na_audio_frame) }
        screen.start().resume().visible()
        // Runs the pending layout work, so the button has a size and a window position before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val controls = activity.findViewById<MEAudioControlView>(R.id.controls)
        val asked = mutableListOf<String>()
        controls.playerViewActionsCallback = object : MEAudioControlView.PlayerViewActions {
            override fun onPlayClick() { asked += "play" }
            override fun onPauseClick(position: Long) { asked += "pause" }
            override fun onRewindClick() {}
            override fun onFwdClick() {}
        }
        // Nothing has set a playback state on this new session, and that is the state the tap is
        // made in.
        controls.setMediaController(MediaSessionCompat(activity, "player").controller)

        val play = activity.findViewById<View>(R.id.play_pause)
        // Window position plus half the size gives the centre: a 48×48 button at (40, 100) is
        // tapped at (64, 124).
        val at = IntArray(2).also { play.getLocationInWindow(it) }
        tap(activity, x = at[0] + play.width / 2f, y = at[1] + play.height / 2f)

        // A "pause" entry would mean the tap was read as pausing; an empty list would mean the tap
        // was dropped.
        assertEquals(listOf("play"), asked)
    }
}
