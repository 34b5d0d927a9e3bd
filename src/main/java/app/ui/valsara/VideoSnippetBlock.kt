/*
 * Shows a video snippet in Compose, or a fallback image when no player is supplied.
 * VideoSnippetBlock maps the host lifecycle to string commands sent through handleEvent with key
 * and subKey, and leaves control of the player to the caller. VideoSnippetPlayer hosts a
 * PlayerView inside a view tree sized by the aspect ratio. Both composables register listeners
 * inside DisposableEffect and remove them on dispose.
 */
package app.ui.valsara

import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

@Composable
fun VideoSnippetBlock(
    subKey: String?,
    key: String,
    exoPlayer: ExoPlayer?,
    aspectRatio: Float = 16f / 9f, // Default aspect ratio
    handleEvent: (String, String, String?) -> Unit,
    painter: Painter? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Manage lifecycle events
    DisposableEffect(key, subKey, lifecycleOwner) {
        // Adding the observer replays events up to the current state, so an owner that has already
        // started sends PrepareOrChangeBodyMediaItem at once. ON_RESUME is ignored, so a pause
        // followed by a resume without a stop sends no new command.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> handleEvent("PrepareOrChangeBodyMediaItem", key, subKey)
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> handleEvent("PauseBodyPlayer", key, subKey)
                Lifecycle.Event.ON_DESTROY -> handleEvent("ReleaseBodyPlayer", key, subKey)
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Runs when key, subKey or the owner changes and when the block leaves composition. The
        // old key therefore gets ReleaseBodyPlayer before a new observer is registered.
        onDispose {
            handleEvent("ReleaseBodyPlayer", key, subKey)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    if (exoPlayer != null) {
        VideoSnippetPlayer(exoPlayer = exoPlayer, aspectRatio = aspectRatio)
    } else {
        // The box keeps the aspect-ratio height even when painter is null, so space for the media
        // is reserved without a player.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            contentAlignment = Alignment.TopStart,
        ) {
            painter?.let {
                Image(
                    painter = it,
                    contentDescription = "Article Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

@Composable
fun VideoSnippetPlayer(
    exoPlayer: ExoPlayer,
    aspectRatio: Float = 16f / 9f,
) {
    // Starts true and flips to false once playback reaches READY while playWhenReady is set.
    val isPlaying = remember { mutableStateOf(true) }

    // Keyed on the player, so a new player gets a fresh listener and the listener on the old one
    // is removed.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && exoPlayer.playWhenReady) {
                    isPlaying.updateState(false)
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = { context ->
                FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // factory runs once; the update block rebinds the player when it changes.
                    val playerView = PlayerView(context).apply {
                        player = exoPlayer
                        useController = false
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }

                    val aspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Fixed width derives the height from the width and the ratio: 1080 px
                        // wide at 16:9 gives about 607 px. aspectRatio is read only here in the
                        // factory, so later changes do not resize the view.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                        setAspectRatio(aspectRatio)
                        addView(playerView)
                    }

                    addView(aspectRatioFrameLayout)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = { frame ->
                val playerView = (frame.getChildAt(0) as ViewGroup).getChildAt(0) as PlayerView
                if (playerView.player !== exoPlayer) {
                    // The lookup above depends on the factory's nesting: FrameLayout, then
                    // AspectRatioFrameLayout at index 0, then PlayerView at index 0. The identity
                    // check skips rebinding when the same player recomposes.
                    playerView.player = exoPlayer
                }
            }
        )
    }
}

/**
 * Sets the wrapped value; the playback listener uses it to flip isPlaying.
 */
private fun MutableState<Boolean>.updateState(value: Boolean) {
    this.value = value
}
