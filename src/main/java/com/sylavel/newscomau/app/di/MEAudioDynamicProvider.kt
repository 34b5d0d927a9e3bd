package com.sylavel.newscomau.app.di

import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.di.AudioDynamicProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The audio dynamic provider of the ME app: the podcast player's browser helper (bound to
 * MEAudioPlayerService) and player manager from MEAudioModule, NewsKit's defaults for the rest.
 */
class MEAudioDynamicProvider @Inject constructor(
    @Named("audio-player") private val meMediaBrowserHelperProvider: Provider<MediaBrowserHelper>,
    @Named("audio-player") private val mePlayerManager: Provider<PlayerManager>
) : AudioDynamicProvider() {

    override fun providesMediaBrowserHelper(): MediaBrowserHelper = meMediaBrowserHelperProvider.get()

    override fun providesPlayerManager(): PlayerManager = mePlayerManager.get()
}
