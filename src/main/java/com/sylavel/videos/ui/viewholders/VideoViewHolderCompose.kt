package com.sylavel.videos.ui.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.videos.viewmodel.VideoPlayerViewModel
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlinx.coroutines.CoroutineScope
import video.player.models.BrightcoveVideoParams

/**
 * A native video cell that Compose screens host through an AndroidView: a Brightcove player over a
 * title line, inside one vertical container (its first child). [playerAspectRatio] (width / height)
 * sizes the player; the cell reports a tap with [onClick].
 */
@SuppressLint("ViewConstructor")
abstract class VideoViewHolderCompose(
    itemView: Context,
    protected val videoPlayerViewModel: VideoPlayerViewModel,
    protected val parentLifecycle: CoroutineScope,
    private val onClick: () -> Unit = {},
) : FrameLayout(itemView) {

    protected abstract val playerAspectRatio: Float

    protected val playerView = BrightcoveExoPlayerVideoView(itemView)
    protected val titleView = TextView(itemView)

    /** The params of the bound video; null until bind. */
    protected var videoParams: BrightcoveVideoParams? = null
    private var loadedVideoId: String? = null
    private var playWhenLoaded = false

    init {
        val container = LinearLayout(itemView).apply { orientation = LinearLayout.VERTICAL }
        container.addView(playerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        titleView.gravity = Gravity.START
        container.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOnClickListener { onClick() }

        val tracker = videoPlayerViewModel.videoEventTracker
        playerView.eventEmitter.on(EventType.DID_PLAY) { tracker.trackMediaPlay(videoParams) }
        playerView.eventEmitter.on(EventType.DID_PAUSE) { tracker.trackMediaPause(videoParams) }
        playerView.eventEmitter.on(EventType.COMPLETED) { tracker.trackMediaComplete(videoParams) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The player's height follows the cell's width and the holder's aspect ratio.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val playerParams = playerView.layoutParams
        val height = (width / playerAspectRatio).toInt()
        if (playerParams.height != height) playerParams.height = height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Puts the video [params] names in the player, once per id: an id of two 13-digit numbers is
     * "account-video", anything else a reference id of the default account. It starts when
     * [autoPlay] is set and the reader's auto-play setting allows it.
     */
    protected fun load(params: BrightcoveVideoParams, autoPlay: Boolean) {
        videoParams = params
        titleView.text = params.getTitle().orEmpty()
        playWhenLoaded = autoPlay && videoPlayerViewModel.videoPreferenceManager.isAutoPlayEnabled()
        val videoId = params.getId()
        if (videoId.isEmpty() || videoId == loadedVideoId) return
        loadedVideoId = videoId
        playerView.clear()
        val config = videoPlayerViewModel.defaultBrightcoveConfig
        val listener = object : VideoListener() {
            override fun onVideo(video: Video) {
                if (loadedVideoId != videoId) return
                playerView.add(video)
                videoPlayerViewModel.videoEventTracker.trackMediaLoad(videoParams, "off")
                if (playWhenLoaded) playerView.start()
            }
        }
        if (videoId.matches(Regex("\\d{13}-\\d{13}"))) {
            val (account, id) = videoId.split("-")
            val credentials = config.credentialsFor(account)
            Catalog.Builder(playerView.eventEmitter, account).setPolicy(credentials.policyKey).build()
                .findVideoByID(id, listener)
        } else {
            val credentials = config.credentialsFor(params.getPublisherId())
            Catalog.Builder(playerView.eventEmitter, credentials.accountId).setPolicy(credentials.policyKey).build()
                .findVideoByReferenceID(videoId, listener)
        }
    }

    override fun onDetachedFromWindow() {
        // A cell scrolled away stops playing.
        playerView.pause()
        super.onDetachedFromWindow()
    }
}
