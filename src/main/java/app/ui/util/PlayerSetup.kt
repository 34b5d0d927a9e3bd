/*
 * Builds a muted ExoPlayer and binds it to a PlayerView with a URL. createSilentPlayer should run
 * first so that startPlayback has a player to attach, load and start.
 */
package app.ui.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Called as PlayerSetup.createSilentPlayer(context) and PlayerSetup.startPlayback(view, player, url)
 * from Kotlin and Java alike.
 */
object PlayerSetup {

@JvmStatic
fun createSilentPlayer(context: Context): ExoPlayer = with(context) {
    val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    // Decoder fallback lets the player try another decoder when the first choice fails to
    // initialize, instead of failing playback.
    val renderersFactory = DefaultRenderersFactory(this).setEnableDecoderFallback(true)
    // Passing false for audio focus handling means the player does not request audio focus, so it
    // does not interrupt other audio.
    ExoPlayer.Builder(this, renderersFactory)
        .setAudioAttributes(audioAttributes, false)
        .build().apply {
            volume = 0f
            repeatMode = 2
        }
}

@JvmStatic
fun startPlayback(playerView: PlayerView, exoPlayer: ExoPlayer?, url: String) {
    // A null player clears the view's player, and the safe calls below are then all skipped, so
    // nothing loads.
    playerView.player = exoPlayer
    playerView.useController = false
    // The media item is set before prepare, and prepare runs before play.
    playerView.player?.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
    playerView.player?.prepare()
    playerView.player?.play()
}
}
