package com.sylavel.newskit.audio

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import com.news.screens.events.EventBus
import com.news.screens.models.styles.Text
import com.sylavel.newskit.audio.api.MediaSessionManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManager
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule
import com.sylavel.newskit.audio.event.AudioPlayingEvent
import com.sylavel.newskit.data.api.model.Media
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

// NewsKit audio: an episode queued on the audio session the way the audio frame asks for it
// (stop, add the episode, play) plays on the session's ExoPlayer, and the session reports playing.
// Robolectric's media session service carries no controller commands, so the test hands the
// frame's three commands to the callback the session manager's player installed on the session.
@RunWith(RobolectricTestRunner::class)
class AudioPlaybackTest {

    @Test
    fun anEpisodeQueuedOnTheSessionPlays() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val module = AudioDynamicProviderDefaultsModule()
        val eventBus = EventBus()
        val playing = mutableListOf<Boolean>()
        eventBus.observable().subscribe { if (it is AudioPlayingEvent) playing.add(it.isPlaying) }
        val transform = module.provideMediaModelTransform()
        val playerManager = module.providePlayerManager(
            app, module.provideMediaSessionConnectorHelper(transform), module.provideAnalyticsListener(eventBus)
        )
        var sessionCallback: MediaSessionCompat.Callback? = null
        val session = object : MediaSessionManagerImpl(app, playerManager) {
            override fun createMediaSession() = object : MediaSessionCompat(app, mediaSessionTag) {
                override fun setCallback(callback: Callback?, handler: Handler?) {
                    sessionCallback = callback
                    super.setCallback(callback, handler)
                }
            }
        }.mediaSession
        val episode = Media().apply {
            contentUrl = File(app.cacheDir, "episode.wav").also { writeWav(it) }.toURI().toString()
            title = Text().apply { text = "Episode 1" }
        }

        // Every state the session reports, in order: the player runs on its own threads, and on a loaded
        // machine the short episode can start and play out between two looks at the current state.
        val reported = mutableListOf<Int>()
        session.controller.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                state?.let { reported += it.state }
            }
        }, Handler(Looper.getMainLooper()))

        with(sessionCallback!!) {
            onStop()
            onAddQueueItem(transform.toMediaDescription(episode))
            onPlay()
        }
        repeat(2000) {
            if (PlaybackStateCompat.STATE_PLAYING !in reported) {
                shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
        }

        assertTrue("the session reports playing: $reported", PlaybackStateCompat.STATE_PLAYING in reported)
        val player = (playerManager as ExoPlayerManager).exoPlayer!!
        assertEquals(episode.contentUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals("Episode 1", player.mediaMetadata.title)
        assertTrue(playing.contains(true))
    }

    /** Two seconds of a 440 Hz tone, 16-bit mono PCM at 8 kHz. */
    private fun writeWav(file: File) {
        val rate = 8000
        val samples = rate * 2
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) {
            buffer.putShort((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt().toShort())
        }
        file.writeBytes(buffer.array())
    }
}
