/*
 * Holds one injected Provider for each audio service and hands out instances through open provides
 * methods, so a subclass can override any one method to supply its own implementation while the
 * others keep the defaults. Dagger fills the properties through their setters after construction,
 * picking the bindings qualified with @NewsKit that AudioDynamicProviderDefaultsModule declares.
 * AudioDynamicProviderModule calls these methods to expose unqualified bindings, so they must only
 * run after member injection has set the properties.
 */
package com.sylavel.newskit.audio.di

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import com.sylavel.newskit.brightcove.di.NewsKit

import javax.inject.Inject
import javax.inject.Provider

/**
 * Provides 'default' implementations of NewsKit audio classes
 */
@Suppress("unused")
open class AudioDynamicProvider @Inject protected constructor() {

    /**
     * Each property stays null until Dagger injects it; a Provider is kept rather than an
     * instance, so nothing is built until a provides method calls get().
     */
    @set:Inject
    @setparam:NewsKit
    var defaultMediaModelTransformProvider: Provider<MediaModelTransform>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaSessionManagerProvider: Provider<MediaSessionManager>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaSessionConnectorHelperProvider: Provider<MediaSessionConnectorHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultPlayerManageProvider: Provider<PlayerManager>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultAnalyticsListenerProvider: Provider<AnalyticsListener>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMedianNotificationHelperProvider:Provider<MediaNotificationHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaBrowserHelper:Provider<MediaBrowserHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultAudioIntentHelperProvider:Provider<AudioIntentHelper>? = null

    /**
     * Each call asks the stored Provider for an instance; the !! throws NullPointerException if
     * the matching setter was never injected, for example when a subclass instance is created
     * without member injection.
     */
    open fun providesMediaModelTransform(): MediaModelTransform = defaultMediaModelTransformProvider!!.get()

    open fun providesMediaSessionManager(): MediaSessionManager = defaultMediaSessionManagerProvider!!.get()

    open fun providesMediaSessionConnectorHelper(): MediaSessionConnectorHelper = defaultMediaSessionConnectorHelperProvider!!.get()

    open fun providesAnalyticsListener(): AnalyticsListener = defaultAnalyticsListenerProvider!!.get()

    open fun providesPlayerManager(): PlayerManager = defaultPlayerManageProvider!!.get()

    open fun providesMediaNotificationHelper(): MediaNotificationHelper = defaultMedianNotificationHelperProvider!!.get()

    open fun providesMediaBrowserHelper():MediaBrowserHelper = defaultMediaBrowserHelper!!.get()

    open fun providesAudioIntentHelper():AudioIntentHelper = defaultAudioIntentHelperProvider!!.get()
}
