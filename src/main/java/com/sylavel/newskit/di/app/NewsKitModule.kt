/*
 * Declares Dagger bindings as static functions on a Kotlin object, which the Java factories call
 * as NewsKitModule.provideX without an instance. Ticker and weather data each get one DataUpdater
 * per component, built from the matching DataService and the same SchedulersProvider. The @NewsKit
 * intent helper wraps the Application and a VideoUriTransformer, and the router is built from an
 * IntentHelper. The offline manager gathers repositories, storage, network and cache pieces into
 * one scoped OfflineManagerImpl.
 */
package com.sylavel.newskit.di.app

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson
import com.news.screens.di.app.ScreenKitModule
import com.news.screens.models.base.App
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.brightcove.di.NewsKit
import com.sylavel.newskit.data.OfflineManagerImpl
import com.sylavel.newskit.data.SyncPreferencesImpl
import com.sylavel.newskit.data.screens.newskit.app.NewskitApp
import com.sylavel.newskit.data.framedata.DataService
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule
import com.sylavel.newskit.ui.RouterImpl
import com.sylavel.newskit.ui.misc.intent.IntentHelperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache

/**
 * The NewsKit component's module: ScreenKit's module, NewsKit's parts, and NewsKit's versions of
 * the ScreenKit bindings it replaces (app parser, router).
 */
@Module(
    includes = [
        ScreenKitModule::class,
        NKGsonModule::class,
        FileModule::class,
        UtilsModule::class,
        NewsKitFragmentsModule::class,
        NewsKitDynamicProviderModule::class,
        NewsKitDynamicProviderDefaultsModule::class
    ]
)
object NewsKitModule {

    @JvmStatic @Provides @Singleton
    fun provideTickerUpdater(tickerService: DataService<TickerInfo>, schedulersProvider: SchedulersProvider): DataUpdater<TickerInfo> =
        DataUpdater(tickerService, schedulersProvider)

    /**
     * Mirrors the ticker binding for WeatherInfo, and resolves only if a DataService<WeatherInfo>
     * binding is available.
     */
    @JvmStatic @Provides @Singleton
    fun provideWeatherUpdater(weatherService: DataService<WeatherInfo>, schedulersProvider: SchedulersProvider): DataUpdater<WeatherInfo> =
        DataUpdater(weatherService, schedulersProvider)

    @JvmStatic @Provides @NewsKit
    fun provideAppParser(gson: Gson): AppParser<App<*>> = object : AppParser<App<*>>(gson) {
        // Class is invariant, so Class<NewskitApp> is not a Class<App<*>> and needs the cast. The
        // warning is suppressed because erased generics mean the cast cannot be checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        override val type: Class<App<*>> get() = NewskitApp::class.java as Class<App<*>>
    }

    /**
     * Unscoped, so each injection creates a new RouterImpl around whichever IntentHelper it
     * receives.
     */
    @JvmStatic @Provides @NewsKit
    fun providesRouter(intentHelper: IntentHelper): Router = RouterImpl(intentHelper)

    /**
     * Also unscoped, so each call wraps the Application and VideoUriTransformer in a new
     * IntentHelperImpl.
     */
    @JvmStatic @Provides @NewsKit
    fun provideIntentHelper(application: Application, videoUriTransformer: VideoUriTransformer): IntentHelper =
        IntentHelperImpl(application, videoUriTransformer)

    @JvmStatic @Provides @Singleton @NewsKit
    fun provideNkOfflineManager(
        application: Application,
        appConfig: NKAppConfig,
        networkReceiver: NetworkReceiver,
        persistenceManager: PersistenceManager,
        sharedPreferences: SharedPreferences,
        timeProvider: TimeProvider,
        appRepository: AppRepository,
        theaterRepository: TheaterRepository,
        articleRepository: ArticleRepository,
        editionRepository: EditionRepository,
        manifestRepository: ManifestRepository,
        collectionRepository: CollectionRepository,
        requestParamsBuilder: RequestParamsBuilder,
        imageLoader: ImageLoader,
        cache: Cache
    ): OfflineManager = OfflineManagerImpl(application, appConfig, networkReceiver, persistenceManager,
        SyncPreferencesImpl(sharedPreferences, timeProvider), appRepository, theaterRepository, articleRepository,
        editionRepository, manifestRepository, collectionRepository, requestParamsBuilder, imageLoader, cache)
}
