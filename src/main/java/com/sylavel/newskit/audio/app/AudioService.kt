/*
 * Runs audio playback as a media browser service whose lifetime follows the session's playback
 * state. In onCreate, dependencies are injected, the session token is published and a controller
 * callback is registered; the callback maps state changes to onPlay, onPause and onStop. onPlay
 * starts this service once and acquires a wake lock, while onStop releases the lock and stops the
 * service. When foreground mode is configured, a notification listener promotes or demotes the
 * service by state. onDestroy undoes each registration.
 */
package com.sylavel.newskit.audio.app

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.PlayerManager
import javax.inject.Inject

/**
 * Uses [AudioConfig] to configure behaviour.
 *
 * Media playback is handled with [PlayerManager] and [MediaSessionManager].
 * The media session is published as Notifications using [MediaNotificationHelper].
 *
 * To begin audio playback (i.e. open this service), consumers should:
 *  - get a [MediaControllerCompat] from the [MediaSessionManager.getMediaSession] and call
 *    [MediaControllerCompat.getTransportControls] and [MediaControllerCompat.TransportControls.play] or similar.
 */
open class AudioService : MediaBrowserServiceCompat()
{
    /**
     * This property and the ones below read lateinit fields of injected, so using them before
     * injection in onCreate throws.
     */
    protected val audioConfig: AudioConfig
        get() = injected.audioConfig
    protected val versionChecker: VersionChecker
        get() = injected.versionChecker
    protected val playerManager: PlayerManager
        get() = injected.playerManager
    protected val mediaSessionManager: MediaSessionManager
        get() = injected.mediaSessionManager
    protected val notificationHelper: MediaNotificationHelper
        get() = injected.notificationHelper
    protected val mediaBrowserHelper: MediaBrowserHelper
        get() = injected.mediaBrowserHelper

    /**
     * Records whether startService was already issued, so that repeated PLAYING or BUFFERING
     * updates do not start the service again.
     */
    protected var isPersisting = false

    /**
     * Filled by the audio subcomponent in onCreate.
     */
    private val injected = Injected()

    protected open val callback: MediaControllerCompat.Callback = MediaControllerCallback()

    /**
     * Targets the runtime class, so a subclass starts itself rather than this class.
     */
    protected open val startIntent: Intent by lazyNotThreadSafe { Intent(baseContext, javaClass) }

    protected open val notificationListener: MediaNotificationHelper.NotificationListener? by lazyNotThreadSafe {
        // Null when foreground mode is off, so notifications never promote the service.
        if (audioConfig.foregroundService) ForegroundNotificationListener() else null
    }

    @Suppress("DEPRECATION")
    protected open val wakeLock: PowerManager.WakeLock by lazyNotThreadSafe {
        (baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            this::class.qualifiedName
        )
    }

    protected open val becomingNoisyIntentFilter: IntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    /**
     * May be null if createBecomingNoisyReceiver is overridden, in which case the receiver is
     * neither registered nor unregistered.
     */
    protected open val becomingNoisyReceiver: BroadcastReceiver? by lazyNotThreadSafe {
        createBecomingNoisyReceiver()
    }

    override fun onCreate()
    {
        super.onCreate()
        (applicationContext as NewsKitApplication).audioSubcomponent().inject(injected)
        val mediaSession = mediaSessionManager.mediaSession
        // Publishing the token lets browser clients connect to this session.
        sessionToken = mediaSession.sessionToken
        mediaSession.controller.registerCallback(callback)
        notificationHelper.notifyFor(
            audioConfig.notificationId,
            mediaSession,
            playerManager,
            notificationListener
        )
        // This first access creates the receiver lazily, after injection, because it needs the
        // session controller.
        becomingNoisyReceiver?.let { registerReceiver(it, becomingNoisyIntentFilter) }
    }

    // region MediaControllerCompat Callback interface

    /**
     * Callback to respond to media actions like [android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING]
     * etc.
     */
    protected open fun onPlay()
    {
        if (!isPersisting)
        {
            // Starting the service explicitly keeps it alive beyond bound clients until onStop
            // calls stopSelf.
            startService(startIntent)
        }
        isPersisting = true
        updateWakeLock(true)
    }

