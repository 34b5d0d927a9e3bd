/*
 * Exposes each audio service as an unqualified @AudioScope binding by delegating to the
 * AudioDynamicProvider reached through dynamicProviderOrThrow from the DynamicProviderModule base
 * class. Because every method here goes through that provider, overriding one of its open provides
 * methods changes what the whole audio graph receives. That includes the defaults in
 * AudioDynamicProviderDefaultsModule that take these types as parameters.
 */
package com.sylavel.newskit.audio.di

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper

import dagger.Module
import dagger.Provides

/**
 * Audio Module
 *
 * Provides the audio dependencies supplied by AudioDynamicProvider
 */

@Module
class AudioDynamicProviderModule: DynamicProviderModule<AudioDynamicProvider>() {

    /**
     * Besides direct consumers, this binding feeds provideMediaSessionConnectorHelper in the
     * defaults module, so this one call decides which transform both of them see.
     */
    @AudioScope
    @Provides fun providesMediaModelTransform(): MediaModelTransform = dynamicProviderOrThrow.providesMediaModelTransform()

    @AudioScope
    @Provides fun providesMediaSessionConnectorHelper(): MediaSessionConnectorHelper = dynamicProviderOrThrow.providesMediaSessionConnectorHelper()

    @AudioScope
    @Provides fun providesAnalyticsListener(): AnalyticsListener = dynamicProviderOrThrow.providesAnalyticsListener()

    @AudioScope
    @Provides
    fun providesMediaSessionManager(): MediaSessionManager = dynamicProviderOrThrow.providesMediaSessionManager()

    @AudioScope
    @Provides
    fun providesPlayerManager(): PlayerManager = dynamicProviderOrThrow.providesPlayerManager()

    @AudioScope
    @Provides
    fun providesMediaNotificationHelper():MediaNotificationHelper = dynamicProviderOrThrow.providesMediaNotificationHelper()

    @AudioScope
    @Provides
    fun providesMediaBrowserHelper():MediaBrowserHelper = dynamicProviderOrThrow.providesMediaBrowserHelper()

    @AudioScope
    @Provides
    fun providesAudioIntentHelper():AudioIntentHelper = dynamicProviderOrThrow.providesAudioIntentHelper()
}
