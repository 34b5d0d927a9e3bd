/*
 * Wraps a Brightcove BaseVideoView to load single videos or playlists and drive a custom control
 * bar with a mute button, title and a collapsible description that fades out. Player listeners are
 * registered in init, and mute and caption preferences are collected from VideoPreferences flows
 * on the main dispatcher. loadMedia stores the params, creates the media controller, and reuses or
 * fetches a VideoSource through the VideoLoadHandler. It then hands the source to loadVideo or
 * loadPlaylist, which clear the view, bind the control bar, set the analytics account and add the
 * videos. setMetadata must run before the controller reports "controlBarCreated", because that
 * binding reads the stored metadata and requires both source strings to be non-null.
 */
package videos.player.brightcove

import android.app.PictureInPictureParams
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.sylavel.videos.R
import com.sylavel.videos.util.NewsSource
import com.sylavel.videos.util.TypefaceLoader
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import video.VideoLoadHandler
import video.ads.AdController
import video.ads.AdTracker
import video.player.models.Ad
import video.player.models.BaseVideoParams
import video.player.models.BrightcoveControlBarConfig
import video.player.models.BrightcoveVideo
import video.player.models.BrightcoveVideoParams
import video.player.models.PlaylistParams
import video.player.models.VideoSource
import video.preferences.VideoPreferences
import video.tracking.VideoEventTracker

/**
 * Open so subclasses can replace the protected hooks such as onSourceSet, loadVideo, loadPlaylist,
 * setupAds, updateVolumeIcon and bindControlBarUi.
 */
