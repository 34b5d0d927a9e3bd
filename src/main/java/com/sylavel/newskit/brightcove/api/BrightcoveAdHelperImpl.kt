package com.sylavel.newskit.brightcove.api

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView
import com.sylavel.newskit.brightcove.R
import com.sylavel.newskit.brightcove.model.BrightcoveAd
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
internal open class BrightcoveAdHelperImpl(
        protected val isDevMode: Boolean,
        protected val isAdCompatibilityMode: Boolean,
        protected val videoView: BaseVideoView
) : BrightcoveAdHelper {
    protected var adsManager: AdsManager? = null
    protected var adRequestToken: Int? = null
    protected var imaComponent: GoogleIMAComponent? = null
    protected var _currentAd: BrightcoveAd? = null
    override val currentAd get() = _currentAd
    protected var lastAdIdentifier: String? = null

    init {
        videoView.eventEmitter.apply {
            on("adsManagerLoaded") { event ->
                (event.properties[ADS_MANAGER] as? AdsManager)?.let {
                    onAdsManagerLoaded(it)
                }
            }
            on("adBreakStarted", ::onAdBreakStarted)
            on("adBreakCompleted", ::onAdBreakCompleted)
        }
    }

    protected open fun onAdsManagerLoaded(adsManager: AdsManager) {
        // Destroy the previous manager before replacing it, so a second load does not leave the
        // old one running.
        this.adsManager?.destroy()
        this.adsManager = adsManager
        updateCuePoints(adsManager.adCuePoints)
    }

    protected open fun updateCuePoints(cuePoints: List<Float>) {
        videoView.brightcoveMediaController.brightcoveSeekBar?.let { seekBar ->
            seekBar.clearMarkers()
            // Cue points are in seconds and markers in milliseconds, e.g. 12.5 becomes 12500. A
            // negative point such as -1 lands at seekBar.max.
            cuePoints.forEach {
                // Negative cue points are placed at the end of the seek bar
                seekBar.addMarker(
                        (it * 1000L)
                                .toInt()
                                .takeIf { marker -> marker >= 0 }
                                ?: seekBar.max.toInt()
                )
            }
        }
    }

    override fun setupAds(brightcoveAd: BrightcoveAd?) {
        _currentAd = brightcoveAd
        // Nothing to do when there is no ad and IMA was never set up. Once IMA exists, a null ad
        // still needs a listener so the next request is answered empty.
        if (brightcoveAd == null && imaComponent == null) return

        val sdkFactory = ImaSdkFactory.getInstance()

        // Drop any pending listener so only one responds, using the latest brightcoveAd.
        adRequestToken?.let {
            videoView.eventEmitter.off("adsRequestForVideo", it)
        }

        adRequestToken = videoView.eventEmitter.once("adsRequestForVideo") { event ->
            adRequestToken = null

            val request = sdkFactory.createAdsRequest()
            // In compatibility mode, no further ads are requested once any ad has completed.
            if (brightcoveAd != null && (!isAdCompatibilityMode || brightcoveAd.completedAds.isEmpty())) {
                request.setAdTagUrl(brightcoveAd.adUrl)
            } else {
                Timber.d("Skipping Ad request for ${event.properties["video"]}")
            }
            // The event is always answered, even without a tag URL, so the request is not left
            // waiting.
            event.properties["adsRequests"] = arrayListOf(request)
            videoView.eventEmitter.respond(event)
        }

        // Built only once, after the listener above is in place.
        if (imaComponent == null) {
            imaComponent = createGoogleIMAComponent()
        }
    }

    protected open fun createGoogleIMAComponent(): GoogleIMAComponent =
            GoogleIMAComponent.Builder(videoView, videoView.eventEmitter)
                    .setDebugMode(isDevMode)
                    .setUseAdRules(true)
                    .build()

    /**
     * "videoId:podIndex", e.g. "42:0". A missing video gives "null:0".
     */
    protected open fun getIdentifier(ad: Ad): String =
            "${videoView.currentVideo?.id}:${ad.adPodInfo.podIndex}"

    protected open fun onAdBreakStarted(event: Event) {
        val ad = adsManager?.currentAd ?: return
        val identifier = getIdentifier(ad)
        // A break already completed for this video is skipped rather than replayed.
        if (currentAd?.completedAds?.contains(identifier) == true) {
            adsManager?.discardAdBreak()
        } else {
            handleAudioAttributes()
            lastAdIdentifier = identifier
        }
    }

    protected open fun handleAudioAttributes() {
        val player = videoView
                .findViewById<PlayerView>(R.id.player_view)
                ?.player as? SimpleExoPlayer
                ?: return
        // Kept so the first playing-state change can restore it, without audio focus handling.
        val attrs = player.audioAttributes
        player.setAudioAttributes(AudioAttributes
                .Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build(), true
        )
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                player.removeListener(this)
                player.setAudioAttributes(attrs, false)
            }
        })
    }

    protected open fun onAdBreakCompleted(event: Event) {
        // Only a break whose start was accepted is recorded. Clearing afterwards stops a repeat
        // completion from recording it twice.
        lastAdIdentifier?.let {
            _currentAd = currentAd?.with(it)
        }
        lastAdIdentifier = null
    }

    companion object {
        protected const val ADS_MANAGER = "adsManager"
    }
}
