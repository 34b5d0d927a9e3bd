/*
 * Shows an inline article video and ties its player to the screen lifecycle.
 * ArticleVideoBodySnippet passes its arguments unchanged to BodyVideoSnippetBlock. When
 * observeLifecycle is true, that block turns lifecycle events into BodyPlayerAction calls on
 * handleEvent, each tagged with key. It draws BodyVideoSnippetPlayer only when a player is given,
 * and that composable hosts the ExoPlayer in a PlayerView sized by the video's aspect ratio, with
 * an optional caption below.
 */
package app.article.components

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.article.BodyPlayerAction
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.article.R
import androidx.compose.material3.MaterialTheme
import designsystem.components.ScalableText

@Composable
fun ArticleVideoBodySnippet(
    handleEvent: (BodyPlayerAction) -> Unit,
    observeLifecycle: Boolean,
    videoUri: String?,
    player: ExoPlayer?,
    key: String,
    width: Float,
    caption: String,
    height: Float,
) {
    BodyVideoSnippetBlock(
        videoUri = videoUri,
        player = player,
        handleEvent = handleEvent,
        key = key,
        observeLifecycle = observeLifecycle,
        caption = caption,
        width = width,
        height = height
    )
}

@Composable
fun BodyVideoSnippetBlock(
    videoUri: String?,
    key: String,
    observeLifecycle: Boolean,
    player: ExoPlayer?,
    handleEvent: (BodyPlayerAction) -> Unit,
    width: Float,
    caption: String,
    height: Float,
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // With observeLifecycle false no observer is added, so this composable sends no
    // BodyPlayerAction at all.
    if(observeLifecycle) {
    // When key or lifecycleOwner changes, the old effect is disposed, releasing the player for the
    // old key, and a new observer is registered; the observer keeps the videoUri, context and
    // handleEvent seen when the effect started.
    DisposableEffect(key, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // addObserver replays events up to the owner's current state, so an already
                // started screen gets ON_START right after registration and prepares the media at
                // once; a null videoUri is sent through orEmpty.
                Lifecycle.Event.ON_START -> handleEvent(
                    BodyPlayerAction.PrepareOrChangeBodyMediaItem(
                        videoUri.orEmpty(), context, key
                    )
                )

                // ON_PAUSE also pauses, so playback stops when the screen loses focus, not only
                // when it is hidden.
                Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                    handleEvent(BodyPlayerAction.PauseBodyPlayer(key))
                }

                Lifecycle.Event.ON_DESTROY -> {
                    handleEvent(BodyPlayerAction.ReleaseBodyPlayer(key))
                }

                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Leaving composition releases the player for this key even if ON_DESTROY never arrives.
        onDispose {
            handleEvent(BodyPlayerAction.ReleaseBodyPlayer(key))
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
    when (player) {
        null -> {}

        else -> BodyVideoSnippetPlayer(
            exoPlayer = player,
            width = width,
            caption = caption,
            height = height
        )
    }
}

@Composable
fun BodyVideoSnippetPlayer(
    exoPlayer: ExoPlayer,
    width: Float,
    caption: String,
    height: Float
) {
    var isBufferingVideo by remember { mutableStateOf(true) }

    val spacing = LocalDimens.current
    // Keyed on exoPlayer so the listener moves to a new player and is removed when this leaves
    // composition.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && exoPlayer.playWhenReady) {
                    isBufferingVideo = false
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
    // Both sides positive uses their ratio, e.g. 1280 by 720 gives about 1.78 and 720 by 1280
    // gives 0.5625; a zero or negative side falls back to 16:9.
    val aspectRatio =
        if (height > 0 && width > 0) ((width / height).toFloat()) else (16f / 9f)
    Column(
        modifier = Modifier.padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.space24)
            .clip(RoundedCornerShape(12.dp))
            .aspectRatio(aspectRatio)) {
            // The factory runs only when the view is created, so the player is bound once there;
            // the Box's aspect ratio, not the video, decides the height.
            AndroidView(factory = { context ->
                PlayerView(context).apply {
                    defaultArtwork = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.background_temp,
                        null
                    )
                    setPlayer(exoPlayer)
                    useController = false
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            })
        }
        // An empty caption adds no text and no padding; longer ones are cut to four lines with an
        // ellipsis.
        if (caption.isNotEmpty()) {
            ScalableText(
                text = caption,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(
                        start = spacing.space12,
                        top = spacing.space08,
                        end = spacing.space12,
                        bottom = spacing.space16
                    ),
                fontFamily = Font(R.font.source_sans_pro_regular).toFontFamily(),
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                textStyle = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
