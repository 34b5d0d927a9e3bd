package com.news.screens.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import com.news.screens.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

// ScreenKit: the full-screen player plays a local clip given in the extras, at the volume they
// give; a clip that can't be read shows the error message.
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    /** A quarter second of silent 8 kHz mono 16-bit PCM as a WAV file. */
    private fun clip(): File {
        val samples = 2000
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        return File.createTempFile("clip", ".wav").apply { writeBytes(data.array()) }
    }

    private fun start(uri: Uri): VideoPlayerView {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, VideoPlayerActivity::class.java)
            .putExtras(VideoPlayerActivity.ExtrasBuilder(uri).apply { initialVolume = 1f }.build()!!)
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        return activity.findViewById(R.id.video_player)!!
    }

    /** The player loads on its own threads; its events reach the views through the main looper, and its
     *  delayed work waits on the (paused) system clock, which idling the main looper moves on. */
    private fun waitFor(view: VideoPlayerView, vararg states: Int) {
        val deadline = System.currentTimeMillis() + 30_000
        while (view.exoPlayer.playbackState !in states && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun theClipPlaysAtTheGivenVolume() {
        val uri = Uri.fromFile(clip())
        val view = start(uri)
        // a loaded machine may let the short clip play out before the main looper is looked at again
        waitFor(view, Player.STATE_READY, Player.STATE_ENDED)

        val player = view.exoPlayer
        assertTrue(player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED)
        assertEquals(uri, player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(250L, player.duration)
        assertEquals(true, player.playWhenReady)
        assertEquals(1f, player.volume)
        assertEquals(View.VISIBLE, view.volumeOn.visibility)
    }

    @Test
    fun anUnreadableClipShowsTheErrorMessage() {
        val view = start(Uri.fromFile(File.createTempFile("clip", ".mp4").apply { writeText("no media") }))
        waitFor(view, Player.STATE_IDLE)

        val message = view.findViewById<TextView>(R.id.exo_error_message)!!
        assertEquals("Could not play this video. Please try again later.", message.text.toString())
        assertEquals(View.GONE, view.progressBar.visibility)
    }
}
