/*
 * Drives a Brightcove BaseVideoView: it loads single videos or playlists, binds the views of a
 * custom control bar once that bar is created, and passes user actions (mute, share, like,
 * comments, CTA, brand, cast, PiP) to host callbacks and to the event tracker. A load goes through
 * loadMedia, which stores the params, creates the media controller once, fetches or reuses the
 * media and hands it to onLoadVideo or onLoadPlaylist; these clear the view, set ads, the
 * analytics account and the bar binder, then add the media. The controller's controlBarCreated
 * event later runs bindControls, which fills the nullable view fields, so UI updates made before
 * binding quietly do nothing. Emitter listeners and preference flows collected on a main-thread
 * scope keep mute, captions, the seek thumb and tracking in step with the player. setVideoInfo
 * must run before the control bar is created, and a load must run before showControls or
 * hideControls.
 */
package videos.player.brightcove

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Icon
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.g2_2
import com.sylavel.videos.R
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.util.BrandHelper
import com.sylavel.videos.util.CastContextHolder
import com.sylavel.videos.util.ExoPlayerAnalyticsListener
import com.sylavel.videos.util.FromScreen
import com.sylavel.videos.util.NewsSource
import com.sylavel.videos.util.isHttpUrl
import com.sylavel.videos.util.loadTypeface
import com.sylavel.videos.util.resolveCreditedSource
import com.sylavel.videos.util.setViewVisible

import dotmetrics.analytics.DotMetricsTracker
import dotmetrics.analytics.g_2

import ads.AdPlayer
import ads.AdTracker

import cast.CastStateHandler
import cast.showCastDialog

import extensions.dpToPx
import extensions.updateMuteIcon

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import app.logging2.Logger2

import models.AdConfig
import video.player.models.BaseVideoParams
import video.player.models.BrightcoveControlBarConfig
import models.BrightcoveVideo
import models.BrightcoveVideoParams
import video.player.models.PlaylistParams
import video.player.models.VideoSource

import preferences.VideoPreferences

import video.VideoLoadHandler

import tracking.VideoCommentsHelper
import tracking.VideoEventTracker
import tracking.VideoLoadListener

/**
 * Manages the Brightcove video player, its playback controls and UI bindings.
 *
 * Handles:
 * - Media loading and switching (single videos and playlists)
 * - Ad components
 * - Likes + comments
 * - Analytics tracking
 * - Cast & PiP support
 * - Custom control bar binding
 */
