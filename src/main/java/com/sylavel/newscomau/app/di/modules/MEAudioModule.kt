/*
 * Supplies audio playback objects to Dagger. The media browser and player manager bindings carry
 * the audio-player name, so injection points must request that name; the preferences manager
 * binding is unnamed.
 */
package com.sylavel.newscomau.app.di.modules

import android.app.Application
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.sylavel.newscomau.app.frames.audio.helper.MEExoPlayerManager
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelperImpl
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class MEAudioModule {
    /**
     * None of these providers is scoped, so each injection receives a new instance.
     */
    @Provides
    @Named("audio-player")
    fun providesMediaBrowserHelper(
            application: Application
    ): MediaBrowserHelper
            = MediaBrowserHelperImpl(application, MEAudioPlayerService::class.java)

    /**
     * The connector helper and analytics listener must be bound elsewhere in the graph for this to
     * compile.
     */
    @Provides
    @Named("audio-player")
    fun providesPlayerManager(
            application: Application,
            connectorHelper: MediaSessionConnectorHelper,
            analyticsListener: AnalyticsListener
    ): PlayerManager = MEExoPlayerManager(application, connectorHelper, analyticsListener)

    @Provides
    fun providePodcastPreferenceManager(
            appContext: Application
    ): PodcastSharePreferenceManager
            = PodcastSharePreferenceManager(appContext)

}
