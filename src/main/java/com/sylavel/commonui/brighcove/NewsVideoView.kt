/*
 * Wraps a Brightcove player view in a LinearLayout that reads its setup from XML attributes,
 * fetches a video from the Brightcove catalog and plays it with IMA ads and optional Google Cast.
 * The init block sets up controls, the catalog callback, player events and the ad request before
 * any load. A video is fetched only once account IDs and policy keys for all three environments
 * are known, from XML or from setBrightcoveCredentials. Catalog results arrive in the shared
 * videoListener, which checks the premium flags, adds and may start the video, and reports
 * restrictions as events on the same eventEmitter.
 */
package com.sylavel.commonui.brighcove

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.cast.model.BrightcoveCastCustomData
import com.brightcove.ima.ImaComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.gms.cast.framework.CastButtonFactory
import com.sylavel.commonui.R
import databinding.NewsVideoViewBinding
import app.ui.util.setVisible
import video.Environment
import video.setMuted

class NewsVideoView(
    context: Context,
    private val attributes: AttributeSet
) : LinearLayout(context, attributes) {

    companion object

    private var mediaControlsEnabled = true
    private var autoPlay = false
    private var muteAudio = false

    /**
     * Read only when the player fires adsRequestForVideo, so a value set after construction still
     * applies to later ad requests; while null, no tag URL is put on the request.
     */
    var adUrl: String? = null


    /**
     * Created in init before any load, because loadVideo passes it to every catalog lookup and
     * reading an unset lateinit would throw.
     */
    private lateinit var videoListener: VideoListener
    /**
     * Both premium flags are read in onVideo when the catalog answers, so they must be set before
     * the video is loaded to take effect.
     */
    private var premiumUser: Boolean = false
    private var premiumVideo: Boolean = false

    private lateinit var imaController: ImaComponent

    /**
     * Either a reference ID or two 13-digit groups joined by a dash; while empty, loadVideo
     * fetches nothing.
     */
    private var videoId = ""

    private var castingEnabled = false
    private var showCastButton = false

    // key 0 indicates prod env, 1 indicates SIT env, and 2 indicates UAT env
    private var accountIds = emptyArray<String>()
    private var publicKeys = emptyArray<String>()
    /**
     * Indexes accountIds and publicKeys; changing it does not reload, so set it before credentials
     * or the video ID.
     */
    private var environment = Environment.PROD

    private val logTag = NewsVideoView::class.java.name

    /**
     * Initialised before the init block runs, since property initialisers above it execute first,
     * so videoView and eventEmitter are ready for setup.
     */
    private val binding: NewsVideoViewBinding = NewsVideoViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val videoView: BrightcoveVideoView = binding.brightcoveVideoView
    val eventEmitter: EventEmitter = videoView.eventEmitter

    /**
     * Order matters: XML flags must be read before controls and casting are configured, and the
     * listener must exist before loadVideo uses it. Without credentials from XML, loading waits
     * for setBrightcoveCredentials.
     */
    init {
        readAttributes()
        setupMediaController()
        createVideoListener()
        registerEventListeners()
        setupAds()
        if (hasCredentials()) {
            setupCastButton()
            loadVideo()
        }
    }

    private fun readAttributes() {
        val attrs = context.obtainStyledAttributes(attributes, R.styleable.NewsVideoView)
        mediaControlsEnabled = attrs.getBoolean(R.styleable.NewsVideoView_enableMediaControls, true)
        autoPlay = attrs.getBoolean(R.styleable.NewsVideoView_enableAutoPlay, false)
        muteAudio = attrs.getBoolean(R.styleable.NewsVideoView_muteAudio, false)
        // The elvis keeps the current adUrl, still null here, when the attribute is absent.
        adUrl = attrs.getString(R.styleable.NewsVideoView_adUrl) ?: adUrl
        videoId = attrs.getString(R.styleable.NewsVideoView_videoId).orEmpty()
        castingEnabled = attrs.getBoolean(R.styleable.NewsVideoView_enableGoogleCasting, false)
        showCastButton =
            attrs.getBoolean(R.styleable.NewsVideoView_showCastButtonInPlayer, false)
        // A resource ID of 0 means the attribute is missing, so the array stays empty and
        // hasCredentials stays false.
        attrs.getResourceId(R.styleable.NewsVideoView_envAccountsIds, 0)
            .takeIf { it != 0 }
            ?.let { accountIds = context.resources.getStringArray(it) }
        attrs.getResourceId(R.styleable.NewsVideoView_envPublicKeys, 0)
            .takeIf { it != 0 }
            ?.let { publicKeys = context.resources.getStringArray(it) }
        attrs.recycle()
    }

    private fun createCatalog(
        videoView: BrightcoveVideoView,
        account: String
    ): Catalog {
        // Builds a catalog client for the given account on the shared eventEmitter, using the
        // policy key chosen by environment.value.
        return Catalog.Builder(eventEmitter, account)
            .setPolicy(publicKeys[environment.value])
            .build()
    }

    /**
     * True for anything that is not exactly two 13-digit groups joined by a dash:
     * "1234567890123-4567890123456" is split into account and video ID, while "my-clip" or
     * "123-456" is looked up as a reference ID. Null never counts as a reference ID.
     */
    private fun isReferenceId(videoId: String?): Boolean =
        videoId != null && !videoId.matches(Regex("\\d{13}-\\d{13}"))

    private fun registerEventListeners() {
        eventEmitter.run {
            on("didSetVideo", ::onVideoSet)
            on("didShowMediaControls", ::onShowMediaControls)
            on("didHideMediaControls", ::onHideMediaControls)
        }
    }

    private fun onVideoSet(event: Event) {
        // Reapplied on every didSetVideo, so each newly set video follows the XML mute setting.
        setMuted(videoView, muteAudio)
    }

    private fun onShowMediaControls(event: Event) {
        if (castingEnabled) {
            // The cast button appears with the controls only when casting is enabled;
            // onHideMediaControls hides it regardless of the flag.
            binding.castButton.visibility = VISIBLE
        }
    }

    private fun onHideMediaControls(event: Event) {
        binding.castButton.visibility = GONE
    }

    private fun loadVideo() {
        // Called from init, setBrightcoveCredentials and setVideoId; the first call that has both
        // credentials and an ID starts the fetch, whose result arrives later in videoListener.
        if (!hasCredentials() || videoId.isEmpty()) {
            Log.w(logTag, "Skipping loadVideo: Missing Brightcove credentials or videoId.")
            return
        }

        if (isReferenceId(videoId)) {
            // Logic for Reference IDs
            val accountId = accountIds[environment.value]
            val catalog = createCatalog(videoView, accountId)
            catalog.findVideoByReferenceID(
                videoId,
                videoListener
            )
        } else {
            // Logic for Video IDs
            val parts = videoId.split("-")
            val accountId = parts.getOrElse(0) { "" }
            val videoIdValue = parts.getOrElse(1) { "" }

            val catalog = createCatalog(videoView, accountId)
            catalog.findVideoByID(videoIdValue, videoListener)
        }
    }


    private fun setupMediaController() {
        if (!mediaControlsEnabled) {
            // Passing null removes the default controller, so the player shows no built-in
            // controls.
            videoView.setMediaController(null)
        }
    }

    private fun setupCastButton() {
        // Guards against indexing empty credential arrays, since this runs both from init and from
        // setBrightcoveCredentials.
        if (!castingEnabled || !hasCredentials()) {
            return
        }
        // The cast receiver gets the same account ID and policy key as the local catalog lookup
        // for the current environment.
        val customData = BrightcoveCastCustomData
            .Builder(this.context)
            .setAccountId(accountIds[environment.value]).setAuthToken(null)
            .setPolicyKey(publicKeys[environment.value])
            .build()
        GoogleCastComponent
            .Builder(eventEmitter, this.context)
            .l(true)
            .setCustomData(customData)
            .m(false)
            .i(true).build()
        CastButtonFactory
            .setUpMediaRouteButton(
                this.context,
                binding.castButton
            )
        val mediaRouteButtonContainer: FrameLayout = binding.mediaRouteButtonContainer
        // The container follows the XML showCastButtonInPlayer flag, separately from the cast
        // button itself, which follows the media controls.
        mediaRouteButtonContainer.setVisible(showCastButton)
    }

    private fun setupAds() {
        // The with receiver supplies createAdsRequest, so each ad request below is built by the
        // IMA SDK factory.
        with(ImaSdkFactory.getInstance()) {
            eventEmitter.run {
                on("adStarted", ::logAdStarted)
                on("didFailToPlayAd", ::logAdFailed)
                on("adCompleted", ::logAdCompleted)
                on("completed", ::logCompleted)
                // The player asks for ads per video through this event; the handler answers on the
                // same event with a one-item list under adsRequests, carrying the tag URL if set,
                // and respond hands it back.
                on("adsRequestForVideo") { event: Event ->
                    val request = createAdsRequest()
                    adUrl?.let { adUrl ->
                        request.setAdTagUrl(adUrl)
                    }
                    event.properties = event.properties.apply {
                        put("adsRequests", listOf(request).toMutableList())
                    }
                    eventEmitter.respond(event)
                }
            }
            // Attaches IMA ad playback to this player and its event emitter, with ad rules turned
            // on.
            imaController = ImaComponent
                .Builder(videoView, eventEmitter)
                .setUseAdRules(true)
                .build()
        }
    }

    private fun logAdStarted(event: Event) {
        Log.v(logTag, event.type)
    }

    private fun logAdFailed(event: Event) {
        Log.v(logTag, event.type)
    }

    private fun logAdCompleted(event: Event) {
        Log.v(logTag, event.type)
    }

    private fun logCompleted(event: Event) {
        Log.v(logTag, event.type)
    }

    /**
     * Three entries each are needed because environment.value indexes both arrays, assuming it is
     * 0, 1 or 2.
     */
    fun hasCredentials() = accountIds.size >= 3 && publicKeys.size >= 3

    fun setAutoPlay(isAutoPlayEnabled: Boolean) {
        autoPlay = isAutoPlayEnabled
        // Starts playback at once when enabled; if no video has arrived yet, the flag still makes
        // onVideo start it later.
        if (autoPlay) {
            @Suppress("DEPRECATION")
            videoView.start()
        }
    }

    fun setBrightcoveCredentials(accountIds: Array<String>, publicKeys: Array<String>) {
        // Throws IllegalArgumentException when either array has fewer than three entries, then
        // sets up casting and tries to load at once, so environment and premium flags should be
        // set first.
        require(accountIds.size >= 3 && publicKeys.size >= 3) {
            "For NewsVideoView, please provide account ids and public keys for PROD, SIT and UAT"
        }
        this.accountIds = accountIds
        this.publicKeys = publicKeys
        setupCastButton()
        loadVideo()
    }

    fun setEnvironment(environment: Environment) {
        this.environment = environment
    }

    fun setPremiumPremiumVideo(isPremiumVideo: Boolean) {
        premiumVideo = isPremiumVideo
    }

    fun setPremiumUser(isPremiumUser: Boolean) {
        premiumUser = isPremiumUser
    }

    fun setVideoId(videoId: String) {
        // Setting the same ID again returns early, so repeated calls don't refetch the video.
        if (this.videoId == videoId) return
        this.videoId = videoId
        loadVideo()
    }

    private fun createVideoListener() {
        videoListener = object : VideoListener() {
            override fun onVideo(video: Video?) {
                // A premium video for a non-premium user is not added to the player; only the
                // restriction event is emitted.
                if (premiumVideo && !premiumUser) {
                    eventEmitter.emit("eventPremiumVideoRestriction")
                } else {
                    // Emitted for every lookup that passes the premium check, before the video is
                    // added.
                    eventEmitter.emit("geoRestrictedPass")
                    videoView.add(video)
                    if (autoPlay) {
                        @Suppress("DEPRECATION")
                        videoView.start()
                    }
                }
            }

            override fun onError(errors: List<CatalogError>) {
                super.onError(errors)
                // Check if any error is specifically a Geo-Restriction subcode
                val geoError = errors.firstOrNull { it.catalogErrorSubcode == "CLIENT_GEO" }
                // Other catalog errors emit no event here.
                if (geoError != null) {
                    eventEmitter.emit("geoRestricted")
                }
            }
        }
    }
}