open class VideoPlayerController(

    /** Contains all player feature/config settings provided by the app. */
    private val config: PlayerConfig,

    /** Factory used to create ad components. */
    private val factory: AdFactory,

    /** Repository used to load media for the given params. */
    private val mediaRepository: VideoLoadHandler,

    /** Brightcove video view driven by this controller. */
    final override val videoView: BaseVideoView,

    private val rootView: View?,

    /** Defines the custom overlay controls used with the Brightcove player. */
    private val brightcoveControlBarConfig: BrightcoveControlBarConfig,

    /** Handles persisted user preferences like mute state and captions. */
    protected val videoPreferenceManager: VideoPreferences,

    /** Seek bar; replaced by the control bar's seek bar once that is bound. */
    private var seekBar: BrightcoveSeekBar?,

    /** Tracks analytics events such as play, pause, seek and progress. */
    private val eventTracker: VideoEventTracker,

    /** Called when a close-fullscreen button is pressed. **/
    private val onExitFullscreen: (() -> Unit)?,

    /** Called with the fullscreen flag and whether the current video has captions. **/
    private val onFullscreenChanged: ((isFullscreen: Boolean, hasCaptions: Boolean) -> Unit)?,

    /** Called when 'like' is pressed. Args: likesId, videoId, completion callback */
    private val onLike: ((likesId: String, videoId: String, callback: () -> Unit) -> Unit)?,

    /** Called when 'unlike' is pressed. Args: likesId, videoId, completion callback */
    private val onUnlike: ((likesId: String, videoId: String, callback: () -> Unit) -> Unit)?,

    /** Called when querying liked videos. Args: likesId, callback with the liked video ids */
    private val onLikesQuery: ((likesId: String, callback: (List<String>) -> Unit) -> Unit)?,

    /** Called when loading the comment count. Args: articleId, shareLink, callback with the count */
    private val onCommentsLoad: ((articleId: String, shareLink: String, callback: (Int) -> Unit) -> Unit)?,

    /** Called when CTA button is pressed. Args: context, ctaUrl, isPlaying */
    private val onCtaClick: ((context: Context, url: String, isPlaying: Boolean) -> Unit)?,

    /** Called when comments button is clicked. Args: articleId, videoHeight, comments metadata */
    private val onCommentsClicked: ((articleId: String, videoHeight: Int, commentsMetaData: CommentsMetaData) -> Unit)?,

    /** Screen the player is shown from. */
    private val fromScreen: FromScreen,

    /** Notified when a video fails to load. */
    private val loadListener: VideoLoadListener?,

    /** Provides the likes state and opens comments when no comments callback is set. */
    private val likesProvider: VideoCommentsHelper?,

    /** Whether player event listeners and cast handling are registered. */
    private val enableListeners: Boolean,

) : PlayerCallbacks {


    /* =========================================================
     * CORE REFERENCES
     * ========================================================= */

    private val context: Context get() = videoView.context
    /**
     * Read from the view on each access; all the listeners registered in init are attached to this
     * emitter.
     */
    protected val eventEmitter: EventEmitter get() = videoView.eventEmitter

    /**
     * Read fresh on each call; onDidSetVideo checks its visibility before hiding it.
     */
    private fun videoStillView(): ImageView = videoView.stillView


    /**
     * Text metadata stored by setVideoInfo and read when the bar is bound, when sharing, when
     * opening the brand link and when opening comments; all are null until setVideoInfo runs.
     */
    private var title: String? = null
    private var articleId: String? = null
    private var description: String? = null
    private var originalSource: String? = null
    private var creditedSource: String? = null
    private var shareLink: String? = null
    private var isFeatured: Boolean = false

    /**
     * Together with config.isSocialEnabled(), this decides whether the comments layout shows and
     * whether a count is loaded.
     */
    private var showComments: Boolean = false
    private var isAutoplayEnabled: Boolean = false

    /**
     * Read in bindControlBar and onCtaClick, so setVideoInfo must run before controlBarCreated
     * fires, or access throws UninitializedPropertyAccessException. The CTA shows only when both
     * values are non-empty.
     */
    private lateinit var ctaRelatedLinkTxt: String
    private lateinit var ctaRelatedLinkURL: String



    /* =========================================================
     * UI BINDINGS & ELEMENTS
     * ========================================================= */

    private var closeFullscreenButton: ImageButton? = null
    /**
     * Captured in bindControlBar and its sibling binders. They stay null until the control bar
     * exists, so every use goes through ?. and has no effect before binding.
     */
    private var muteButton: ImageButton? = null
    private var shareButton: ImageButton? = null

    private var descLayout: LinearLayout? = null
    private var titleLayout: LinearLayout? = null
    private var descExpandedLayout: LinearLayout? = null
    private var descCollapsedLayout: LinearLayout? = null
    /**
     * Container of descCheckText; checkDescriptionLines hides it once the line count is known.
     */
    private var descCheckLayout: LinearLayout? = null
    private var commentsLayout: LinearLayout? = null
    /**
     * Lottie view that takes the like button's place while the like animation plays; see
     * updateButtonAppearance.
     */
    private var likeAnimationView: LottieAnimationView? = null

    private var seeMoreButton: TextView? = null
    private var descCheckText: TextView? = null // used to measure the description's line count

    /**
     * Its background is replaced by showDescriptionAndTitle, clearBackground,
     * setControllerBackground and crossFadeBackground.
     */
    private var controllerContainer: ConstraintLayout? = null
    private var videoLogo: ImageView? = null


    /**
     * Still null while the constructor runs, so the castButton?.let in init does nothing then;
     * bindControlBar wires the click once the bar is created.
     */
    private var castButton: ImageButton? = null
    /**
     * Set in init only when enableListeners is true; otherwise castContext stays null and is
     * passed to showCastDialog as null.
     */
    private var castContext: com.google.android.gms.cast.framework.b_2? = null
    private var castStateHandler: CastStateHandler? = null
    /**
     * Created once by setupMediaController. showControls and hideControls read it without a check,
     * so they throw if called before loadMedia or a load method has run.
     */
    protected lateinit var mediaController: BrightcoveMediaController



    /* ------------------------------
     * STATE FLAGS
     * ------------------------------ */

    private var wasPlaying = false
    /**
     * Updated by the cast state handler; setupCastClick applies it to a button that is bound
     * later.
     */
    private var isCastAvailable = false
    /**
     * Set for each single video in onLoadVideo and sent to onFullscreenChanged by
     * setFullscreenToggle. A playlist load leaves the previous value in place.
     */
    private var hasCaptions = false
    /**
     * Copy of the last value passed to setCaptionsFlag.
     */
    private var captionsEnabled = false

    /**
     * Every assignment, even of the same value, runs applyMuteState, which updates the icon if it
     * is bound and emits setVolume.
     */
    final override var isMuted = false
        set(value) {
            // Stored first, so applyMuteState and any reader see the new value.
            field = value
            applyMuteState(value)
        }



    /* ================= Backing Fields ================= */
    private var adPlayer: AdPlayer? = null
    /**
     * Last media handed to onLoadVideo or onLoadPlaylist; cleanup clears it.
     * currentMediaWithPosition copies it with the live position, and playMedia and fetchMedia use
     * that copy's id to spot a repeat request.
     */
    private var currentMedia: VideoSource? = null
    /**
     * Set by loadMedia and passed to every eventTracker call; null before the first load.
     */
    private var videoParams: BrightcoveVideoParams? = null
    /**
     * Obtained once at construction; registerExoPlayerAnalytics hands it a listener for each video
     * set.
     */
    private val analytics: g_2 = DotMetricsTracker.getInstance()
    /**
     * Built on first access without locking (LazyThreadSafetyMode.NONE), so it must only be
     * touched from one thread.
     */
    private val typefaceLazy by lazy(LazyThreadSafetyMode.NONE) { loadTypeface(videoView.context.assets) }
    private val audioAttributes = AudioAttributes.Builder()
        .f(1)
        .c(3)
        .build()


    /* ================= Lifecycle ================= */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Shared by both layouts' fade. When the fade ends it sets descLayout and titleLayout to GONE,
     * because a view Animation changes only drawing and would otherwise leave them laid out at
     * full alpha.
     */
    private val fadeListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            descLayout?.visibility = View.GONE
            titleLayout?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * One instance is started on both layouts by startFadeOut and fades from opaque to clear over
     * 3500 ms. showDescriptionAndTitle resets it and clears it from the views.
     */
    private val fadeAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 3500
        setAnimationListener(fadeListener)
    }

    /**
     * The emitter and cast registrations run only when enableListeners is true; the two preference
     * collectors at the end run in every case.
     */
    init {
        if (enableListeners) {
            eventEmitter.on("didSetSource") { onDidSetSource() }
            eventEmitter.on("didSetVideo") { onDidSetVideo() }
            eventEmitter.on("enterFullScreen") { onEnterFullScreen() }
            eventEmitter.on("exitFullScreen") { onExitFullScreen() }
            eventEmitter.on("resumeFromCastSession") { onResumeFromCastSession(it) }
            eventEmitter.on("didPlay") { onDidPlayEvent() }
            eventEmitter.on("play") { onDidPlayNotify() }
            // once: only the first captionsLanguages event turns captions on with the en-AU
            // locale. Each later didPlay reapplies the stored preference through setCaptionsFlag,
            // which can turn them back off.
            eventEmitter.once("captionsLanguages") {
                val languages = it.getProperty("languages", List::class.java)
                Log.d("Helper", "languages: $languages, videoId: ${videoParams?.id}")

                videoView.setClosedCaptioningEnabled(true)
                videoView.setSubtitleLocale("en-AU")
            }

            // Drag end tracks one seek and removes the thumb, and drag progress adds it back, so
            // the thumb shows only while dragging.
            eventEmitter.on("seekbarDraggingStop") {
                eventTracker.trackSeek(videoParams)
                seekBar?.thumb = null
            }

            // Show the scrub thumb while the user drags
            eventEmitter.on("seekbarDraggingProgress") {
                seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.scrub_round)
            }

            // All three load error events go through notifyLoadFailed, the same outcome as a
            // failed loadMedia.
            eventEmitter.on("sourceNotFound") {
                notifyLoadFailed()
            }

            eventEmitter.on("videoDownloadFailed") {
                notifyLoadFailed()
            }

            eventEmitter.on("sourceNotPlayable") {
                notifyLoadFailed()
            }

            eventEmitter.on("didPause") {
                eventTracker.trackPause(videoParams)
            }

            // Positions of 0 and 1 are skipped, so the very start of playback produces no progress
            // tracking.
            eventEmitter.on("progress") {
                val position = videoView.currentPositionLong
                if (position > 1)
                    eventTracker.trackProgress(videoParams, position)
            }

            eventEmitter.on("completed") {
                eventTracker.trackComplete(videoParams)
            }

            // Monitor cast connection state
            castContext = CastContextHolder.get(context)
            // The callback keeps isCastAvailable current and updates the button if one is bound;
            // register() is called right after construction.
            castStateHandler = CastStateHandler(castContext) { connected ->
                isCastAvailable = connected
                setCastEnabled(isCastAvailable)
            }.also { it.register() }
            castButton?.let { setupCastClick(it) }
        }

        // Both collectors run on the main dispatcher, so setters that touch views stay on the UI
        // thread, and the SupervisorJob keeps one failing collector from cancelling the other. The
        // mute flow assigns isMuted, whose setter emits setVolume.
        scope.launch {
            videoPreferenceManager.muteFlow().collect { muted -> isMuted = muted }
        }

        scope.launch {
            videoPreferenceManager.captionsFlow().collect { enabled -> setCaptionsFlag(enabled) }
        }
    }

    /**
     * Declared after the init block, so it is assigned after that block has run. It is null when
     * ads are disabled, and every use goes through ?.
     */
    override val adTracker: AdTracker? = if (config.isAdsEnabled()) {
        factory.createAdTracker(videoView)
    } else {
        null
    }


    /**
     * Runs posted after the text is set, once a layout exists; a null layout returns early. One
     * line or fewer also hides see more, and both branches hide the measuring layout. For example,
     * a three-line description keeps see more visible.
     */
    private fun checkDescriptionLines() {
        val layout = descCheckText!!.layout ?: return

        if (layout.lineCount <= 1) {
            // Description fits on one line: no "see more" needed
            seeMoreButton?.visibility = View.GONE
            descCheckLayout?.visibility = View.GONE

        } else {
            descCheckLayout?.visibility = View.GONE
        }
    }


    /* =========================================================
     * PLAYER EVENTS
     * ========================================================= */
    private fun notifyLoadFailed() {
        loadListener?.onVideoLoadFailed()
        closeFullscreenButton?.setViewVisible(false)
    }

    private fun onDidSetSource() {
        onSourceSet()
    }

    /**
     * On didSetVideo: restores mute from the stored preference, hides the still, then registers
     * analytics on the ExoPlayer.
     */
    private fun onDidSetVideo() {
        isMuted = videoPreferenceManager.isMuted()

        // Only emit removeVideoStill if the still is not already hidden
        if (videoStillView().visibility != View.INVISIBLE) {
            // The two emits bracket the hide so listeners of either event see the still go away;
            // the INVISIBLE check makes repeated events emit nothing.
            eventEmitter.emit("removeVideoStill")
            videoStillView().visibility = View.INVISIBLE
            eventEmitter.emit("didRemoveVideoStill")
        }

        registerExoPlayerAnalytics()
    }

    private fun onEnterFullScreen() {
        wasPlaying = videoView.isPlaying
    }

    private fun onExitFullScreen() {
        wasPlaying = videoView.isPlaying
    }

    /**
     * Seeks only when the cast playhead differs from the local one. The cast to Long throws if the
     * property is missing or of another type.
     */
    private fun onResumeFromCastSession(event: Event) {
        val resumePosition = event.properties["playheadPositionLong"] as Long
        if (videoView.currentPositionLong != resumePosition) {
            videoView.seekTo(resumePosition)
        }
    }

    /**
     * Each didPlay reapplies the stored captions preference, overriding the captionsLanguages
     * default, and then tracks a play.
     */
    private fun onDidPlayEvent() {
        setCaptionsFlag(videoPreferenceManager.isCaptionsEnabled())
        eventTracker.trackPlay(videoParams)
    }

    private fun onDidPlayNotify() {
        // Reads the captions flag without acting on it
        val captionsAvailable = hasCaptions
    }

    /** Restores the description and title when the user expands the description. */
    open fun showDescriptionAndTitle() {
        // Switches to the paused-description gradient. It then resets the shared fade and clears
        // it from both layouts before making them visible, so they show at full opacity.
        controllerContainer?.let {
            it.background = ContextCompat.getDrawable(it.context, R.drawable.gradient_controller_bg_pause_desc)
        }
        fadeAnimation.reset()

        descLayout?.apply {
            clearAnimation()
            visibility = View.VISIBLE
        }
        titleLayout?.apply {
            clearAnimation()
            visibility = View.VISIBLE
        }
    }



    /* =========================================================
     * CONTROL BAR BINDING
     * ========================================================= */
    /**
     * Called AFTER the custom control-bar layout has been inflated.
     * Uses ?. so missing views never crash.
     */
    private fun bindControlBar(controlBar: BrightcoveControlBar) {


        /** Cast (custom UI only) */
        controlBar.findViewById<ImageButton>(R.id.cast)?.let { castButton ->
            this.castButton = castButton
            // Rewiring here applies the current cast availability to the newly bound button.
            setupCastClick(castButton)
        }


        controlBar.findViewById<ImageButton>(R.id.mute)?.let { btn ->
            muteButton = btn
            btn.setOnClickListener {
                // Flips isMuted (the setter emits setVolume), saves the new value, then tracks
                // mute or unmute according to it.
                isMuted = !isMuted
                videoPreferenceManager.saveMuted(isMuted)
                if (isMuted)
                    eventTracker.trackMute(videoParams)

                else
                    eventTracker.trackUnmute(videoParams)
            }
        }


        // Shares the title and link through a chooser. The share is tracked even when no activity
        // can handle the intent, since shareVideo then returns without starting anything.
        controlBar.findViewById<ImageButton>(R.id.share)?.let { btn ->
            shareButton = btn
            btn.setOnClickListener {
                shareVideo(it.context)
                eventTracker.trackShare(videoParams)
            }
        }


        /* ==========================================================
         * VIDEO DETAILS (custom overlay)
         * ========================================================== */

        // Load drawable for video logo
        val videoLogoDrawable = NewsSource.findDrawable(
            context,
            creditedSource!!,
            originalSource!!
        )

        // The !! calls above throw unless setVideoInfo ran before this bar was created. Each
        // lookup here is optional, and an absent view leaves its field null.
        controlBar.findViewById<ConstraintLayout>(R.id.controller_container)?.let {
            controllerContainer = it
        }

        controlBar.findViewById<ImageView>(R.id.video_logo)?.let { logo ->
            videoLogo = logo
        }

        // No credited source => logo hidden
        if (creditedSource.isNullOrBlank()) {
            videoLogo?.visibility = View.GONE
        } else {
            videoLogo?.setImageDrawable(videoLogoDrawable)

            // Every source except "dttv" (compared in lower case) gets a square 32 dp logo clipped
            // to a circle.
            val lowerSource = originalSource?.lowercase()
            if (lowerSource != null && lowerSource != "dttv") {
                // Apply circular outline and size
                videoLogo?.apply {
                    val sizeDp = 32
                    val sizePx = context.dpToPx(sizeDp)

                    layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
                    // The oval is computed from the view's current bounds each time, so it follows
                    // the square layout params; clipToOutline then clips drawing to the circle.
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setOval(0, 0, view.width, view.height)
                        }
                    }
                    clipToOutline = true
                }
            }
        }

        /** Title text */
        val titleText = controlBar.findViewById<TextView>(R.id.title)
        if (titleText != null) {
            // Title and descriptions are parsed as legacy HTML, and a null value becomes empty
            // text.
            titleText.text = HtmlCompat.fromHtml(title ?: "", FROM_HTML_MODE_LEGACY)
        }

        /** Collapsed description */
        controlBar.findViewById<TextView>(R.id.description_collapsed)?.let {
            it.text = HtmlCompat.fromHtml(
                description ?: "",
                FROM_HTML_MODE_LEGACY
            )
        }

        /** Expanded description (full text) */
        controlBar.findViewById<TextView>(R.id.description_expanded)?.let {
            it.text = HtmlCompat.fromHtml(
                description ?: "",
                FROM_HTML_MODE_LEGACY
            )
        }

        /** Main description container */
        controlBar.findViewById<LinearLayout>(R.id.desc_layout)?.let {
            descLayout = it
        }

        controlBar.findViewById<LinearLayout>(R.id.titleLayout)?.let {
            titleLayout = it
        }

        controlBar.findViewById<LinearLayout>(R.id.desc_expanded_layout)?.let {
            descExpandedLayout = it
        }

        controlBar.findViewById<LinearLayout>(R.id.desc_collapsed_layout)?.let {
            descCollapsedLayout = it
        }

        // See more expands the description; see less collapses it and may restart the fade.
        controlBar.findViewById<TextView>(R.id.desc_see_more)?.let { btn ->
            seeMoreButton = btn
            btn.setOnClickListener {
                onSeeMoreClick(it)
            }
        }

        controlBar.findViewById<TextView>(R.id.desc_see_less)?.let { btn ->
            btn.setOnClickListener {
                onSeeLessClick(it)
            }
        }


        /** Close fullscreen */
        controlBar.findViewById<ImageButton>(R.id.close_fullscreen)?.let { btn ->
            closeFullscreenButton = btn
            // Close and exit buttons both call onExitFullscreen; the exit button starts hidden.
            btn.setOnClickListener {
                onExitFullscreen?.invoke()
            }
        }

        /** Exit fullscreen (hidden initially) */
        controlBar.findViewById<ImageButton>(R.id.btn_exit_fullscreen)?.apply {
            setViewVisible(false)
            setOnClickListener {
                onExitFullscreen?.invoke()
            }
        }

        // Calls setFullscreenToggle(false), which reports fullscreen off to the host together with
        // the captions flag.
        controlBar.findViewById<ImageButton>(R.id.setting)?.let { btn ->
            btn.setOnClickListener {
                setFullscreenToggle(false)
            }
        }

        /** Clicking the brand name opens the credited source's site */
        controlBar.findViewById<TextView>(R.id.brand_name)?.let { btnBranding ->

            val resolvedSource = resolveCreditedSource(
                videoParams?.brand!!,
                videoParams?.creditedSource
            )

            // The brand!! above throws when videoParams or its brand is null. The label shows only
            // when the resolved source is non-blank, and its text is the formatted credited source
            // rather than the resolved value.
            if (!resolvedSource.isNullOrBlank()) {
                btnBranding.visibility = View.VISIBLE
                btnBranding.text = BrandHelper.formatForDisplay(creditedSource!!)
                btnBranding.setOnClickListener {
                    onBrandClick(it)
                }
            }
        }

        // The up and down buttons are always hidden.
        controlBar.findViewById<ImageButton>(R.id.up)?.let {
            it.visibility = View.GONE
        }

        controlBar.findViewById<ImageButton>(R.id.down)?.let {
            it.visibility = View.GONE
        }


        /** Start PiP */
        controlBar.findViewById<ImageButton>(R.id.btnPip)?.setOnClickListener { onPipClick(it) }

        /** SeekBar styling */
        controlBar.findViewById<BrightcoveSeekBar>(R.id.seek_bar)?.let {
            // The bound seek bar replaces the constructor's and starts without a thumb, which the
            // drag events then toggle. setupAds passes the current seekBar only when it first
            // creates the ad player.
            it.progressTintList = ColorStateList.valueOf(Color.WHITE)
            it.thumbTintList = ColorStateList.valueOf(Color.WHITE)
            seekBar = it
            it.thumb = null
        }


        // The CTA shows only when both URL and text are non-empty. Showing it tracks an impression
        // each time the bar is bound.
        if (ctaRelatedLinkURL.isNotEmpty() && ctaRelatedLinkTxt.isNotEmpty()) {
            controlBar.findViewById<LinearLayout>(R.id.ctaLayout)?.apply {
                setViewVisible(true)
                eventTracker.trackCtaImpression(videoParams)

                setOnClickListener {
                    onCtaClick(it)
                }
            }

            controlBar.findViewById<TextView>(R.id.ctaName)?.apply {
                text = HtmlCompat.fromHtml(ctaRelatedLinkTxt, FROM_HTML_MODE_LEGACY)
            }
        }


        controlBar.findViewById<LinearLayout>(R.id.description_check_layout)?.let {
            descCheckLayout = it
        }
        controlBar.findViewById<TextView>(R.id.description_check)?.let {
            descCheckText = it
        }


        // Gets the same description as the visible views and is measured after layout through
        // post, because its Layout is not ready right after the text is set.
        descCheckText?.text = HtmlCompat.fromHtml(description ?: "", FROM_HTML_MODE_LEGACY)
        // After setting text, check number of lines
        descCheckText?.post {
            checkDescriptionLines()
        }
    }




    /* =========================================================
     * BUTTON CLICK HANDLERS
     * ========================================================= */

    /** See more */
    private fun onSeeMoreClick(view: View) {
        // Swaps the collapsed layout for the expanded one, tracks the expansion, then restores the
        // title and description with the description gradient.
        descExpandedLayout?.visibility = View.VISIBLE
        descCollapsedLayout?.visibility = View.GONE

        eventTracker.trackDescriptionExpand(videoParams)
        showDescriptionAndTitle()
    }

    /** See less */
    private fun onSeeLessClick(view: View) {
        // Collapsing clears the background and restarts the fade only while playing, so a paused
        // player keeps the text on screen.
        descExpandedLayout?.visibility = View.GONE
        descCollapsedLayout?.visibility = View.VISIBLE
        eventTracker.trackDescriptionCollapse(videoParams)
        clearBackground()
        if (videoView.isPlaying)
            startFadeOut()
    }

    /** Brand name: opens the credited source's website */
    private fun onBrandClick(view: View) {

        val brand = "https://" + BrandHelper.formatForDisplay(creditedSource!!)

        if (!brand.isHttpUrl()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(brand))
        context.startActivity(intent)
    }

    /** PiP button */
    private fun onPipClick(view: View) {
        enterPictureInPicture()
    }

    /** CTA */
    private fun onCtaClick(view: View) {

        // The host callback gets the CTA URL and the play state; the click is tracked even when no
        // callback is set.
        onCtaClick?.let {
            it.invoke(context, ctaRelatedLinkURL, videoView.isPlaying)
        }

        // Log analytics event for CTA click
        eventTracker.trackCtaClick(videoParams)
    }

    /** Comments button */
    private fun onCommentsClick(view: View) {
        // Tracks first, then gives haptic feedback, then calls openComments, which does nothing
        // when the article id or comments metadata is missing.
        eventTracker.trackCommentsClick(videoParams)
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        openComments(view.context, articleId)
    }

    /** Like button */
    private fun onLikeClick(likeButton: ImageButton, view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        // A missing provider or article id becomes an empty string instead of skipping the call.
        val likesId = likesProvider?.likesId.orEmpty()
        val videoId = articleId.orEmpty()

        // tag == true is the liked state set by updateButtonAppearance. Appearance and tracking
        // change only when the host calls the completion callback, so with no callback set a tap
        // changes nothing.
        if (likeButton.tag == true)
            onUnlike?.invoke(likesId, videoId) {
                updateButtonAppearance(likeButton, false)
                eventTracker.trackUnlike(videoParams)
            }
        else
            onLike?.invoke(likesId, videoId) {
                updateButtonAppearance(likeButton, true)
                eventTracker.trackLike(videoParams)
            }
    }

