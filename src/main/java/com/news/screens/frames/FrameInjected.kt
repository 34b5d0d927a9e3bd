/*
 * Holds the shared services that a frame needs, as fields filled in by a dependency injector.
 * Every field is lateinit, so reading one before injection has run throws
 * UninitializedPropertyAccessException.
 */
package com.news.screens.frames

import com.news.screens.SKAppConfig
import com.news.screens.events.EventBus
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.tools.ImageLoader

import javax.inject.Inject
import javax.inject.Named

import okhttp3.OkHttpClient

open class FrameInjected {

    @Inject lateinit var appConfig: SKAppConfig
    @Inject lateinit var appRepository: AppRepository
    @Inject lateinit var eventBus: EventBus
    /**
     * The qualifier makes the injector supply the client bound under this name, not an unqualified
     * OkHttpClient binding.
     */
    @Inject @Named("FrameHttpClient") lateinit var httpClient: OkHttpClient
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var imageUriTransformer: ImageUriTransformer
    @Inject lateinit var intentHelper: IntentHelper
    @Inject lateinit var router: Router
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var stateManager: RuntimeFrameStateManager
}
