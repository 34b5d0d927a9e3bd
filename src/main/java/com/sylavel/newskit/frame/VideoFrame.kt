/*
 * Displays a video item in a list: the frame holds its params, and the view holder shows a
 * thumbnail, a description and a play button, then plays the video inline in a VideoPlayerView or
 * hands the URL to an intent when the frame is not inline. Bind, appear, visibility, disappear,
 * unbind and destroy callbacks drive prepare, play and stop, and play always calls stop first. The
 * player, the full-screen dialog, the two full-screen buttons and the running AnimatorSet are
 * mutable fields shared by play, stop, enterFullScreen and leaveFullScreen, and stop clears them.
 * Full screen moves the same player view into a dialog and back. The two factories register the
 * view type and the "video" type key.
 */
package com.sylavel.newskit.frame

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.NCImageView
import com.news.screens.ui.video.ExoPlayerMediaSourceCreator
import com.news.screens.ui.video.SKExoPlayerErrorMessageProvider
import com.news.screens.ui.video.VideoPlayerView
import com.news.screens.ui.video.VideoPlayerViewListener
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.VideoFrameParams
import timber.log.Timber

/**
 * Frame model whose viewType matches the type the ViewHolderFactory declares, so the framework
 * pairs this frame with ViewHolder.
 */