/* =========================================================
 * COMMENTS
 * ========================================================= */
    private fun bindCommentsControl(controlBar: BrightcoveControlBar) {

        // Visible only when social features are enabled and setVideoInfo allowed comments; the
        // click listener is set either way.
        controlBar.findViewById<LinearLayout>(R.id.view_comments)?.let { layout ->
            commentsLayout = layout

            layout.visibility = if (config.isSocialEnabled() && showComments) View.VISIBLE else View.GONE
            layout.setOnClickListener {
                onCommentsClick(it)
            }
        }

        // The count is requested only when there is an article id. The callback writes the
        // formatted count straight into the view, on whatever thread the host calls it from.
        if (config.isSocialEnabled() && showComments) {
            controlBar.findViewById<TextView>(R.id.comments_count)?.let { view ->
                articleId?.let {
                    onCommentsLoad?.invoke(it, shareLink ?: "") { count ->
                        view.text = formatCount(count)
                    }
                }
            }
        }
    }


    /** Open the comments UI (handed to the host callback when present) */
    private fun openComments(context: Context, articleId: String?) {

        // Returns early without an article id or comments metadata. The host's onCommentsClicked
        // takes precedence, and the provider is used only when no callback is set.
        if (articleId == null) return

        val commentsMetaData = videoParams?.commentsMetaData ?: return

        onCommentsClicked?.let {
            it.invoke(articleId, videoView.videoHeight, commentsMetaData)
            return
        }

        likesProvider?.openComments(articleId, commentsMetaData)
    }

    /**
     * Below 10,000 the number prints as is: 9999 -> "9999". From 10,000 it is divided by 1000 and
     * shown to one decimal: 12,345 -> "12.3k", 10,000 -> "10.0k".
     */
    private fun formatCount(count: Int): String =
        if (count < 10_000) count.toString()
        else "%.1f".format(count / 1000.0) + "k"

