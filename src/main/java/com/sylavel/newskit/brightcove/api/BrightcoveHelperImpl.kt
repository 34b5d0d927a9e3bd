/*
 * Wraps a Brightcove video view: it builds a media controller from a layout, wires a mute toggle
 * and fullscreen handling into its control bar, and loads single videos or playlists through the
 * loader before adding them to the view. A load sets the current media only inside the loader's
 * callback. onVideo and onPlaylist then read that media to set up ads, seek to the saved position
 * and start playback when asked. The currentMedia getter reports that media together with the
 * view's present position, index and ad. Audio attributes are pushed to the underlying ExoPlayer
 * whenever the view reports that a source was set.
 */
package com.sylavel.newskit.brightcove.api

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.brightcove.BrightcoveConfig
import com.sylavel.newskit.brightcove.R
import com.sylavel.newskit.brightcove.model.BrightcoveAd
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import com.sylavel.newskit.brightcove.model.BrightcovePlaylist
import com.sylavel.newskit.brightcove.model.BrightcoveVideo
import com.sylavel.newskit.brightcove.util.DummyButtonController
import com.sylavel.newskit.brightcove.util.extensions.exoPlayer
import com.sylavel.newskit.frame.DebouncedOnClickListener

open class BrightcoveHelperImpl constructor(
        protected val config: BrightcoveConfig,
        protected val helperFactory: BrightcoveHelperFactory,
        protected val brightcoveLoader: BrightcoveLoader,
        protected val videoView: BaseVideoView
) : BrightcoveHelper {

    /**
     * Assigned only after a load succeeds or reuses the loaded video. Callers read it through
     * currentMedia, which adds live playback state.
     */
    protected var _currentMedia: BrightcoveMedia? = null
    /**
     * Backing flag for isMuted, whose setter also updates the button label and the player volume.
     */
    private var muted = false
    protected var buttonMute: Button? = null
    /**
     * Set by enableFullscreen and checked whenever a control bar is created, so a bar built later
     * also hides the fullscreen button.
     */
    protected var isInFullscreen = false
    protected open val controllerLayoutRes: Int = R.layout.view_brightcove_controller

    /**
     * Each read constructs a new controller. mediaController caches the first one, so subclasses
     * change the controller by overriding this or controllerLayoutRes.
     */
    protected open val _mediaController: BrightcoveMediaController
        get() = BrightcoveMediaController(videoView, controllerLayoutRes)

    protected val mediaController: BrightcoveMediaController
        by lazyNotThreadSafe { _mediaController }

    /**
     * Reuses the play button's typeface so the mute button matches it. It is null when the layout
     * has no play button.
     */
    protected open val typeface: Typeface?
            by lazyNotThreadSafe { mediaController.brightcoveControlBar.findViewById<Button>(R.id.play)?.typeface }

    /**
     * Created in setupAds only once some media actually carries an ad.
     */
    protected var adHelper: BrightcoveAdHelper? = null

    init {
        // Control bar views are configured only after the controller reports that its bar exists.
        // The fullscreen check reapplies the hidden state to a bar created after enableFullscreen.
        mediaController.addListener("controlBarCreated") {
            mediaController.brightcoveControlBar.also {
                setupControlBar(it)
            }

            if (isInFullscreen) {
                hideFullscreenButton()
            }
        }

        videoView.setMediaController(mediaController)
        videoView.eventEmitter.on(EventType.DID_SET_SOURCE) {
            // Apply the audio attributes once the player has a source
            handleAudioAttributes()
        }
    }

    protected open val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()

    protected open fun setupControlBar(controlBar: BrightcoveControlBar) {
        controlBar.findViewById<Button>(R.id.mute)?.apply {
            buttonMute = this
            this.typeface = this@BrightcoveHelperImpl.typeface
            // Each accepted click flips isMuted, and the setter then runs onMute.
            this.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    isMuted = !isMuted
                }
            })
        }
    }

    /**
     * Every assignment calls onMute, even when the value is unchanged, so the volume event is
     * emitted again.
     */
    override var isMuted: Boolean
        get() = muted
        set(value) {
            muted = value
            onMute(value)
        }

    /**
     * Reads isMuted rather than the mute argument; both agree when called from the setter. For
     * example, muting sets the mute label and emits a volume of 0F.
     */
    protected open fun onMute(mute: Boolean) {
        buttonMute?.setText(
                if (isMuted)
                    R.string.brightcove_controls_volume_mute
                else
                    R.string.brightcove_controls_volume_up
        )
        val volumeLevel = if (isMuted) MIN_VOLUME_LEVEL else MAX_VOLUME_LEVEL
        videoView.eventEmitter.emit(EventType.SET_VOLUME, mapOf("volume" to volumeLevel))
    }

    protected open fun handleAudioAttributes() {
        // Does nothing when no ExoPlayer or audio component is available. The true argument lets
        // ExoPlayer manage audio focus.
        videoView.exoPlayer?.audioComponent?.setAudioAttributes(audioAttributes, true)
    }

    /**
     * The flag is set before hiding so that control bars created afterwards keep the button
     * hidden.
     */
    override fun enableFullscreen() {
        isInFullscreen = true
        hideFullscreenButton()
        videoView.eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
    }

    /**
     * Strips the listeners from the registered fullscreen controller, registers a
     * DummyButtonController on the same button in its place, and then removes the view from
     * layout.
     */
    protected open fun hideFullscreenButton() {
        val mediaControlRegistry = mediaController.mediaControlRegistry
        val buttonController = mediaControlRegistry.getButtonController(R.id.full_screen)
        with(buttonController) {
            removeListeners()
            mediaControlRegistry.register(DummyButtonController(button))
        }
        mediaController.brightcoveControlBar.findViewById<View>(R.id.full_screen)?.let { view ->
            view.visibility = View.GONE
        }
    }

    /**
     * Media of any other subtype is ignored.
     */
    override fun load(media: BrightcoveMedia) {
        when (media) {
            is BrightcoveVideo -> load(media)
            is BrightcovePlaylist -> load(media)
        }
    }

    /**
     * Bookmarks reflect the view at the moment of reading. A position of 0 becomes null, and an
     * index of 0 or less becomes 0. For example, position 15000 at index 2 is bookmarked as 15000
     * and 2.
     */
    override val currentMedia: BrightcoveMedia?
        get() = _currentMedia?.with(
                bookmarkedPosition = this.videoView.currentPosition.takeIf { it > 0 },
                bookmarkedVideoPosition = videoView.currentIndex.takeIf { it > 0 } ?: 0,
                currentAd = adHelper?.currentAd
        )

    /**
     * When the view already holds a video with the same id, it is reused without clearing or
     * refetching. shouldAdd is then false, so the video is not added twice.
     */
    override fun load(video: BrightcoveVideo, onLoaded: ((Video) -> Unit)?) {
        val videoObject = videoView.currentVideo
        if (videoObject == null || videoObject.id != video.id) {
            videoView.clear()
            setupAnalytics(video.publisherId)
            // _currentMedia is assigned only in this success callback. If the fetch never calls
            // back, the view stays cleared and the previous media remains.
            brightcoveLoader.loadVideo(videoView.eventEmitter, video.publisherId, video.authToken, video.id, {
                _currentMedia = video
                onVideo(it, true)
                onLoaded?.invoke(it)
            })
        } else {
            _currentMedia = video
            onVideo(videoObject, false)
            onLoaded?.invoke(videoObject)
        }
    }

    /**
     * Does nothing when _currentMedia is null. Ads are configured before the video is added, then
     * the seek runs, then autoplay.
     */
    protected open fun onVideo(video: Video, shouldAdd: Boolean) {
        _currentMedia?.also { brightcoveMedia ->
            setupAds(brightcoveMedia.ad)

            if (shouldAdd) {
                videoView.add(video)
            }

            brightcoveMedia.position?.let {
                videoView.seekTo(it)
            }

            if (brightcoveMedia.autoPlay) {
                videoView.start()
            }
        }
    }

    /**
     * Unlike a single video, a playlist is always cleared and fetched again.
     */
    override fun load(playlist: BrightcovePlaylist, onLoaded: ((Playlist) -> Unit)?) {
        videoView.clear()
        setupAnalytics(playlist.publisherId)
        brightcoveLoader.loadPlaylist(videoView.eventEmitter, playlist.publisherId, playlist.authToken, playlist.id, {
            _currentMedia = playlist
            onPlaylist(it)
            onLoaded?.invoke(it)
        })
    }

    protected open fun onPlaylist(playlist: Playlist) {
        // An empty playlist skips ads, seeking and playback entirely.
        if (playlist.videos.isEmpty()) return

        _currentMedia?.also { brightcoveMedia ->
            setupAds(brightcoveMedia.ad)

            // The index is used only in the range 1 to size minus 1. For example, index 3 of 5
            // videos takes addAll(3, videos), while index 0, 7 or null falls back to
            // addAll(videos).
            brightcoveMedia.index?.takeIf { it > 0 && it < playlist.videos.size }
                    ?.let {
                        videoView.addAll(it, playlist.videos)
                    }
                    ?: videoView.addAll(playlist.videos)

            brightcoveMedia.position?.let {
                videoView.seekTo(it)
            }

            if (brightcoveMedia.autoPlay) {
                videoView.start()
            }
        }
    }

    /**
     * The analytics account is looked up from the publisher's credentials. This is a no-op when
     * the view has no analytics.
     */
    protected open fun setupAnalytics(publisherId: String) {
        videoView.analytics?.setAccount(config.getBrightcoveCredentials(publisherId).accountId)
    }

    /**
     * Once created, the helper is kept and receives every later ad, including null for media
     * without one.
     */
    protected open fun setupAds(ad: BrightcoveAd?) {
        if (adHelper == null && ad != null) {
            adHelper = helperFactory.getAdHelper(videoView)
        }
        adHelper?.setupAds(ad)
    }

    /**
     * currentMedia returns null afterwards. The ad helper and mute state are left as they are.
     */
    override fun cleanup() {
        _currentMedia = null
        videoView.clear()
    }

    /**
     * Volume levels that onMute emits for the muted and unmuted states.
     */
    companion object {
        protected const val MIN_VOLUME_LEVEL = 0F
        protected const val MAX_VOLUME_LEVEL = 1F
    }
}
