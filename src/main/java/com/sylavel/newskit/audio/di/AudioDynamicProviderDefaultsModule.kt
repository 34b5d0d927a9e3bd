/*
 * Declares the default audio implementations under the @NewsKit qualifier, which
 * AudioDynamicProvider's setter-injected Provider properties consume. The parameters these methods
 * take are unqualified, so they resolve through unqualified bindings such as those in
 * AudioDynamicProviderModule, which route back through AudioDynamicProvider. An override of one
 * provides method there therefore reaches the defaults built from it. For example, the default
 * PlayerManager is assembled from whatever MediaSessionConnectorHelper and AnalyticsListener the
 * provider returns, and the default connector helper wraps the provider's MediaModelTransform.
 */
package com.sylavel.newskit.audio.di

import android.app.Application

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.news.screens.events.EventBus
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.AudioIntentHelperImpl
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelperImpl
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaModelTransformImpl
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.MediaSessionManagerImpl
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.ExoAnalyticsListener
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerNotificationHelper
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelperImpl
import com.sylavel.newskit.brightcove.di.NewsKit

import dagger.Module
import dagger.Provides

@Module
class AudioDynamicProviderDefaultsModule {

    @NewsKit
    @Provides
    fun provideMediaModelTransform(): MediaModelTransform = MediaModelTransformImpl()

    /**
     * Takes MediaModelTransform unqualified, so a custom transform returned by an
     * AudioDynamicProvider subclass is the one this default connector helper wraps.
     */
    @NewsKit
    @Provides
    fun provideMediaSessionConnectorHelper(transform: MediaModelTransform): MediaSessionConnectorHelper =
            MediaSessionConnectorHelperImpl(transform)

    @NewsKit
    @Provides
    fun provideAnalyticsListener(eventBus:EventBus):AnalyticsListener = ExoAnalyticsListener(eventBus)

    @NewsKit
    @Provides
    fun providePlayerManager(application: Application,
                             connectorHelper: MediaSessionConnectorHelper,
                             analyticsListener: AnalyticsListener): PlayerManager =
            ExoPlayerManagerImpl(application, connectorHelper, analyticsListener)

    @NewsKit
    @Provides
    fun provideMediaSessionManager(
            application: Application,
            playerManager: PlayerManager
    ): MediaSessionManager = MediaSessionManagerImpl(application, playerManager)

    /**
     * Takes AudioIntentHelper unqualified, so the notification helper uses whichever intent helper
     * AudioDynamicProvider returns, not necessarily the default from provideAudioIntentHelper.
     */
    @NewsKit
    @Provides
    fun provideMediaNotificationHelper(
            application: Application,
            audioConfig: AudioConfig,
            versionChecker: VersionChecker,
            audioIntentHelper: AudioIntentHelper,
            imageLoader: ImageLoader
    ): MediaNotificationHelper = ExoPlayerNotificationHelper(
                    application,
                    audioConfig,
                    versionChecker,
                    audioIntentHelper,
                    imageLoader)

    @NewsKit
    @Provides
    fun provideMediaBrowserHelper(application: Application):MediaBrowserHelper = MediaBrowserHelperImpl(application)

    @NewsKit
    @Provides
    fun provideAudioIntentHelper(application: Application):AudioIntentHelper = AudioIntentHelperImpl(application)

}