    protected open fun onPause()
    {
        updateWakeLock(false)
    }

    protected open fun onStop()
    {
        // The flag is reset so that a later onPlay starts the service again.
        isPersisting = false
        updateWakeLock(false)
        stopSelf()
    }

    // endregion

    override fun onDestroy()
    {
        super.onDestroy()
        mediaSessionManager.mediaSession.controller.unregisterCallback(callback)
        // The callback is unregistered before cleanup so the controller stops delivering state
        // changes to this service.
        mediaSessionManager.cleanup()
        // The wake lock is released in case the service is destroyed without first passing through
        // stop or pause.
        updateWakeLock(false)
        notificationHelper.cancel(audioConfig.notificationId)
        becomingNoisyReceiver?.let { unregisterReceiver(it) }
    }

    // region MediaBrowserServiceCompat

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot
    {
        // The root id is fixed, and no client is checked or rejected.
        return MediaBrowserServiceCompat.BrowserRoot("@empty@", null)
    }

    /**
     * Every parent id gets an empty list.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) { result.sendResult(mutableListOf()) }

    // endregion

    // region Customisation points

    /**
     * Controls how to handle [WakeLock].
     * By default, Wake locks are only held (using [WakeLock.acquire]) when playing; when paused, any held [WakeLock]
     * is released.
     *
     * @param acquire If `true`, acquire the wake lock when it is not held; otherwise release it when it is held.
     */
    protected open fun updateWakeLock(acquire: Boolean)
    {
        with(wakeLock)
        {
            when
            {
                // Acquiring with the configured timeout means the lock is dropped after that time
                // even if pause or stop never arrives.
                acquire && !isHeld -> acquire(audioConfig.wakeLockTimeout)
                !acquire && isHeld -> release()
                else -> {} // No-op
            }
        }
    }

    /**
     * Promotes this running service to the foreground while there is a notification to show the user.
     * If [notification] is `null`, [stopForeground] is called.
     */
    protected open fun updateForeground(notification: Notification?)
    {
        if (notification == null)
        {
            // Passing false leaves the notification showing after the service leaves the
            // foreground.
            stopForeground(false)
            return
        }
        val notificationId = audioConfig.notificationId
        when
        {
            // On Q and newer, the service is declared with the media-playback foreground type.
            versionChecker.isQOrNewer() -> startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            else -> startForeground(notificationId, notification)
        }
    }

    protected open fun createBecomingNoisyReceiver(): BroadcastReceiver?
    {
        // Built around the session's controller.
        return BecomingNoisyReceiver(mediaSessionManager.mediaSession.controller)
    }

    // endregion

    // region Observers

    protected inner class MediaControllerCallback : MediaControllerCompat.Callback()
    {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat)
        {
            // States not listed here, such as error or connecting, leave the service unchanged.
            when (state.state)
            {
                PlaybackStateCompat.STATE_NONE,
                PlaybackStateCompat.STATE_STOPPED -> onStop()

                PlaybackStateCompat.STATE_PAUSED -> onPause()

                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING -> onPlay()
            }
        }
    }

    protected inner class ForegroundNotificationListener : MediaNotificationHelper.NotificationListener
    {
        override fun onNotifyOrUpdate(notification: Notification)
        {
            // STATE_NONE and other unlisted states leave the foreground status as it is.
            when (mediaSessionManager.mediaSession.controller.playbackState.state)
            {
                PlaybackStateCompat.STATE_STOPPED,
                PlaybackStateCompat.STATE_PAUSED -> updateForeground(null)

                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING -> updateForeground(notification)
            }
        }
    }

    // endregion

    class Injected
    {
        // Each field is set by the audio subcomponent's inject call in onCreate.
        @Inject
        lateinit var audioConfig: AudioConfig
        @Inject
        lateinit var versionChecker: VersionChecker
        @Inject
        lateinit var playerManager: PlayerManager
        @Inject
        lateinit var mediaSessionManager: MediaSessionManager
        @Inject
        lateinit var notificationHelper: MediaNotificationHelper
        @Inject
        lateinit var mediaBrowserHelper: MediaBrowserHelper
    }
}