/* =========================================================
 * LIKES / UNLIKES
 * ========================================================= */
    private fun bindLikeControl(controlBar: BrightcoveControlBar) {

        // The Lottie view and the button follow one rule: social features enabled and the provider
        // reporting likes enabled. A null provider hides both.
        controlBar.findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.let { view ->
            likeAnimationView = view
            // Only show Lottie when liking is allowed
            view.visibility = if (config.isSocialEnabled() && likesProvider?.isLikesEnabled() == true) View.VISIBLE else View.GONE
        }

        controlBar.findViewById<ImageButton>(R.id.likes_button)?.let { likeButton ->
            likeButton.visibility = if (config.isSocialEnabled() && likesProvider?.isLikesEnabled() == true) View.VISIBLE else View.GONE
            // The initial state comes from the host's list of liked ids and is applied without
            // animation; a null articleId never matches.
            onLikesQuery?.let { query ->
                val likesId = likesProvider?.likesId.orEmpty()
                query(likesId) { likedVideoIds ->
                    updateButtonAppearance(likeButton, likedVideoIds.contains(articleId), skipAnimation = true)
                }
            }

            likeButton.setOnClickListener {
                onLikeClick(likeButton, it)
            }
        }
    }


/* =========================================================
 * CAST
 * ========================================================= */
    private fun setupCastClick(castButton: View) {
        // Applies the current availability before wiring the click; the dialog receives
        // castContext, which is null when listeners were disabled.
        setCastEnabled(isCastAvailable)
        castButton.setOnClickListener {
            showCastDialog(castButton.context, castContext)
        }
    }

    /**
     * A disabled cast button is drawn at half opacity.
     */
    private fun setCastEnabled(enabled: Boolean) {
        castButton?.apply {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.5f
        }
    }


    /**
     * Binds the general bar first, then comments, then likes. It runs on every controlBarCreated
     * event, and subclasses may extend it.
     */
    protected open fun bindControls(controlBar: BrightcoveControlBar) {
        bindControlBar(controlBar)
        bindCommentsControl(controlBar)
        bindLikeControl(controlBar)
    }

    /** Share current video */
    private fun shareVideo(context: Context) {
        // The subject is the title, and the text is the title, a blank line, then the share link.
        // The chooser starts only if some activity resolves the plain text intent.
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "$title\n\n$shareLink")
        sharingIntent.type = "text/plain"
        val shChooser = Intent.createChooser(sharingIntent, "Share via")
        if (sharingIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(shChooser)
        }
    }


    /* =========================================================
     * DESCRIPTION SHOW/HIDE/ANIM
     * ========================================================= */

    private fun fadeOutDescription() {
        // Cancels any running property fade and resets alpha so a later show is opaque, then hides
        // the description at once.
        descLayout?.animate()?.cancel()
        descLayout?.alpha = 1f
        descLayout?.visibility = View.GONE
    }

