package com.sylavel.handset.podcast.ui.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import bj.u0_2

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.a2_2
import com.google.android.exoplayer2.b1_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.source.p_2
import com.google.android.exoplayer2.source.z_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.d_2
import com.google.android.exoplayer2.upstream.cache.a_2.c_2
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent

import mapper.toPodcastItem

import fe0.a0_2
import fe0.c1_2
import fe0.d
import fe0.o0_2
import fe0.p0_2
import fe0.u2_2

import util.AnalyticsConfig
import util.DownloadManagerHolder
import util.PodcastsTracker

import org.greenrobot.eventbus.ThreadMode

import tracker.AudioAnalyticsTracker

import yi.l_2

import podcast.view.ChannelNotificationAdapter

class PodcastService : InjectableService() {

    private val tag = PodcastService::class.java.simpleName

    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    private val binder = LocalBinder()
    var player: k_2? = null
        private set
    private var notificationManager: l_2? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: oh.a_2? = null
    var channelInfo: ChannelInfo? = null
        private set
    var foreground = false
    var httpErrorOccurred = false
    private var job: a0_2 = u2_2.b()
    private val scope: o0_2 = p0_2.a(c1_2.b() + job)

    /**
     * Lazy so getString and the download manager are reached only when the first media source is
     * built, after the service has its context. A plain initializer would run during construction.
     */
    private val cacheFactoryLazy = lazy {
        val upstreamFactory = d_2(this, u0_2.q0(this, getString(R.string.app_name)))
        val downloadManager = DownloadManagerHolder.getDownloadManager(this)
        c_2().apply {
            i(downloadManager)
            k(upstreamFactory)
            j(2)
        }
    }

    private val cacheDataSourceFactory: c_2
        get() = cacheFactoryLazy.value

    override fun onBind(intent: Intent) = binder

