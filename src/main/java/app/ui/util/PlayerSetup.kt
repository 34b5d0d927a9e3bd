package app.ui.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

fun Context.createSilentPlayer(): ExoPlayer {
    val audioAttributes = AudioAttributes.Builder().f(1).c(3).build()
    val renderersFactory = n4.f_2(this).j(true)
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
    player?.g(MediaItem.fromUri(Uri.parse(url)))
    player?.prepare()
    player?.play()
}