open class VideoFrame(context: Context, params: VideoFrameParams) : Frame<VideoFrameParams>(
        context, params) {

    override val viewType: String
        get() = VIEW_TYPE_VIDEO_FRAME

    /**
     * Only the description param is styled here; the thumbnail and video URL carry no text.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.description, textStyles)
    }

    /**
     * Open so subclasses can override the listener, media source and error provider members below.
     */
    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<VideoFrame>(itemView) {

        protected val thumbnail: NCImageView
        protected val description: TextView
        protected val manualPlay: View
        protected val videoPlayerContent: FrameLayout

        /**
         * System short animation time, used for both the fade-out in play and the fade-in in stop.
         */
        private var animationDuration: Int = 0
        /**
         * Non-null only from play until stop's end task runs; each play creates a fresh
         * VideoPlayerView.
         */
        private var videoPlayer: VideoPlayerView? = null
        private var fullScreenDialog: Dialog? = null
        private var fullScreenEnter: View? = null
        private var fullScreenExit: View? = null
        private var animatorSet: AnimatorSet? = null
        /**
         * Read by the dialog's back-press handler to decide whether the player must be moved back
         * first.
         */
        internal var fullScreen: Boolean = false
        /**
         * Copied from the params in bind; auto play needs autoPlay, inline and visibility all
         * true.
         */
        private var autoPlay: Boolean = false
        private var inline: Boolean = false

        private val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit>

        init {
            thumbnail = itemView.findViewById(R.id.thumbnail)
            description = itemView.findViewById(R.id.description)
            manualPlay = itemView.findViewById(R.id.manual_play)
            videoPlayerContent = itemView.findViewById(R.id.video_player_content)
            animationDuration = itemView.context.resources.getInteger(android.R.integer.config_shortAnimTime)

            // Built once in init by adding three keyed entries to the parent map.
            viewToAccessibilityMap = super.getViewToAccessibilityMap() + mapOf(
                    "description" to assignAccessibility(description),
                    "playButton" to assignAccessibility(manualPlay),
                    "thumbnail" to assignAccessibility(thumbnail)
            )
        }

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        /**
         * Non-animated stop releases the player and dismisses any dialog at once.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            stop(false)
        }

        /**
         * Stopping before the new params are read releases any player or dialog left from the
         * previous frame before prepare may start a new one.
         */
        override fun bind(frame: VideoFrame) {
            super.bind(frame)
            stop(false)
            inline = frame.params.isInline
            autoPlay = frame.params.isAutoPlay
            prepare()
        }

        override fun unbind() {
            super.unbind()
            stop(false)
            thumbnail.setImageDrawable(null)
            // The video may have fixed the thumbnail's height, so it goes back to wrap content.
            thumbnail.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            thumbnail.requestLayout()
        }

        /**
         * Becoming visible with auto play starts playback; any other change, including becoming
         * visible without auto play, fades the thumbnail back and releases the player only when
         * that fade ends.
         */
        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)
            if (visible && checkAutoPlay()) {
                play()
            } else {
                stop(true)
            }
        }

        override fun onDisappear() {
            super.onDisappear()
            stop(false)
        }

        /**
         * onDisappear tears the player down, so appearing runs prepare again to restore the idle
         * thumbnail state and, if allowed, auto play.
         */
        override fun onAppear() {
            super.onAppear()
            prepare()
        }

        /**
         * Without a bound frame nothing is shown. Otherwise the holder is reset to the idle state:
         * thumbnail loaded when present, description styled, play button visible and wired to
         * play, player area hidden.
         */
        private fun prepare() {
            val frame = frame ?: return
            val params = frame.params
            val imageParam = params.thumbnail
            // With no thumbnail param the thumbnail keeps its current visibility and image.
            if (imageParam != null) {
                thumbnail.visibility = View.VISIBLE
                addImageRequest(frame.imageLoader.loadInto(imageParam, thumbnail))
            }
            val descriptionParam = params.description
            if (descriptionParam != null) {
                description.text = descriptionParam.text
                textStyleHelper.applyToTextView(description, descriptionParam,
                                                1F, colorStyles)
                val scale = textScale
                // textScale is nullable; when set, the description follows later text scale
                // changes.
                scale?.subscribe(description, colorStyles)
            }
            manualPlay.visibility = View.VISIBLE
            videoPlayerContent.visibility = View.GONE
            manualPlay.setOnClickListener { play() }
            if (checkAutoPlay()) {
                play()
            }
        }

        private fun checkAutoPlay(): Boolean {
            return isVisible && inline && autoPlay
        }

        /**
         * Always stops first. The player view is created muted and attached before the inline
         * check. Inline frames fade out the thumbnail and play button while the player loads;
         * other frames open the URL through the frame's intent helper or show an error toast when
         * there is no URL.
         */
        private fun play() {
            stop(false)
            if (frame == null) {
                Timber.w("play called with a null frame, skipping.")
                return
            }
            val context = itemView.context
            val videoPlayer = VideoPlayerView(videoPlayerContent.context).setVolume(0F)
            this.videoPlayer = videoPlayer
            videoPlayerContent.addView(videoPlayer)
            fullScreenEnter = videoPlayer.findViewById(R.id.full_screen_enter)
            fullScreenExit = videoPlayer.findViewById(R.id.full_screen_exit)
            // Each tap builds a new full-screen dialog; its back press first returns the player to
            // the inline container, then lets the dialog close.
            fullScreenEnter!!.setOnClickListener {
                fullScreenDialog = object : Dialog(context,
                                                   android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                    override fun onBackPressed() {
                        if (fullScreen) {
                            leaveFullScreen()
                        }
                        super.onBackPressed()
                    }
                }
                enterFullScreen(fullScreenDialog!!)
            }
            fullScreenExit!!.setOnClickListener { leaveFullScreen() }
            if (inline) {
                fullScreenEnter!!.visibility = View.VISIBLE
                fullScreenExit!!.visibility = View.GONE

                cancelAnimator()

                // Both playTogether calls add an alpha animator with no ordering between them, so
                // the two fades run at the same time.
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(thumbnail, "alpha", thumbnail.alpha, 0f))
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(manualPlay, "alpha", manualPlay.alpha, 0f))
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.duration = animationDuration.toLong()
                animatorSet.addListener(object : Animator.AnimatorListener {
                    // The video URI is set as the fade begins, not after it. A null frame or URL
                    // returns here and leaves the player area hidden. The URL passes through
                    // VideoUriTransformer before it is parsed.
                    override fun onAnimationStart(animator: Animator) {
                        val safeFrame =
                                frame ?: run {
                                    Timber.w("Failed to start the video because the VideoFrame was null.")
                                    return
                                }
                        val urlString =
                                safeFrame.params.url ?: run {
                                    Timber.w("Failed to start the video because the Url is null")
                                    return
                                }
                        val videoUri = Uri.parse(VideoUriTransformer().transform(urlString))
                        videoPlayerContent.visibility = View.VISIBLE
                        videoPlayer.setVideoUri(
                                videoUri, videoPlayerViewListener, visibilityListener,
                                errorMessageProvider,
                                getMediaSource(videoPlayer.context, videoUri), true, autoPlay)
                    }

                    // INVISIBLE keeps the thumbnail's layout space. Both alphas go back to 1 so a
                    // later stop shows the views fully opaque.
                    override fun onAnimationEnd(animator: Animator) {
                        thumbnail.visibility = View.INVISIBLE
                        thumbnail.alpha = 1f
                        manualPlay.visibility = View.GONE
                        manualPlay.alpha = 1f
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
                // Stored so cancelAnimator, and so the next play or stop, can cancel it.
                animatorSet.start()
                this@ViewHolder.animatorSet = animatorSet
            } else {
                fullScreenEnter!!.visibility = View.GONE
                fullScreenExit!!.visibility = View.GONE
                // Non-inline path: the player view added above stays empty and nothing is played
                // inside this holder.
                val frame = frame
                val urlString = frame?.params?.url
                if (urlString == null) {
                    Toast.makeText(context, R.string.video_error, Toast.LENGTH_SHORT).show()
                } else {
                    val intentHelper = frame?.intentHelper
                    val intent =
                            intentHelper?.createVideoIntent(urlString)
                    if (intent != null) {
                        context.startActivity(intent)
                    }
                }
            }
        }

        /**
         * Each access returns a new listener object.
         */
        open val videoPlayerViewListener: VideoPlayerViewListener
            get() = object : VideoPlayerViewListener {
                override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int,
                                                pixelWidthHeightRatio: Float) {
                    // Only a frame without a thumbnail param resizes the thumbnail: its height
                    // becomes video height / video width × current thumbnail width, e.g. a
                    // 1920×1080 video with a 720 px wide thumbnail gives 405 px.
                    if (frame == null) {
                        return
                    } else if (frame?.params?.thumbnail == null) {
                        val layoutParams = thumbnail.layoutParams
                        layoutParams.height = (height.toFloat() / width * thumbnail.width).toInt()
                        thumbnail.layoutParams = layoutParams
                        this@ViewHolder.requestLayout()
                    }
                }

                // Stops a fade still in progress; the player view itself stays attached.
                override fun onError(exoPlaybackException: ExoPlaybackException) {
                    cancelAnimator()
                }

                override fun onEnded() {

                }

                override fun onRenderedFirstFrame() {

                }
            }

        /**
         * Builds the ExoPlayer media source with a fixed user agent string; subclasses can
         * override it to change how the stream is fetched.
         */
        protected open fun getMediaSource(context: Context, videoUri: Uri): MediaSource {
            val userAgent = "com.sylavel.newskit"
            val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
            return ExoPlayerMediaSourceCreator.buildMediaSource(dataSourceFactory, videoUri, null,
                                                                null)
        }

        /**
         * A new provider instance on each access.
         */
        protected open val errorMessageProvider: SKExoPlayerErrorMessageProvider
            get() = SKExoPlayerErrorMessageProvider()

        /**
         * No control visibility listener by default.
         */
        open val visibilityListener: PlayerControlView.VisibilityListener?
            get() = null

        /**
         * Cancels only a running set. Android's Animator.cancel also calls onAnimationEnd, so a
         * cancelled stop fade still releases the player and a cancelled play fade still hides the
         * thumbnail.
         */
        private fun cancelAnimator() {
            if (animatorSet != null && animatorSet!!.isRunning) {
                animatorSet!!.cancel()
                animatorSet = null
            }
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }

        override fun needsVisibleObserver(): Boolean {
            return true
        }

        // Shows the thumbnail and play button again and releases the player, fading in when animated.
        private fun stop(animated: Boolean = false) {
            // Cancelling first keeps a play fade still in progress from setting up the video after
            // the stop.
            cancelAnimator()

            // Split into two tasks so an animated stop shows the views as the fade begins and
            // releases the player only when it ends; a non-animated stop runs both at once.
            val startTask = Runnable {
                thumbnail.visibility = View.VISIBLE
                manualPlay.visibility = View.VISIBLE
            }
            // Clears every field play sets, so play and leaveFullScreen find no stale player or
            // dialog.
            val endTask = Runnable {
                if (videoPlayer != null) {
                    videoPlayer!!.release()
                }
                videoPlayer = null
                if (fullScreenDialog != null) {
                    fullScreenDialog!!.dismiss()
                }
                fullScreenDialog = null
                fullScreenEnter = null
                fullScreenExit = null
                videoPlayerContent.removeAllViews()
                videoPlayerContent.visibility = View.GONE
            }

            if (animated) {
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(thumbnail, "alpha", thumbnail.alpha, 1f))
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(manualPlay, "alpha", manualPlay.alpha, 1f))
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.duration = animationDuration.toLong()
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        startTask.run()
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        endTask.run()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
                animatorSet.start()
                this@ViewHolder.animatorSet = animatorSet
            } else {
                startTask.run()
                endTask.run()
            }
        }

        /**
         * Returns without showing the dialog if no player exists. The player is detached from the
         * inline container before being added to the dialog, unmuted for full screen, and the
         * enter and exit buttons swap visibility.
         */
        private fun enterFullScreen(dialog: Dialog) {
            val videoPlayer = videoPlayer ?: return
            fullScreen = true
            videoPlayerContent.removeView(videoPlayer)
            videoPlayer.setVolume(1.0F)
            dialog.addContentView(videoPlayer, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            dialog.show()
            fullScreenEnter?.visibility = View.GONE
            fullScreenExit?.visibility = View.VISIBLE
        }

        /**
         * The player is removed from its current parent, the dialog's content, before being
         * re-added, since Android throws when a view that already has a parent is added elsewhere.
         * The cast expects the player to be attached to some parent.
         */
        internal fun leaveFullScreen() {
            fullScreen = false
            val player = videoPlayer
            if (player != null) {
                val parent = player.parent
                (parent as ViewGroup).removeView(player)
                videoPlayerContent.addView(player)
            }
            if (fullScreenDialog != null) {
                fullScreenDialog!!.dismiss()
            }
            fullScreenDialog = null
            fullScreenEnter?.visibility = View.VISIBLE
            fullScreenExit?.visibility = View.GONE
        }

    }

    /**
     * Inflates R.layout.video_frame, the layout that must contain the four view ids looked up in
     * ViewHolder's init.
     */
    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_VIDEO_FRAME)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup,
                                    viewTypeId: String): ViewHolder {
            val view = inflater.inflate(R.layout.video_frame, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * Maps the "video" type key and VideoFrameParams to VideoFrame instances.
     */
    class Factory : FrameFactory<VideoFrameParams> {
        override fun typeKey(): String {
            return "video"
        }

        override fun make(context: Context, params: VideoFrameParams): VideoFrame {
            return VideoFrame(context, params)
        }

        override fun paramClass(): Class<VideoFrameParams> {
            return VideoFrameParams::class.java
        }
    }

    companion object {
        /**
         * Shared by viewType and ViewHolderFactory, so the two must keep matching for frames to
         * find their holder.
         */
        protected const val VIEW_TYPE_VIDEO_FRAME = "VideoFrame.VIEW_TYPE_VIDEO_FRAME"
    }
}
