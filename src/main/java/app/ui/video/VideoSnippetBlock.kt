/*
 * Shows an inline video snippet backed by an ExoPlayer that the caller supplies, and reports host
 * lifecycle changes to the caller as string actions. VideoSnippetBlock asks the caller, through
 * handleEvent, to prepare, pause or release the player for a key and media id, and it asks for a
 * release again when it leaves composition. The player view is drawn only while exoPlayer is
 * non-null. VideoSnippetPlayer hosts a Media3 PlayerView inside a fixed-width aspect-ratio frame.
 */
package app.ui.video

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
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
    mediaId: String?,
    key: String,
    exoPlayer: ExoPlayer?,
    aspectRatio: Float = 16f / 9f,
    handleEvent: (action: String, key: String, mediaId: String?) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the observer and the dispose block read the latest mediaId without restarting the
    // effect when only the id changes.
    val currentMediaId = rememberUpdatedState(mediaId)

    // A change to key or lifecycleOwner disposes this effect, which releases the player and
    // removes the observer, and then registers a fresh observer.
    DisposableEffect(key, lifecycleOwner) {
        // Remember the observer to be used to remove it
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // A newly added observer is replayed events up to the current state, so this fires
                // at once if the host is already started.
                Lifecycle.Event.ON_START -> handleEvent("PrepareOrChangeBodyMediaItem", key, currentMediaId.value)
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> handleEvent("PauseBodyPlayer", key, currentMediaId.value)
                // Release is also sent from onDispose, so the caller can receive it twice for one
                // key.
                Lifecycle.Event.ON_DESTROY -> handleEvent("ReleaseBodyPlayer", key, currentMediaId.value)
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // On dispose release the media item and remove the observer
        onDispose {
            handleEvent("ReleaseBodyPlayer", key, currentMediaId.value)
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    if (exoPlayer != null) {
        VideoSnippetPlayer(exoPlayer, aspectRatio)
    }
}

@Composable
fun VideoSnippetPlayer(exoPlayer: ExoPlayer, aspectRatio: Float = 16f / 9f) {
    val flag = remember { mutableStateOf(true) }
    // The listener is tied to this player instance and is removed when the composable leaves or
    // exoPlayer changes.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && exoPlayer.playWhenReady) {
                    setFlag(flag, false)
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // The factory runs only when the view is created, so later exoPlayer or aspectRatio values
        // are not applied.
        AndroidView(
            factory = { context ->
                FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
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
                        // Keeps the full width and derives the height from the ratio, so 1080 px
                        // wide at 16:9 gives about 607 px high.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                        setAspectRatio(aspectRatio)
                        addView(playerView)
                    }
                    addView(aspectRatioFrameLayout)
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

private fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}