/* =========================================================
 * CAPTIONS
 * ========================================================= */

    open fun setCaptionsFlag(enabled: Boolean) {
        // Records the flag, then applies it through the overridable setCaptionsEnabled.
        captionsEnabled = enabled
        setCaptionsEnabled(enabled)
    }

    protected open fun setCaptionsEnabled(enabled: Boolean) {
        videoView.setClosedCaptioningEnabled(enabled)
    }

    protected open fun bindVideoToControlBar(video: Video?) {
        // Calls the config's binder with the bar and the video only when both the controller's bar
        // and a binder exist. The video can be null for an out-of-range playlist index.
        videoView.brightcoveMediaController?.brightcoveControlBar
            ?.let { controlBar ->
                brightcoveControlBarConfig.getControlBarBinder()?.invoke(
                    controlBar,
                    video
                )
            }
    }


/* =========================================================
 * ANALYTICS / ADS
 * ========================================================= */

    protected open fun setAnalyticsAccount(publisherId: String) {
        // The account id comes from the publisher config for this id.
        videoView.analytics?.setAccount(config.getPublisherConfig(publisherId).accountId)
    }

    private fun setPlayerIds(publisherId: String, authToken: String) {
        adTracker?.setPlayerIds(publisherId, authToken)
    }

    protected open fun setupAds(adConfig: AdConfig?) {
        // The ad player is created once, on the first non-null config, with the seek bar current
        // at that moment. Each later call only passes the config on, including null.
        if (adPlayer == null && adConfig != null) {
            adPlayer = factory.createAdPlayer(videoView, adConfig, seekBar, eventTracker)
        }
        adPlayer?.setAdConfig(adConfig)
    }

    fun registerExoPlayerAnalytics(): g2_2? {
        // Only an ExoPlayer display gets the analytics listener. Any exception, including a null
        // exoPlayer failing the !!, is logged and swallowed, so didSetVideo handling continues.
        try {
            val videoDisplayComponent = videoView.videoDisplay
            if (videoDisplayComponent is ExoPlayerVideoDisplayComponent) {
                val exoPlayer = videoDisplayComponent.exoPlayer

                analytics.a(ExoPlayerAnalyticsListener(exoPlayer!!))
            }
        } catch (e: Exception) {
            com.brightcove.player.logging.Log.e("Error", "Failed to get ExoPlayer instance", e)
        }
        return null
    }

    open fun clearBackground() {
        // The !! is evaluated only when controllerContainer is non-null, because ?. skips the
        // argument otherwise.
        controllerContainer?.setBackgroundColor(ContextCompat.getColor(controllerContainer!!.context, R.color.transparent))
    }