open class BrightcovePlayerHelper(
    protected val config: PlayerConfig,
    protected val factory: AdFactory,
    private val mediaRepository: VideoLoadHandler,
    override val videoView: BaseVideoView,
    private val rootView: View?,
    private val brightcoveControlBarConfig: BrightcoveControlBarConfig,
    protected val videoPreferenceManager: VideoPreferences,
    private val eventTracker: VideoEventTracker,
    private val aspectRatioFrameLayout: AspectRatioFrameLayout,
) : PlayerCallbacks {

    /**
     * Built on the first setupMediaController call; the isInitialized check there makes later
     * loads reuse the same controller.
     */
    protected lateinit var mediaController: BrightcoveMediaController
    /**
     * These view references stay null until the control bar is created and bound, and also stay
     * null when the layout lacks the matching id, so every use goes through a safe call.
     */
    private var muteButton: ImageButton? = null
    private var descExpandedLayout: LinearLayout? = null
    private var descCollapsedLayout: LinearLayout? = null
    private var descLayout: LinearLayout? = null
    private var controllerContainer: ConstraintLayout? = null
    private var captionsEnabled = false
    /**
     * Snapshot of the playing state, taken on both full-screen entry and exit.
     */
    private var wasPlaying = false
    /**
     * Metadata written by setMetadata and read when the control bar views are bound.
     */
    private var title: String? = null
    private var articleId :String? = null
    private var description: String? = null
    private var originalSource: String? = null
    private var creditedSource: String? = null
    private var shareLink: String? = null
    private var sponsored: Boolean = false
    /**
     * Set by loadMedia and passed to every tracker call; it is null before the first load.
     */
    private var currentParams: BrightcoveVideoParams? = null
    /**
     * Created by setupAds for the first non-null ad and reused for every later ad.
     */
    private var adController: AdController? = null
    /**
     * Last loaded source; getCurrentMedia returns copies of it with the live position, and cleanup
     * clears it so the next fetch loads again.
     */
    private var currentMedia: VideoSource? = null
    /**
     * Reading this before setTablet has run throws IllegalStateException; it is assigned when the
     * control bar views are bound.
     */
    private var isTablet: Boolean  by Delegates.notNull()
    private val playOnLoad = true
    /**
     * Starts muted until the preference flow emits or setMuted is called.
     */
    private var muted = true

    /**
     * Resolved from the view on every access instead of being cached.
     */
    protected val emitter: EventEmitter
        get() = videoView.eventEmitter

    private val viewContext: Context
        get() = videoView.context

    private val stillView: ImageView
        get() = videoView.stillView

    /**
     * Created on the first read of adTracker, and the result, including null when ads are
     * disabled, is cached. NONE mode adds no locking, so first access has to happen on a single
     * thread.
     */
    private val lazyAdTracker: Lazy<AdTracker?> = lazy(LazyThreadSafetyMode.NONE) {
        if (config.adEnabled()) factory.createAdTracker(videoView)
        else null
    }

    /**
     * SupervisorJob keeps one failed collector from cancelling the other; both collectors run on
     * the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The typeface is loaded from assets only on first use.
     */
    private val lazyTypeface: Lazy<Typeface> = lazy(LazyThreadSafetyMode.NONE) {
        TypefaceLoader.load(viewContext.assets)
    }

    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.CONTENT_TYPE_MOVIE)
        .build()

    override val adTracker: AdTracker? by lazyAdTracker

    override val isMuted: Boolean
        get() = muted

    /**
     * Listeners are attached at construction, so they see every event from the first load onward;
     * CAPTIONS_LANGUAGES uses once and handles only the first occurrence.
     */
    init {
        with(emitter) {
            on(EventType.DID_SET_SOURCE, this@BrightcovePlayerHelper::onDidSetSource)
            on(EventType.DID_SET_VIDEO, this@BrightcovePlayerHelper::onDidSetVideo)
            on(EventType.ENTER_FULL_SCREEN, this@BrightcovePlayerHelper::onEnterFullScreen)
            on(EventType.EXIT_FULL_SCREEN, this@BrightcovePlayerHelper::onExitFullScreen)
            on("resumeFromCastSession", this@BrightcovePlayerHelper::onResumeFromCastSession)
            on(EventType.DID_PLAY, this@BrightcovePlayerHelper::onDidPlay)
            once(EventType.CAPTIONS_LANGUAGES, this@BrightcovePlayerHelper::onCaptionsLanguages)
            on(EventType.SEEKBAR_DRAGGING_STOP, this@BrightcovePlayerHelper::onSeekbarDraggingStop)
        }

        // Each emitted value goes through setMuted, which updates the icon and emits SET_VOLUME
        // without writing the preference back.
        scope.launch {
            videoPreferenceManager
                .mutedFlow
                .collect { muted -> setMuted(muted) }
        }

        scope.launch {
            videoPreferenceManager
                .captionsEnabledFlow
                .collect { setCaptionsEnabled(it) }
        }
     }

    /**
     * Safe to call repeatedly, since the controller is built once. Its "controlBarCreated"
     * callback is what binds the custom UI. It uses a 400 show/hide timeout, with hiding disabled
     * and showing enabled.
     */
    private fun setupMediaController() {
        if (!::mediaController.isInitialized) {
            mediaController =
                BrightcoveMediaController(videoView, brightcoveControlBarConfig.brightCoveMediaControllerID)
            mediaController.addListener(
                "controlBarCreated",
                this@BrightcovePlayerHelper::onControlBarCreated
            )
            mediaController.showHideTimeout = 400
            mediaController.setHideControllerEnable(false)
            mediaController.setShowControllerEnable(true)
        }
    }

    /**
     * Fires when the controller has inflated its bar; it binds the mute button first and then the
     * text and description views.
     */
    private fun onControlBarCreated(event: Event) {
        val controlBar = mediaController.brightcoveControlBar
        bindControlBarUi(controlBar)
    }

    /**
     * Re-applies the stored caption preference on every DID_PLAY, which overrides the forced
     * captions set by onCaptionsLanguages.
     */
    private fun onDidPlay(event: Event) {
        setCaptionsEnabled(videoPreferenceManager.captionsEnabled)
    }

    /**
     * Runs for the first language list only. It logs the languages, then switches captions on with
     * the en-AU locale regardless of preference, until the next DID_PLAY restores the preference.
     */
    private fun onCaptionsLanguages(event: Event) {
        val languages = event.getProperty("languages", MutableList::class.java)
        val videoId = currentParams?.id
        Log.d("Helper","languages: $languages, videoId: $videoId")
        videoView.isClosedCaptioningEnabled = true
        videoView.subtitleLocale= "en-AU"
    }


    private fun onSeekbarDraggingStop(event:Event) {
        eventTracker.trackSeek(currentParams)
    }

    /**
     * Forwards to the onSourceSet hook, which does nothing unless a subclass overrides it.
     */
    private fun onDidSetSource(event: Event) {
        onSourceSet()
    }

    /**
     * For each newly set video, applies the saved mute preference, then hides the still image. The
     * visibility check keeps the REMOVE_VIDEO_STILL and DID_REMOVE_VIDEO_STILL pair from being
     * emitted twice.
     */
    private fun onDidSetVideo(event: Event) {
        setMuted(videoPreferenceManager.mutedPreference)

        if (stillView.visibility != View.INVISIBLE) {
            emitter.emit(EventType.REMOVE_VIDEO_STILL)
            stillView.visibility = View.INVISIBLE
            emitter.emit(EventType.DID_REMOVE_VIDEO_STILL)
        }
    }

    private fun onEnterFullScreen(event: Event) {
        wasPlaying = videoView.isPlaying
    }

    private fun onExitFullScreen(event: Event) {
        wasPlaying = videoView.isPlaying
    }

    /**
     * The event must carry "playheadPositionLong" as a Long, or the cast throws. The view seeks
     * only when positions differ; for example, if the view is at 12000 and the event says 15000,
     * it seeks to 15000.
     */
    private fun onResumeFromCastSession(event: Event) {
        val playheadPositionLong = event.properties["playheadPositionLong"] as Long
        if (videoView.currentPositionLong != playheadPositionLong) {
            videoView.seekTo(playheadPositionLong)
        }
    }

    // Reuses the current media when it matches the requested id, otherwise loads it; load failures yield null.
    private suspend fun fetchMedia(params: BaseVideoParams): VideoSource? {
        val currentMedia = getCurrentMedia()
        // The comparison uses getCurrentMedia, so a reused source carries the view's current
        // position and ad, and reloading resumes where playback is.
        if (currentMedia != null && currentMedia.id == params.id) {
            return currentMedia
        }
        return runCatching {
            mediaRepository.handle(params)
        }.getOrNull()
    }

    /**
     * Reports the ad event before anything else, then casts the params, which throws for params
     * that are not BrightcoveVideoParams. The controller is created before fetching so it exists
     * when videos are added. A null fetch result loads nothing and is returned as is.
     */
    override suspend fun loadMedia(params: BaseVideoParams): VideoSource? {
        reportAdEvent(params.publisherId, params.authToken)
        currentParams = params as BrightcoveVideoParams
        setupMediaController()
        return fetchMedia(params)?.also { source ->
            when (source) {
                is BrightcoveVideo -> loadVideo(source, params.isAutoPlay)
                is PlaylistParams -> loadPlaylist(source, params.isAutoPlay)
            }
        }
    }

    private fun setTablet(isTablet: Boolean) {
        this.isTablet = isTablet
    }

    /**
     * Reading adTracker here triggers its lazy creation; when ads are disabled the tracker is null
     * and nothing is reported.
     */
    private fun reportAdEvent(publisherId: String, authToken: String) {
        adTracker?.trackEvent(publisherId, authToken)
    }

    private fun bindMuteButton(brightcoveControlBar: BrightcoveControlBar) {
        brightcoveControlBar.findViewById<ImageButton>(R.id.mute)?.apply {
            muteButton = this
            setOnClickListener(::onMuteClicked)
        }
    }

    /**
     * Toggles, persists and tracks the new state. For example, muted true becomes setMuted(false),
     * the preference is stored as false, and trackUnmute is sent.
     */
    private fun onMuteClicked(view: View) {
        setMuted(!isMuted)
        videoPreferenceManager.mutedPreference = isMuted
        if (isMuted) {
            eventTracker.trackMute(currentParams)
        } else {
            eventTracker.trackUnmute(currentParams)
        }
    }

    /**
     * Requires creditedSource and originalSource from setMetadata, or the non-null assertions
     * throw. Title and description are parsed as legacy-mode HTML, with null treated as empty. The
     * description fills both the collapsed and expanded views, and the title fills both title
     * views.
     */
    private fun bindControlBarViews(brightcoveControlBar: BrightcoveControlBar) {
        val img = NewsSource.findDrawable(
            viewContext,
            creditedSource!!,
            originalSource!!
        )
        setTablet(viewContext.applicationContext.resources.getBoolean(R.bool.is_tablet))
        brightcoveControlBar.findViewById<ConstraintLayout>(R.id.controller_container)?.apply {
            controllerContainer = this
        }
        // The logo view is set to GONE, yet it still receives the drawable.
        brightcoveControlBar.findViewById<ImageView>(R.id.video_logo)?.visibility =
            VISIBILITY_GONE
        brightcoveControlBar.findViewById<ImageView>(R.id.video_logo)?.setImageDrawable(img)
        brightcoveControlBar.findViewById<TextView>(R.id.title)?.apply {
            text = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        brightcoveControlBar.findViewById<TextView>(R.id.description_collapsed)?.apply {
            text = HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        brightcoveControlBar.findViewById<TextView>(R.id.description_expanded)?.apply {
            text = HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        brightcoveControlBar.findViewById<TextView>(R.id.title_heading)?.apply {
            text = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        brightcoveControlBar.findViewById<LinearLayout>(R.id.desc_layout)?.apply {
            descLayout = this
        }

        brightcoveControlBar.findViewById<LinearLayout>(R.id.desc_expanded_layout)?.apply {
            descExpandedLayout = this
        }

        brightcoveControlBar.findViewById<LinearLayout>(R.id.desc_collapsed_layout)?.apply {
            descCollapsedLayout = this
        }

        brightcoveControlBar.findViewById<TextView>(R.id.desc_see_more)?.apply {
            setOnClickListener(::onSeeMoreClicked)
        }

        brightcoveControlBar.findViewById<TextView>(R.id.desc_see_less)?.apply {
            setOnClickListener(::onSeeLessClicked)
        }
    }

    /**
     * Swaps to the expanded text, tracks the click, then applies the gradient background and
     * cancels any running fade so the description stays visible.
     */
    private fun onSeeMoreClicked(view: View) {
        descExpandedLayout?.visibility = View.VISIBLE
        descCollapsedLayout?.visibility = View.GONE
        eventTracker.trackSeeMore(currentParams)
        showExpandedDescription()
    }

    /**
     * Restores the collapsed text and a transparent background; the fade starts only while
     * playing, so a paused player keeps the description on screen.
     */
    private fun onSeeLessClicked(view: View) {
        descExpandedLayout?.visibility = View.GONE
        descCollapsedLayout?.visibility = View.VISIBLE
        eventTracker.trackSeeLess(currentParams)
        resetControllerBackground()
        if (videoView.isPlaying) {
            fadeOutDescription()
        }
    }

    /**
     * Returns a copy of the stored source with the live position, where a negative value becomes
     * 0, and the current ad. A playlist copy also carries the current index, clamped the same way.
     * It returns null when nothing is loaded.
     */
    open fun getCurrentMedia(): VideoSource? {
        return when (val currentSource = currentMedia) {
            is BrightcoveVideo -> currentSource.copy(
                playbackPosition = videoView.currentPositionLong.let { if (it > 0) it else 0 },
                ad = adController?.currentAd
            )

            is PlaylistParams -> currentSource.copy(
                playbackPosition = videoView.currentPositionLong.let { if (it > 0) it else 0 },
                ad = adController?.currentAd,
                playlistIndex = videoView.currentIndex.let { if (it > 0) it else 0 }
            )

            null -> null
        }
    }

    protected open fun onSourceSet() = Unit

    override fun onStart() {
        super.onStart()
    }

    override fun canEnterPip(): Boolean {
        return super.canEnterPip()
    }

    override fun onEnterPip() {
        super.onEnterPip()
    }

    /**
     * Dropping currentMedia forces the next fetchMedia to load through the repository again.
     */
    override fun cleanup() {
        currentMedia = null
        videoView.clear()
        emitter.emit(EventType.REMOVE_VIDEO_STILL)
    }

    /**
     * Returns default parameters whatever enabled is.
     */
    override fun buildPipParams(enabled: Boolean): PictureInPictureParams {
        return PictureInPictureParams.Builder().build()
    }

    /**
     * Changes the in-memory state and player volume only; onMuteClicked is what persists the
     * choice.
     */
    override fun setMuted(isMuted: Boolean) {
        muted = isMuted
        updateVolumeIcon(isMuted)
    }

    protected open fun setClosedCaptioning(enabled: Boolean) {
        videoView.isClosedCaptioningEnabled = enabled
    }

    protected open fun updateVolumeIcon(isMuted: Boolean) {
        muteButton?.setImageDrawable(
            when {
                isMuted ->  ContextCompat.getDrawable(videoView.context, R.drawable.ic_volume_mute)
                else ->  ContextCompat.getDrawable(videoView.context, R.drawable.ic_volume_unmute)

            }
        )
        // The volume is sent as 0.0 when muted and 1.0 otherwise.
        val properties = mapOf("volume" to if (isMuted) 0.0f else 1.0f)
        emitter.emit(EventType.SET_VOLUME, properties)
    }

    /**
     * Cancels the pending fade and shows the description again.
     */
    override fun resetAnimation() {
        fadeAnimation.reset()
        descLayout?.clearAnimation()
        descLayout?.visibility = View.VISIBLE
    }

    protected open fun loadPlaylist(brightcovePlaylist: PlaylistParams, autoPlay: Boolean) {
        val videoList = brightcovePlaylist.brightcovePlaylist.videos

        // An empty playlist returns before currentMedia or the view are touched, so the previous
        // media stays in place.
        if (videoList.isEmpty()) {
            return
        }

        setupMediaController()

        currentMedia = brightcovePlaylist

        videoView.clear()
        // getOrNull passes null to the control bar callback when the index is out of range.
        bindVideoToControlBar(brightcovePlaylist.brightcovePlaylist.videos.getOrNull(brightcovePlaylist.playlistIndex))

        setAnalyticsAccount(brightcovePlaylist.publisherId)
        videoView.addAll(videoList)

        // Only an index strictly inside 1 until size is applied, since 0 is the default. For
        // example, with 3 videos, index 5 is skipped and playback starts at the first video.
        brightcovePlaylist.playlistIndex.takeIf { it > 0 && it < videoList.size }?.let {
            videoView.setCurrentIndex(it)
        }

        videoView.seekTo(brightcovePlaylist.playbackPosition)
        if (autoPlay) {
            videoView.start()
        }
    }

    protected open fun loadVideo(brightcoveVideo: BrightcoveVideo, autoPlay: Boolean) {
        setupMediaController()

        currentMedia = brightcoveVideo
        val currentVideo = videoView.currentVideo
        // Only a different id clears the view and rebuilds ads, control bar binding, analytics and
        // content; loading the same video again just seeks and optionally starts.
        if (currentVideo?.id != brightcoveVideo.id) {
            videoView.clear()
            val checkIfCaptionsExist = videoView.closedCaptioningController.checkIfCaptionsExist(brightcoveVideo.video)
            var videoId = currentParams?.id
            Log.d("Helper","hasCaption:$checkIfCaptionsExist, videoId: $videoId")
            setupAds(brightcoveVideo.ad)
            bindVideoToControlBar(brightcoveVideo.video)
            setAnalyticsAccount(brightcoveVideo.publisherId)
            videoView.add(brightcoveVideo.video)
        }

        videoView.seekTo(brightcoveVideo.playbackPosition)
        if (autoPlay) {
            videoView.start()
        }
    }

    /**
     * If the media matches the current source, it tracks play and starts the view. Otherwise it
     * loads the media with autoplay, and trackPlay is not sent.
     */
    override fun play(media: VideoSource) {
        val currentSource = getCurrentMedia()
        if (currentSource?.id == media.id) {
            eventTracker.trackPlay(currentParams)
            Log.d("Helper","play: videoId: ${media.id}")
            videoView.start()
        } else {
            when(media){
                is PlaylistParams -> loadPlaylist(media, true)
                is BrightcoveVideo -> {
                    var videoId = media.id
                    Log.d("Helper","play -> onVideoLoaded: $videoId")
                    loadVideo(media, true)
                }
            }
        }
    }

    /**
     * Applies the paused-description gradient and cancels the fade so the description stays shown.
     */
    open fun showExpandedDescription() {
        controllerContainer?.background = ContextCompat.getDrawable(
            controllerContainer!!.context,
            R.drawable.gradient_controller_bg_pause_desc
        )
        fadeAnimation.reset()
        descLayout?.clearAnimation()
        descLayout?.visibility = View.VISIBLE
    }

    open fun resetControllerBackground() {
        controllerContainer?.setBackgroundColor(
            ContextCompat.getColor(
                controllerContainer!!.context,
                R.color.transparent
            )
        )
    }

    override fun onPositionChanged(position: Int) {
        super.onPositionChanged(position)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        super.onPlayingChanged(isPlaying)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        super.onSizeChanged(width, height)
    }

    /**
     * The controller is created once, for the first non-null ad. After that every ad, including
     * null, is passed to setAdv; while no controller exists, a null ad does nothing.
     */
    protected open fun setupAds(ad: Ad?) {
        if (adController == null && ad != null) {
            adController = factory.createAdController(
                videoView,
                ad,
                null,
                eventTracker
            )
        }
        adController?.setAdv(ad)
    }

    protected open fun setAnalyticsAccount(publisherId: String) {
        // The analytics account is looked up in config for each publisher, so playlist and
        // single-video loads can report to different accounts.
        videoView.analytics?.setAccount(config.accountFor(publisherId).account)
    }

    /**
     * Stores the values the control bar binding and tracking read later; it must run before the
     * control bar is created for them to appear.
     */
    override fun setMetadata(
        title: String,
        description: String,
        originalSource: String,
        creditedSource: String,
        shareLink: String,
        isSponsored: Boolean,
        ctaRelatedLinkTxt: String,
        ctaRelatedLinkURL: String,
        showCta: Boolean,
        isLive: Boolean,
        articleId: String
    ) {
        this.title = title
        this.description = description
        this.originalSource = originalSource
        this.creditedSource = creditedSource
        this.shareLink = shareLink
        this.sponsored = isSponsored
        this.articleId = articleId
    }

    protected open fun bindControlBarUi(controlBar: BrightcoveControlBar) {
        bindMuteButton(controlBar)
        bindControlBarViews(controlBar)
    }

    /**
     * Starts the 3.5-second fade; the listener hides the layout when it ends.
     */
    override fun fadeOutDescription() {
        descLayout?.startAnimation(fadeAnimation)
    }

    /**
     * Setting the layout to GONE at the end keeps it hidden after the alpha animation finishes.
     */
    private val fadeListener = object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            descLayout?.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * Fades from fully opaque to transparent over 3500 ms; resetAnimation and
     * showExpandedDescription reset it and clear it from the layout.
     */
    private val fadeAnimation = AlphaAnimation(1f,0f).apply {
                duration = 3500
                setAnimationListener(fadeListener)
            }

    override fun onVideoComplete() {
        super.onVideoComplete()
    }

    override fun onReset() {
        super.onReset()
    }

    override fun unsupportedOperation() {
        TODO("Not yet implemented")
    }

    /**
     * Calls the configured onMediaLoaded callback only when the view already has a controller with
     * a control bar; otherwise nothing is bound.
     */
    protected open fun bindVideoToControlBar(video: Video?) {

        videoView.brightcoveMediaController?.brightcoveControlBar?.let {
            brightcoveControlBarConfig.onMediaLoaded?.invoke(it, video)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResumeFromBackground() {
        super.onResumeFromBackground()
    }

    companion object {
        const val VISIBILITY_GONE = View.GONE
    }

    /**
     * Stores the flag and applies it to the view through the overridable setClosedCaptioning.
     */
    open fun setCaptionsEnabled(enabled: Boolean) {
        captionsEnabled = enabled
        setClosedCaptioning(enabled)
    }
}