    override fun onCreate() {
        Log.d(tag, "Started Podcast Service")
        super.onCreate()
        initPlayer()
        of0.c_2.c().r(this)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = Service.START_STICKY

    override fun onDestroy() {
        Log.d(tag, "Podcast service onDestroy called, releasing the player")
        releasePlayer()
        super.onDestroy()
        of0.c_2.c().u(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        releasePlayer()
    }

    @of0.l_2(threadMode = ThreadMode.MAIN)
    fun trackEvent(event: PodcastAnalyticsEvent) {

        // Only EVENT types are forwarded, and the "audiosave" page is excluded even then.
        if (event.type === AnalyticsEventType.EVENT && event.pageName != "audiosave") {
            if (AnalyticsConfig.isTrackingEnabled()) {
                AnalyticsTracker
                    .getInstance()
                    .trackEvent(event.pageName, null, null, event.keyValueData)
            }
        }
    }

    fun updateChannelIfChanged(newChannelInfo: ChannelInfo?): Boolean {
        var changed = false
        // A null channel is ignored, and the first non-null channel always counts as a change.
        // Deactivating the session first makes updateChannelInfo's isActive check pass, so the
        // sources are rebuilt. Returns true even when updateChannelInfo then skips an empty
        // episode list.
        if (newChannelInfo != null && (channelInfo == null || channelInfo?.hasChannelChanged(newChannelInfo) == true)) {
            player?.playWhenReady = false
            mediaSession?.isActive = false
            updateChannelInfo(newChannelInfo)
            changed = true
        }
        return changed
    }

    fun updateChannelInfo(newChannelInfo: ChannelInfo?) {
        // Rebuilds only when the session is inactive, the show differs or the episode count
        // differs. A null channel passes whenever the current one has a show id.
        if (mediaSession?.isActive != true || newChannelInfo?.showId != channelInfo?.showId || newChannelInfo?.episodes?.size != channelInfo?.episodes?.size) {
            // An empty episode list is ignored and the current channel kept. Null, or a null
            // episode list, still passes and replaces channelInfo.
            if (newChannelInfo == null || newChannelInfo.episodes?.size != 0) {
                channelInfo = newChannelInfo

                player?.h(buildConcatenatedSource(), true, true)
                setUpMediaSession()

                val audioAttributes = com.google.android.exoplayer2.audio.a_2
                    .e_2()
                    .f(1)
                    .c(1)
                    .a()

                player?.g(audioAttributes, true)
                mediaSession?.sessionToken?.let {
                    notificationManager?.w(it)
                }

                if (foreground) {
                    stopForeground(true)
                    notificationManager?.x(null)
                    mediaSession?.sessionToken?.let {
                        notificationManager?.w(it)
                    }
                    u0_2.h1(this, Intent(this, PodcastService::class.java))
                    showNotification()
                }
            }
        }
    }

    /**
     * Items whose mediaUri is null are dropped, and a null channel or playList gives an empty
     * source.
     */
    private fun buildConcatenatedSource() = com.google.android.exoplayer2.source.d_2(
        *channelInfo?.playList
            ?.mapNotNull { buildMediaSource(it) }
            ?.toTypedArray()
            .orEmpty()
    )

    private fun buildMediaSource(mediaDescription: MediaDescriptionCompat): p_2? {
        return mediaDescription.mediaUri?.let {
            val mediaItem = b1_2.d(it)
                .b()
                .j(mediaDescription.mediaId)
                .a()

            z_2
                .b_2(cacheDataSourceFactory)
                .c(mediaItem)
        }
    }

    private fun initPlayer() {
        player = k_2
            .b_2(this)
            .w(resources.getInteger(R.integer.skip_increment))
            .v(resources.getInteger(R.integer.skip_increment))
            .j()
            .apply {
                repeatMode = 0
            }

        player?.addListener(object : a2_2.d_2 {

            override fun onMediaItemTransition(mediaItem: b1_2?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Read here, outside the scope block, so the block uses the index as it was at
                // transition time. A null index falls back to 0.
                val previousIndex = player?.previousMediaItemIndex

                scope.d {
                    channelInfo?.toPodcastItem(previousIndex ?: 0)?.let {
                        audioAnalyticsTracker.track("audio.end", it)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.e(tag, "Unable to Play due to Exo Player exception", error)
                PodcastsTracker.track("audio.error", channelInfo, player?.currentMediaItemIndex ?: 0)
                channelInfo?.toPodcastItem(player?.currentMediaItemIndex ?: 0)?.let {
                    audioAnalyticsTracker.track("audio.error", it)
                }
                handleHttpError(error)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady) {
                    // Set by handleHttpError after an HTTP failure paused playback. The next play
                    // request prepares the player again before going on, then clears the flag.
                    if (httpErrorOccurred) {
                        player?.prepare()
                        httpErrorOccurred = false
                    }
                    notificationManager?.x(player)

                    when (playbackState) {
                        // ready
                        3 -> {
                            // A zero position when ready is taken as the start of the item, so
                            // audio.start is tracked as well as audio.play. Any other position
                            // counts as a resume and only tracks audio.play.
                            if (player?.currentPosition == 0L) {
                                // Read once so both start events report the same item.
                                val index = player?.currentMediaItemIndex
                                channelInfo?.toPodcastItem(index ?: 0)?.let {
                                    audioAnalyticsTracker.track("audio.start", it)
                                }

                                scope.d {
                                    channelInfo?.toPodcastItem(index ?: 0)?.let {
                                        audioAnalyticsTracker.track("audio.play", it)
                                    }
                                }
                            } else {
                                channelInfo?.toPodcastItem(player?.currentMediaItemIndex ?: 0)?.let {
                                    audioAnalyticsTracker.track("audio.play", it)
                                }
                            }
                        }

                        // ended
                        4 -> {
                            channelInfo?.toPodcastItem(player?.currentMediaItemIndex ?: 0)?.let {
                                audioAnalyticsTracker.track("audio.end", it)
                            }
                        }
                    }

                    // keep the player in the foreground while active or playing in the background
                    if (!foreground) {
                        // foreground only becomes true once onNotificationPosted has called
                        // startForeground, so this runs on each play request until then.
                        val intent = Intent(this@PodcastService, PodcastService::class.java)
                        u0_2.h1(this@PodcastService, intent)
                        showNotification()
                    }
                } else {
                    // false leaves the notification showing while the service leaves the
                    // foreground state on pause.
                    stopForeground(false)
                    PodcastsTracker
                        .track("audio.pause", channelInfo, player?.currentMediaItemIndex ?: 0)
                    channelInfo?.toPodcastItem(player?.currentMediaItemIndex ?: 0)?.let {
                        audioAnalyticsTracker.track("audio.pause", it)
                    }
                }
            }
        })
    }

    private fun handleHttpError(error: PlaybackException?) {
        // Only HTTP data source failures are marked for the retry in onPlayerStateChanged; other
        // errors leave the flag unchanged.
        if (error?.cause is HttpDataSource.HttpDataSourceException) {
            player?.playWhenReady = false
            httpErrorOccurred = true
        }
    }

    private fun setUpMediaSession() {
        // Without episodes no session is created and the connector keeps any earlier player link.
        if (channelInfo == null || channelInfo?.episodes == null) {
            return
        }

        mediaSession = MediaSessionCompat(this, "example_podcast_media_session_tag")
                .apply {
                    isActive = true
                }.apply {
                    setCallback(MediaSessionCallback())
                }

        // connects the mediaSession with the player
        mediaSessionConnector = oh.a_2(mediaSession!!)

        if (channelInfo == null) {
            return
        }

        mediaSessionConnector?.L(object : oh.b_2(mediaSession!!) {
            override fun getMediaDescription(player: a2_2, windowIndex: Int): MediaDescriptionCompat {
                // windowIndex is used directly as a playList index. This lines up with the
                // concatenated source only while every playList item has a media URI, since
                // buildConcatenatedSource drops the rest.
                return channelInfo!!.playList[windowIndex]
            }
        })

        mediaSessionConnector?.K(player)
    }

    /**
     * Runs from both onTaskRemoved and onDestroy. player is set to null so a second call skips the
     * player steps.
     */
    private fun releasePlayer() {
        notificationManager?.x(null)

        mediaSession?.isActive = false
        player?.playWhenReady = false
        mediaSession?.release()
        mediaSessionConnector?.K(null)
        player?.release()
        player = null
        stopForeground(true)
        stopSelf()
    }

    fun showNotification() {
        val notificationListener = object : l_2.g_2 {
            // A dismissed notification pauses playback and clears foreground, so the next play
            // request posts it again.
            override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                player?.playWhenReady = false
                notificationManager?.x(null)
                foreground = false
            }

            override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                startForeground(notificationId, notification)
                foreground = true
            }
        }

        // Nothing is shown without a channel. A new notification manager is built on every call.
        channelInfo?.let { channelInfo ->
            notificationManager = l_2.c_2(this, NOTIFICATION_ID, "sylavel_podcast_channel")
                .c(R.string.playback_channel_name)
                .d(ChannelNotificationAdapter(this, channelInfo))
                .e(notificationListener)
                .a()

            notificationManager?.apply {
                D(false)
                G(false)
                K(false)
                A(true)
                x(player)
                mediaSession?.sessionToken?.let {
                    w(it)
                }
                // Applied only on API 28 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    s(2)
                }
                z(R.drawable.ic_play)
            }
        }
    }

    inner class LocalBinder : Binder() {
        val service: PodcastService
            get() = this@PodcastService
    }

    companion object {
        private const val NOTIFICATION_ID = 1
    }
}