/* =======================================================
 * Controller Logic (setup)
 * ======================================================= */
    private fun setupMediaController() {
        // The guard means the controller is created once across loads. Vertical videos use the
        // config's layout, and other videos use R.layout.dummy_controler. Controls are bound each
        // time controlBarCreated fires.
        if (!this::mediaController.isInitialized) {
            mediaController = if (brightcoveControlBarConfig.isVerticalVideo())
                BrightcoveMediaController(videoView, brightcoveControlBarConfig.getLayoutRes())
            else BrightcoveMediaController(videoView, R.layout.dummy_controler)

            mediaController.addListener("controlBarCreated") {
                bindControls(mediaController.brightcoveControlBar)
            }

            // These settings configure the controller's own showing and hiding; showControls and
            // hideControls change the bar's visibility directly.
            mediaController.setShowHideTimeout(0)
            mediaController.setHideControllerEnable(false)
            mediaController.setShowControllerEnable(true)
        }
    }

    /**
     * Hook for subclasses, called on didSetSource; empty here.
     */
    protected open fun onSourceSet() {}


/* =========================================================
 * PLAYER CALLBACK IMPLEMENTATIONS
 * ========================================================= */

    override fun hideProgressAndDescription() {
        // Tints the progress yellow before hiding it; bindControlBar sets it back to white on the
        // next bind.
        seekBar?.progressTintList = ColorStateList.valueOf(Color.YELLOW)
        seekBar?.visibility = View.GONE
        fadeOutDescription()
        muteButton?.visibility = View.GONE
    }

    override fun cleanup() {
        // Dropping currentMedia makes the next playMedia or loadMedia reload instead of reusing
        // the old media.
        currentMedia = null
        videoView.clear()
        eventEmitter.emit("removeVideoStill")
    }

    override fun restoreDescriptionAndTitle() {
        // Undoes fadeOutDescription and animateDescriptionOut, which leave the description GONE or
        // its alpha at 0.
        descLayout?.animate()?.cancel()
        descLayout?.alpha = 1f
        descLayout?.isVisible = true

        titleLayout?.animate()?.cancel()
        titleLayout?.alpha = 1f
        titleLayout?.isVisible = true
    }

    override fun showCloseFullscreenButton() {
        closeFullscreenButton?.setViewVisible(true)
    }

    override fun setControllerBackground(resId: Int) {
        controllerContainer?.background = ContextCompat.getDrawable(controllerContainer!!.context, resId)
    }

    override fun setFullscreenToggle(isFullscreen: Boolean) {
        // hasCaptions holds the result of the last single-video check in onLoadVideo.
        onFullscreenChanged?.invoke(isFullscreen, hasCaptions)
    }

    override fun crossFadeBackground(fromResId: Int, toResId: Int) {
        controllerContainer?.let { container ->
            val drawables = arrayOf(
                ContextCompat.getDrawable(container.context, fromResId),
                ContextCompat.getDrawable(container.context, toResId)
            )
            // With cross-fade enabled, the first drawable fades out while the second fades in over
            // 500 ms; the container keeps the TransitionDrawable as its background.
            val transition = TransitionDrawable(drawables)
            container.background = transition
            transition.setCrossFadeEnabled(true)
            transition.startTransition(500)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun enterPictureInPicture() {
        // Needs an Activity context; otherwise it returns and nothing is tracked. buildPipParams
        // also applies the params to the activity.
        val activity = context as? Activity ?: return
        eventTracker.trackPictureInPicture(videoParams)
        activity.enterPictureInPictureMode(buildPipParams(videoView.isPlaying))
    }

    override fun setVideoInfo(
        title: String,
        description: String,
        originalSource: String,
        creditedSource: String,
        shareLink: String,
        isFeatured: Boolean,
        ctaRelatedLinkTxt: String,
        ctaRelatedLinkURL: String,
        showComments: Boolean,
        isAutoplayEnabled: Boolean,
        articleId: String
    ) {
        // Only stores the values. The views read them on the next controlBarCreated, so calling
        // this after binding does not refresh the bar.
        this.title = title
        this.description = description
        this.originalSource = originalSource
        this.creditedSource = creditedSource
        this.shareLink = shareLink
        this.isFeatured = isFeatured
        this.articleId = articleId
        this.ctaRelatedLinkTxt = ctaRelatedLinkTxt
        this.ctaRelatedLinkURL = ctaRelatedLinkURL
        this.showComments = showComments
        this.isAutoplayEnabled = isAutoplayEnabled
    }

    /** Fades out the description and title */
    override fun startFadeOut() {
        // The same animation runs on both layouts, and its listener hides both when it ends.
        descLayout?.startAnimation(fadeAnimation)
        titleLayout?.startAnimation(fadeAnimation)
    }

    override fun showControls() {
        super.showControls()
        mediaController.brightcoveControlBar.setViewVisible(true)
    }

    override fun hideControls() {
        super.hideControls()
        mediaController.brightcoveControlBar.setViewVisible(false)
    }

    override fun animateDescriptionOut() {
        // Shows both layouts at full opacity, then fades the description's alpha to 0 over 3500
        // ms. When the fade ends, the description becomes GONE, the title INVISIBLE (keeping its
        // space) and the background cross-fades. Alpha stays 0 until restoreDescriptionAndTitle or
        // fadeOutDescription resets it.
        setControllerBackground()
        descLayout?.animate()?.cancel()
        descLayout?.alpha = 1f
        descLayout?.visibility = View.VISIBLE
        titleLayout?.visibility = View.VISIBLE

        descLayout?.animate()
            ?.alpha(0f)
            ?.setDuration(3500)
            ?.withEndAction {
                descLayout?.visibility = View.GONE
                titleLayout?.visibility = View.INVISIBLE
                crossFadeBackground()
            }
            ?.start()
    }

// -----------------------------
// Likes
// -----------------------------
    /**
     * Updates the like button; [skipAnimation] shows the liked state directly
     * instead of playing the like animation.
     */
    fun updateButtonAppearance(likeButton: ImageButton, liked: Boolean, skipAnimation: Boolean = false) {
        // Three states: liked with skipAnimation shows the selected icon at once; liked alone
        // plays the Lottie animation in place of the button; not liked shows the plain icon.
        if (liked && skipAnimation) {
            likeAnimationView?.setVisibility(View.GONE)
            likeButton.tag = true
            likeButton.setImageResource(R.drawable.ic_video_like_selected)
        } else if (liked) {
            // tag is set before the animation runs, so a tap during it already takes the unlike
            // path.
            likeButton.tag = true
            likeButton.setVisibility(View.GONE)
            likeAnimationView?.setVisibility(View.VISIBLE)
            // The animation starts from progress 0 every time.
            likeAnimationView?.setProgress(0f)
            likeAnimationView?.w()
            likeAnimationView?.i(object : AnimatorListenerAdapter() {
                // The listener removes itself so it fires once. It then leaves the Lottie view
                // hidden at progress 0.97 and restores the button with the selected icon.
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    likeAnimationView?.setProgress(0.97f)
                    likeAnimationView?.setVisibility(View.GONE)
                    likeButton.setVisibility(View.VISIBLE)
                    likeButton.setImageResource(R.drawable.ic_video_like_selected)
                }
            })
        } else {
            likeButton.tag = false
            likeButton.setImageResource(R.drawable.ic_video_likes)
            likeAnimationView?.setVisibility(View.GONE)
        }
    }


    /**
     * Also called by the isMuted setter on every assignment. The volume is 0f when muted and 1f
     * otherwise, sent as a setVolume event.
     */
    protected open fun applyMuteState(muted: Boolean) {
        muteButton?.let { button ->
            button.updateMuteIcon(muted, videoView.context)
        }

        val volume = mapOf(("volume" to (if (muted) 0f else 1f)))
        eventEmitter.emit("setVolume", volume)
    }

    override fun playMedia(media: VideoSource) {
        // If the id matches the current media, playback resumes without a reload; otherwise a
        // BrightcoveVideo or playlist is loaded and started.
        if (currentMediaWithPosition()?.id == media.id) {
            videoView.start()
        } else {
            when (media) {
                is BrightcoveVideo -> {
                    Log.d("Helper", "play -> onVideoLoaded: ${media.id}")
                    onLoadVideo(media, true)
                }
                is PlaylistParams -> onLoadPlaylist(media, true)
            }
        }
    }

    /**
     * setupMediaController and the currentMedia update run even when the view already holds this
     * video id; in that case nothing is cleared, added or started.
     */
    protected open fun onLoadVideo(media: BrightcoveVideo, playWhenReady: Boolean) {
        setupMediaController()
        currentMedia = media

        if (videoView.currentVideo?.id != media.id) {
            videoView.clear()

            // Caption presence is checked only for single videos.
            hasCaptions = videoView.closedCaptioningController.checkIfCaptionsExist(media.video)
            Log.d("Helper", "hasCaption:$hasCaptions, videoId: ${videoParams?.id}")

            setupAds(media.adConfig)
            bindVideoToControlBar(media.video)
            setAnalyticsAccount(media.publisherId)

            // The video is added after ads, the bar binder and the analytics account are set, so
            // all three are in place before playback; it starts only when playWhenReady is true.
            videoView.add(media.video)
            if (playWhenReady) videoView.start()
        }
    }

    protected open fun onLoadPlaylist(params: PlaylistParams, playWhenReady: Boolean) {
        // An empty playlist returns before touching the controller or currentMedia.
        val videos = params.video.videos
        if (videos.isEmpty()) return

        setupMediaController()
        currentMedia = params

        videoView.clear()
        bindVideoToControlBar(params.video.videos.getOrNull(params.index))
        setAnalyticsAccount(params.publisherId)
        videoView.addAll(videos)


        // Start at specified index
        if (params.index > 0 && params.index < videos.size) {
            // Index 0 is the default, and an index at or past the end is ignored. For example,
            // index 2 of 5 jumps to the third item, while index 5 of 5 stays on the first.
            videoView.setCurrentIndex(params.index)
        }
        // The position applies to whichever item is current after the index step.
        videoView.seekTo(params.playbackPosition)
        if (playWhenReady) videoView.start()
    }

    override suspend fun loadMedia(videoParams: BaseVideoParams): VideoSource? {
        // Player ids go to adTracker before anything else. The cast throws ClassCastException,
        // outside the try, for params of any other type.
        setPlayerIds(videoParams.publisherId, videoParams.authToken)
        this.videoParams = videoParams as BrightcoveVideoParams


        setupMediaController()
        // Shown up front and hidden again on either failure path below.
        closeFullscreenButton?.setViewVisible(true)

        // Both failure paths, null media and a thrown exception other than cancellation, notify
        // loadListener, hide the close-fullscreen button and return null.
        return try {
            val media = fetchMedia(videoParams)

            if (media == null) {
                Logger2.forest.warn("Media not found for ID: ${videoParams.id}")
                loadListener?.onVideoLoadFailed()
                closeFullscreenButton?.setViewVisible(false)

                null
            } else {
                when (media) {
                    is BrightcoveVideo ->
                        onLoadVideo(media, videoParams.autoPlay)
                    is PlaylistParams ->
                        onLoadPlaylist(media, videoParams.autoPlay)
                }
                media
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.forest.error(e, "Failed to load media: ${videoParams.id}")
            loadListener?.onVideoLoadFailed()
            closeFullscreenButton?.setViewVisible(false)
            null
        }
    }

    /**
     * A reused media is a copy carrying the live position. The load method then sees the same id
     * the view already holds.
     */
    private suspend fun fetchMedia(videoParams: BaseVideoParams): VideoSource? {
        // Reuse the in-memory media when it is the requested one
        val currentMedia = currentMediaWithPosition()?.takeIf { it.id == videoParams.id }

        // Otherwise load it from the repository
        return currentMedia ?: try {
            // Any Throwable from the repository is passed on to the caller, so loadMedia takes its
            // error branch and cancellation is not reported as a failure.
            mediaRepository.handle(videoParams)
        } catch (e: Throwable) {
            throw e
        }
    }

/* =========================================================
 * PICTURE-IN-PICTURE
 * ========================================================= */

    @RequiresApi(Build.VERSION_CODES.O)
    override fun buildPipParams(isPlaying: Boolean): PictureInPictureParams {
        // Determine aspect ratio based on current media
        val media = currentMediaWithPosition()
        // Thresholds on media.aspectRatio: 1.78 gives 16:9, 1.5 gives 4:3, and 1.0 or portrait
        // gives 1:1. With no current media the result is 16:9.
        val aspectRatio = if (media != null) {
            val ratio = media.aspectRatio

            when {
                ratio >= 1.7f -> Rational(16, 9)
                ratio >= 1.3f -> Rational(4, 3)
                else -> Rational(1, 1)
            }
        } else {
            Rational(16, 9) // Default fallback
        }

        // RemoteActions
        val actions = listOf(
            if (isPlaying) {
                // One action that toggles: pause while playing, play otherwise. Each has its own
                // request code, control_type extra and intent action.
                createPipAction(R.drawable.ic_pause_24dp, R.string.pause, 5, 11, "pip_control;11")
            } else {
                createPipAction(R.drawable.ic_play_arrow_24dp, R.string.start, 4, 10, "pip_control;10")
            }
        )

        // Besides returning the params, this applies them to the view's context cast to Activity,
        // which throws if the context is not an Activity.
        return PictureInPictureParams.Builder()
            .setActions(actions)
            .setAspectRatio(aspectRatio)
            .build()
            .also { (videoView.context as Activity).setPictureInPictureParams(it) }
    }


    /** Returns current media with playback position included */
    open fun currentMediaWithPosition(): VideoSource? {
        val media = currentMedia ?: return null
        // A position or index that is not positive falls back to 0.
        val position = videoView.currentPositionLong.takeIf { it > 0 } ?: 0L
        val index = videoView.currentIndex.takeIf { it > 0 } ?: 0

        // Playlist copies drop adConfig and carry the current index; single videos keep their own
        // adConfig.
        return when (media) {
            is BrightcoveVideo -> media.copy(playbackPosition = position, adConfig = media.adConfig)
            is PlaylistParams -> media.copy(playbackPosition = position, adConfig = null, index = index)
        }
    }

    private fun createPipAction(
        iconResId: Int,
        titleResId: Int,
        requestCode: Int,
        controlType: Int,
        action: String
    ): RemoteAction {
        val icon = Icon.createWithResource(videoView.context, iconResId)
        val title = videoView.context.getString(titleResId)
        val contentDescription = videoView.context.getString(titleResId)

        // An immutable broadcast with the given action and control_type extra. The context must be
        // a VideosListActivity, or the cast throws.
        val intent = Intent(action).putExtra("control_type", controlType)
        val pendingIntent = PendingIntent.getBroadcast(
            videoView.context as VideosListActivity, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return RemoteAction(icon, title, contentDescription, pendingIntent)
    }
}
