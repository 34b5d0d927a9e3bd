/*
 * Builds a view for a screen background, inserts it behind the parent's other children, and
 * cross-fades out the background it replaces. setupScreenBackground skips a background equal to
 * the current one, then applyBackground dispatches on the background's type to a builder. The
 * builder either hands a view to onSuccess or calls onFailure, and onFailure walks the
 * background's fallback chain until one succeeds or the chain ends. Each new view is tagged and
 * added at index 0; if an older tagged view is still present, it is animated out and then removed.
 * The video player is held in a field, so willAppear, willDisappear and release control whichever
 * video is current.
 */
package com.news.screens.util.background

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.news.screens.R
import com.news.screens.models.base.Background
import com.news.screens.models.base.ColorBackground
import com.news.screens.models.base.GradientBackground
import com.news.screens.models.base.ImageBackground
import com.news.screens.models.base.VideoBackground
import com.news.screens.ui.NCImageView
import com.news.screens.ui.container.Container
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.background.animators.AnimatorFactory
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.GradientStyleHelper
import timber.log.Timber

open class ScreenBackgroundHelperImpl(
    val imageLoader: ImageLoader,
    val colorStyleHelper: ColorStyleHelper,
    val gradientStyleHelper: GradientStyleHelper,
    val animatorFactory: AnimatorFactory
) : ScreenBackgroundHelper {

    /**
     * The last background passed to setupScreenBackground, compared with == to skip re-applying
     * it; release() resets it to null.
     */
    private var currentBackground: Background? = null
    /**
     * The player behind the current video background, or null once a non-video view has been
     * applied.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * The most recent outgoing animation, cancelled before the next view is applied.
     */
    private var previousAnimator: Animator? = null

    override fun setupScreenBackground(background: Background, parent: ViewGroup, container: Container) {
        // An equal background returns early even when the earlier attempt failed or is still
        // loading, because this field is set before any result is known.
        if (currentBackground == background) {
            // optimization to not re-apply the same background
            return
        }

        this.currentBackground = background

        applyBackground(
            background = background,
            parent = parent,
            container = container,
            onSuccess = { applyBackgroundView(it, parent, container) },
            onFailure = { applyFallback(background.fallback, parent, container) }
        )
    }

    /**
     * Resumes the muted looping video, if any, when the screen is shown.
     */
    override fun willAppear() {
        exoPlayer?.play()
    }

    /**
     * Pauses only a video that is playing, so a player that is still buffering or already paused
     * is left alone.
     */
    override fun willDisappear() {
        exoPlayer?.apply {
            if (isPlaying) {
                pause()
            }
        }
    }

    /**
     * Clearing currentBackground makes the next setupScreenBackground call rebuild the background
     * even if it is equal to the old one.
     */
    override fun release() {
        exoPlayer?.release()
        currentBackground = null
    }

    private fun applyBackgroundView(backgroundView: View, parent: ViewGroup, container: Container) {
        container.setBackground(null)
        // Cancelling makes the old animator's listener run, and that listener removes the view it
        // was fading out. This keeps at most two tagged children below.
        previousAnimator?.cancel()

        // A non-video background replaces any video, so its player is released.
        if (backgroundView !is PlayerView) {
            exoPlayer?.release()
            exoPlayer = null
        }

        backgroundView.tag = BACKGROUND_TAG
        val newViewLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // A PlayerView that reaches the ready state again already has a parent, so it is not added
        // a second time.
        if (backgroundView.parent == null) {
            // add view at position 0 to make sure that other views are shown on top of it.
            parent.addView(backgroundView, 0, newViewLayoutParams)
        }

        // Example: after the insert, the children are [new, old, content], so the indexes are [0,
        // 1].
        val backgroundViewIndexes = (0 until parent.childCount).filter { parent.getChildAt(it).tag == BACKGROUND_TAG }
        if (backgroundViewIndexes.size > 1) {
            // Two tagged views is the most expected: the new one and the one it replaces.
            require(backgroundViewIndexes.size < 3) { "Something wrong happened and parent end up having more that 2 views as background.\nProbably this is caused by mix up in animation canceling." }

            // The second tagged child is the older background, because the new one was just
            // inserted at index 0.
            val (_, startBackground) = backgroundViewIndexes.map {
                parent.getChildAt(it)
            }
            animateBackgroundChange(startBackground)
        }
    }

    /**
     * Each failure moves one step down the fallback chain, and a null fallback ends the chain
     * silently, leaving whatever is already shown.
     */
    private fun applyFallback(background: Background?, parent: ViewGroup, container: Container) {
        if (background == null) return
        applyBackground(
            background = background,
            parent = parent,
            container = container,
            onSuccess = { applyBackgroundView(it, parent, container) },
            onFailure = {
                applyFallback(
                    background = background?.fallback,
                    parent = parent,
                    container = container
                )
            }
        )
    }

    /**
     * Runs the factory's animation on the outgoing view for 1500 ms, then detaches it.
     */
    protected open fun animateBackgroundChange(startBackground: View) {
        val animator =
            animatorFactory.create(startBackground)
                .setDuration(1500)
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        // Pause and cancel both detach the outgoing view, as an end would. When
                        // cancel is followed by end, the second call finds no parent and does
                        // nothing.
                        override fun onAnimationPause(animation: Animator) = onAnimationEnd(animation)
                        override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)

                        override fun onAnimationEnd(animation: Animator) {
                            val parent = (startBackground.parent as? ViewGroup)
                            parent?.removeView(startBackground)
                        }
                    })
                }
        animator.start()
        previousAnimator = animator
    }

    protected open fun applyBackground(
        background: Background?,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        // A null or unrecognised background type is treated as a failure, which triggers the
        // fallback chain.
        when (background) {
            is ColorBackground -> applyColorBackground(background, parent, container, onSuccess, onFailure)
            is GradientBackground -> applyGradientBackground(background, parent, container, onSuccess, onFailure)
            is ImageBackground -> applyImageBackground(background, parent, container, onSuccess, onFailure)
            is VideoBackground -> applyVideoBackground(background, parent, container, onSuccess, onFailure)
            else -> {
                Timber.d("Unknown background received.")
                onFailure()
            }
        }
    }

    protected open fun applyColorBackground(
        background: ColorBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        // A color id that does not resolve against the container's color styles counts as a
        // failure, so the fallback is used.
        val composeBackgroundColor = colorStyleHelper.obtainColor(
            colorId = background.backgroundColorID,
            colorStyles = container.colorStyles
        )
            ?: return onFailure()

        val backgroundView = View(parent.context).apply {
            setBackgroundColor(composeBackgroundColor)
        }
        onSuccess(backgroundView)
    }

    protected open fun applyGradientBackground(
        background: GradientBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        // The gradient is resolved against both the gradient styles and the color styles; if it
        // cannot be resolved, onFailure runs.
        val composeBackgroundGradient = gradientStyleHelper.obtainGradientDrawable(
            gradientID = background.gradientID,
            gradientStyles = container.gradientStyles,
            colorStyles = container.colorStyles
        )
            ?: return onFailure()

        val backgroundView = View(parent.context).apply {
            setBackground(composeBackgroundGradient)
        }
        onSuccess(backgroundView)
    }

    protected open fun applyImageBackground(
        imageBackground: ImageBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        val backgroundView = NCImageView(parent.context)

        // Loading runs through the image loader, and a failure reported by it starts the fallback
        // chain even after the image view has been applied.
        imageLoader.loadInto(
            image = imageBackground.image,
            imageView = backgroundView,
            onSuccess = { /* nothing extra to show */ },
            onFailure = { onFailure() }
        )

        // The image's color is set on the parent, not on the image view, so it shows behind the
        // image while the image loads.
        imageBackground.image.backgroundColorID?.let { colorId ->
            colorStyleHelper.obtainColor(colorId, container.colorStyles)?.let { color ->
                parent.setBackgroundColor(color)
            }
        }

        // The image view is handed over at once, without waiting for the load to finish.
        onSuccess(backgroundView)
    }

    protected open fun applyVideoBackground(
        background: VideoBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        // Each video background gets a fresh player, and any earlier one is released first.
        exoPlayer?.release()

        // The cast requires createPlayer to return a SimpleExoPlayer; any other ExoPlayer throws
        // here.
        exoPlayer = createPlayer(parent.context) as SimpleExoPlayer

        val playerView = LayoutInflater.from(parent.context).inflate(
            R.layout.video_player_texture_view,
            parent,
            false
        ) as PlayerView

        val mediaItem: MediaItem = MediaItem.fromUri(background.contentUrl)
        exoPlayer?.addMediaItem(mediaItem)
        exoPlayer?.prepare()
        // The video starts by itself, muted, and loops its single item.
        exoPlayer?.playWhenReady = true
        exoPlayer?.volume = 0f
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Only source errors, meaning the media itself cannot be played, trigger the
                // fallback; other playback errors are ignored.
                if ((error as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_SOURCE) {
                    // source error, this video cannot be played, so fall back.
                    onFailure()
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // The player view is handed over only once it can render, so the old
                    // background stays visible while the video buffers.
                    onSuccess(playerView)
                }
            }
        })
        playerView.player = exoPlayer
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView.controllerAutoShow = false
    }

    /**
     * Override point for tests or custom players; the result must still be a SimpleExoPlayer.
     */
    protected open fun createPlayer(context: Context): ExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }

    private companion object {
        /**
         * Marks background children so that applyBackgroundView can tell them apart from the
         * parent's other views.
         */
        const val BACKGROUND_TAG = "background"
    }
}
