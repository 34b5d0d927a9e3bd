/*
 * Runs a bound, sticky Android service that owns one ExoPlayer, a media session and a playback
 * notification for a podcast channel, and reports playback events to analytics. Clients bind
 * through LocalBinder, then pass a ChannelInfo to updateChannelIfChanged or updateChannelInfo.
 * That rebuilds a concatenated, cache-backed source from the channel's playlist, re-prepares the
 * player and recreates the media session. A player listener turns play, pause, ready, ended,
 * item-transition and error callbacks into analytics calls, and moves the service to the
 * foreground with a notification. The foreground and httpErrorOccurred flags are shared between
 * the listener, the notification callbacks and updateChannelInfo, and releasePlayer tears
 * everything down.
 */
package com.sylavel.handset.podcast.ui.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import com.google.android.exoplayer2.util.Util

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent

import app.podcast.toPodcastItem

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import util.AnalyticsConfig
import fv.DownloadManagerHolder
import fv.DownloadAnalytics as PodcastsTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import audiotracking.AudioAnalyticsTracker


import podcast.view.ChannelNotificationAdapter

class PodcastService : InjectableService() {

    private val tag = PodcastService::class.java.simpleName

    /**
     * Must be assigned before the player listener fires, since the listener calls it with no null
     * check.
     */
    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    private val binder = LocalBinder()
    /**
     * Null before onCreate and after releasePlayer; every use goes through safe calls, which then
     * do nothing.
     */
    var player: ExoPlayer? = null
        private set
    private var notificationManager: PlayerNotificationManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    var channelInfo: ChannelInfo? = null
        private set
    /**
     * Set true only in onNotificationPosted and false in onNotificationCancelled; it decides
     * whether a play request must start the foreground service and whether updateChannelInfo
     * reposts the notification.
     */
    @JvmField var foreground = false
    /**
     * Set by handleHttpError and cleared on the next play request, after the player has been
     * re-prepared.
     */
    var httpErrorOccurred = false
    /**
     * A SupervisorJob keeps one failed analytics coroutine from cancelling the others in the IO
     * scope.
     */
    private var job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Built on first use by buildMediaSource and then shared by every media source.
     */
    private val cacheFactoryLazy = lazy {
        val upstreamFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))
        // Reads that find data in the download cache are served from it; misses go to the HTTP
        // upstream factory.
        val downloadManager = DownloadManagerHolder.getCache(this)
        CacheDataSource.Factory().apply {
            setCache(downloadManager)
            setUpstreamDataSourceFactory(upstreamFactory)
            setFlags(2)
        }
    }

    private val cacheDataSourceFactory: CacheDataSource.Factory
        get() = cacheFactoryLazy.value

    override fun onBind(intent: Intent) = binder

    override fun onCreate() {
        Log.d(tag, "Started Podcast Service")
        super.onCreate()
        initPlayer()
        EventBus.getDefault().register(this)
    }

    /**
     * START_STICKY asks the system to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = Service.START_STICKY

    override fun onDestroy() {
        Log.d(tag, "Podcast service onDestroy called, releasing the player")
        releasePlayer()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Removing the task releases the player and stops the service even while audio is playing.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        releasePlayer()
    }

    /**
     * Delivered on the main thread; only EVENT types other than "audiosave" are forwarded, and
     * only while tracking is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackEvent(event: PodcastAnalyticsEvent) {

        if (event.type === AnalyticsEventType.EVENT && event.pageName != "audiosave") {
            if (AnalyticsConfig.isTrackingEnabled()) {
                AnalyticsTracker
                    .getInstance()
                    .trackEvent(event.pageName, null, null, event.keyValueData)
            }
        }
    }

    /**
     * Returns true only for a non-null channel when none is loaded or hasChannelChanged reports a
     * difference. Deactivating the session first makes the first test in updateChannelInfo pass,
     * so a changed channel always reloads. Null input returns false and changes nothing.
     */
    fun updateChannelIfChanged(newChannelInfo: ChannelInfo?): Boolean {
        var changed = false
        if (newChannelInfo != null && (channelInfo == null || channelInfo?.hasChannelChanged(newChannelInfo) == true)) {
            player?.playWhenReady = false
            mediaSession?.isActive = false
            updateChannelInfo(newChannelInfo)
            changed = true
        }
        return changed
    }

    fun updateChannelInfo(newChannelInfo: ChannelInfo?) {
        // Reloads when the session is inactive or the show id or episode count differs. Example:
        // an active session on the same show with 10 episodes before and after skips everything,
        // so playback continues untouched.
        if (mediaSession?.isActive != true || newChannelInfo?.showId != channelInfo?.showId || newChannelInfo?.episodes?.size != channelInfo?.episodes?.size) {
            // A null channel passes and clears the state; an empty episode list is ignored, while
            // a null list passes because null is not equal to 0.
            if (newChannelInfo == null || newChannelInfo.episodes?.size != 0) {
                channelInfo = newChannelInfo

                // Both true arguments reset position and state, so the new playlist starts from
                // its first item.
                player?.prepare(buildConcatenatedSource(), true, true)
                // Must follow the channelInfo assignment, since the session's queue navigator
                // reads that channel's playList.
                setUpMediaSession()

                val audioAttributes = AudioAttributes
                    .Builder()
                    .setUsage(1)
                    .setContentType(1)
                    .build()

                // The true argument lets the player manage audio focus itself.
                player?.setAudioAttributes(audioAttributes, true)
                mediaSession?.sessionToken?.let {
                    notificationManager?.setMediaSessionToken(it)
                }

                // Dropping the foreground notification, restarting the foreground service and
                // calling showNotification rebuilds the notification with an adapter for the new
                // channel.
                if (foreground) {
                    stopForeground(true)
                    notificationManager?.setPlayer(null)
                    mediaSession?.sessionToken?.let {
                        notificationManager?.setMediaSessionToken(it)
                    }
                    Util.startForegroundService(this, Intent(this, PodcastService::class.java))
                    showNotification()
                }
            }
        }
    }

    /**
     * Entries without a media URI are dropped, and a null channel or playlist yields an empty
     * source.
     */
    private fun buildConcatenatedSource() = ConcatenatingMediaSource(
        *channelInfo?.playList
            ?.mapNotNull { buildMediaSource(it) }
            ?.toTypedArray()
            .orEmpty()
    )

    /**
     * The item's tag carries the description's mediaId.
     */
    private fun buildMediaSource(mediaDescription: MediaDescriptionCompat): MediaSource? {
        return mediaDescription.mediaUri?.let {
            val mediaItem = MediaItem.fromUri(it)
                .buildUpon()
                .setTag(mediaDescription.mediaId)
                .build()

            ProgressiveMediaSource
                .Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    private fun initPlayer() {
        player = ExoPlayer
            .Builder(this)
            .setSeekForwardIncrementMs(resources.getInteger(R.integer.skip_increment).toLong())
            .setSeekBackIncrementMs(resources.getInteger(R.integer.skip_increment).toLong())
            .build()
            .apply {
                repeatMode = 0
            }

        player?.addListener(object : Player.Listener {

            // Remembers the previous playWhenReady so pause analytics fire only on a true-to-false
            // change, not on every callback while paused.
            private var lastPlayWhenReady = false

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Read before launching, so the coroutine reports the item being left; 0 is used
                // when no player exists.
                val previousIndex = player?.previousMediaItemIndex

                scope.launch {
                    channelInfo?.toPodcastItem(previousIndex ?: 0)?.let {
                        audioAnalyticsTracker.track("audio.end", it)
                    }
                }
            }

            // Reports the failing item to both trackers, then lets handleHttpError decide whether
            // to pause.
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
                val wasPlayWhenReady = lastPlayWhenReady
                lastPlayWhenReady = playWhenReady
                if (playWhenReady) {
                    // After an HTTP failure the player is prepared again so the new play request
                    // retries the load.
                    if (httpErrorOccurred) {
                        player?.prepare()
                        httpErrorOccurred = false
                    }
                    notificationManager?.setPlayer(player)

                    when (playbackState) {
                        // ready
                        3 -> {
                            // Position 0 in the ready state counts as a fresh start, tracked as
                            // "audio.start" plus "audio.play"; any other position counts as a
                            // resume and only tracks "audio.play".
                            if (player?.currentPosition == 0L) {
                                val index = player?.currentMediaItemIndex
                                channelInfo?.toPodcastItem(index ?: 0)?.let {
                                    audioAnalyticsTracker.track("audio.start", it)
                                }

                                scope.launch {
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
                        val intent = Intent(this@PodcastService, PodcastService::class.java)
                        // showNotification posts the notification, and onNotificationPosted then
                        // calls startForeground and sets foreground.
                        Util.startForegroundService(this@PodcastService, intent)
                        showNotification()
                    }
                } else {
                    // Passing false leaves the notification visible while letting the service
                    // leave the foreground.
                    stopForeground(false)
                    if (wasPlayWhenReady) {
                        PodcastsTracker
                            .track("audio.pause", channelInfo, player?.currentMediaItemIndex ?: 0)
                        channelInfo?.toPodcastItem(player?.currentMediaItemIndex ?: 0)?.let {
                            audioAnalyticsTracker.track("audio.pause", it)
                        }
                    }
                }
            }
        })
    }

    private fun handleHttpError(error: PlaybackException?) {
        // Only HTTP data source failures pause the player and mark the retry; other errors leave
        // its state as it is.
        if (error?.cause is HttpDataSource.HttpDataSourceException) {
            player?.playWhenReady = false
            httpErrorOccurred = true
        }
    }

    private fun setUpMediaSession() {
        if (channelInfo == null || channelInfo?.episodes == null) {
            return
        }

        // The old connector and session are detached and released before a new session is made, so
        // only one session stays live.
        mediaSessionConnector?.setPlayer(null)
        mediaSession?.release()
        mediaSession = MediaSessionCompat(this, "example_podcast_media_session_tag")
                .apply {
                    isActive = true
                }.apply {
                    setCallback(MediaSessionCallback())
                }

        // connects the mediaSession with the player
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)

        if (channelInfo == null) {
            return
        }

        // Maps each timeline window index straight to the playList entry at that index.
        mediaSessionConnector?.setQueueNavigator(object : TimelineQueueNavigator(mediaSession!!) {
            override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
                return channelInfo!!.playList[windowIndex]
            }
        })

        mediaSessionConnector?.setPlayer(player)
    }

    /**
     * Detaches the notification and session, pauses, releases the session and player, clears the
     * reference, removes the notification and stops the service. After this, player calls in other
     * methods do nothing.
     */
    private fun releasePlayer() {
        notificationManager?.setPlayer(null)

        mediaSession?.isActive = false
        player?.playWhenReady = false
        mediaSession?.release()
        mediaSessionConnector?.setPlayer(null)
        player?.release()
        player = null
        stopForeground(true)
        stopSelf()
    }

    /**
     * Does nothing when no channel is loaded.
     */
    fun showNotification() {
        val notificationListener = object : PlayerNotificationManager.NotificationListener {
            // Dismissing the notification pauses playback and clears foreground, so the next play
            // request starts the foreground service again.
            override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                player?.playWhenReady = false
                notificationManager?.setPlayer(null)
                foreground = false
            }

            override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                startForeground(notificationId, notification)
                foreground = true
            }
        }

        channelInfo?.let { channelInfo ->
            notificationManager?.setPlayer(null)
            // A new manager and adapter are built on each call for the current channel; the old
            // manager is detached first so its notification is removed.
            notificationManager = PlayerNotificationManager.Builder(this, NOTIFICATION_ID, "sylavel_podcast_channel")
                .setChannelNameResourceId(R.string.playback_channel_name)
                .setMediaDescriptionAdapter(ChannelNotificationAdapter(this, channelInfo))
                .setNotificationListener(notificationListener)
                .build()

            notificationManager?.apply {
                // Next, previous and stop buttons are hidden, and elapsed time is shown as a
                // chronometer.
                setUseNextAction(false)
                setUsePreviousAction(false)
                setUseStopAction(false)
                setUseChronometer(true)
                setPlayer(player)
                mediaSession?.sessionToken?.let {
                    setMediaSessionToken(it)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    setBadgeIconType(2)
                }
                setSmallIcon(R.drawable.ic_play)
            }
        }
    }

    /**
     * Gives clients in the same process direct access to this service instance.
     */
    inner class LocalBinder : Binder() {
        val service: PodcastService
            get() = this@PodcastService
    }

    companion object {
        /**
         * One id is used for every notification this service posts, so each post replaces the
         * previous one.
         */
        private const val NOTIFICATION_ID = 1
    }
}
