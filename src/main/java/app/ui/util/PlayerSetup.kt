package app.ui.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

fun Context.createSilentPlayer(): ExoPlayer {
    val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    val renderersFactory = DefaultRenderersFactory(this).setEnableDecoderFallback(true)
    return ExoPlayer.Builder(this, renderersFactory)
        .setAudioAttributes(audioAttributes, false)
        .build().apply {
            volume = 0f
            // 2 is REPEAT_MODE_ALL, so the muted clip loops.
            repeatMode = 2
        }
}

fun PlayerView.startPlayback(exoPlayer: ExoPlayer?, url: String) {
    player = exoPlayer
    useController = false
    player?.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
    player?.prepare()
    player?.play()
}
