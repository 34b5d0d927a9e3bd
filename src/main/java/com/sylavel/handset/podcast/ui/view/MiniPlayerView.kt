package com.sylavel.handset.podcast.ui.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.podcast.toPodcastItem
import audiotracking.AudioAnalyticsTracker
import com.google.android.exoplayer2.Player
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.ui.service.PodcastService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The bar under the podcast screens while an episode is loaded: the episode's title and a
 * play/pause button over the PodcastService's player. It binds to the service while attached, and
 * stays hidden while the player has nothing loaded.
 */
@AndroidEntryPoint
class MiniPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    private val title = TextView(context).apply {
        maxLines = 1
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
    private val playPause = ImageButton(context).apply {
        setBackgroundResource(0)
        setOnClickListener { togglePlayback() }
    }
    private var service: PodcastService? = null

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            update()
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as? PodcastService.LocalBinder)?.service
            service?.player?.addListener(playerListener)
            update()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            update()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title)
        addView(playPause)
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.bindService(Intent(context, PodcastService::class.java), connection, 0)
    }

    override fun onDetachedFromWindow() {
        service?.player?.removeListener(playerListener)
        context.unbindService(connection)
        service = null
        super.onDetachedFromWindow()
    }

    private fun update() {
        val player = service?.player
        val item = player?.currentMediaItem
        if (player == null || item == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The player's items carry only their address and key, so the title is the channel's play-list entry's
        // at the player's index, as the service's notification reads it.
        title.text = service?.channelInfo?.playList?.getOrNull(player.currentMediaItemIndex)?.title
        playPause.setImageResource(if (player.isPlaying) R.drawable.ic_pause_24dp else R.drawable.ic_play_arrow_24dp)
        playPause.contentDescription = if (player.isPlaying) "pause" else "play"
    }

    /** Plays or pauses, tracked as audio.play / audio.pause on the episode when the service has its channel. */
    private fun togglePlayback() {
        val player = service?.player ?: return
        val play = !player.isPlaying
        player.playWhenReady = play
        val channel = service?.channelInfo ?: return
        // The player's items carry no media id (only their address and key), so the episode is the channel's at the
        // player's index, as the service tracks it.
        channel.toPodcastItem(player.currentMediaItemIndex)?.let {
            audioAnalyticsTracker.track(if (play) "audio.play" else "audio.pause", it)
        }
    }
}
