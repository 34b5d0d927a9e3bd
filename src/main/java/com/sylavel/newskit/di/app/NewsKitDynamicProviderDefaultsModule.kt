/*
 * Supplies the NewsKit-qualified default for each binding that NewsKitDynamicProvider reads
 * through its Provider fields. The parser defaults are built from the unqualified Gson binding.
 * The repository defaults are built from the unqualified parser binding plus the shared config,
 * memory cache, network, persistence and time services, so whatever those bindings resolve to is
 * what these defaults wrap. Most defaults are singletons, created on the first request and shared
 * after that; the ticker and weather services are unscoped and built anew per request. As an
 * object with @JvmStatic methods, it needs no module instance for its provider methods to be
 * called.
 */
package com.sylavel.newskit.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.LocationManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.events.EventBus
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.network.Network
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.parse.BaseParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory
import com.news.screens.user.UserManager
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.brightcove.di.NewsKit
import com.sylavel.newskit.data.NKPermissionsManager
import com.sylavel.newskit.data.NKReelLocationManager
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.ReelLocationManager
import com.sylavel.newskit.data.api.model.Edition
import com.sylavel.newskit.data.api.model.Manifest
import com.sylavel.newskit.data.api.model.MediaCatalog
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.data.api.model.SearchResult
import com.sylavel.newskit.data.framedata.DataService
import com.sylavel.newskit.data.framedata.DummyDataService
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.ArticleRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.repository.repositories.SearchRepositoryImpl
import com.sylavel.newskit.data.screens.newskit.theater.ArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.CollectionTheater
import com.sylavel.newskit.push.PushIntentHandler
import com.sylavel.newskit.ui.article.BaseInterstitialTrigger
import com.sylavel.newskit.ui.article.InterstitialTrigger
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.rating.AppRating
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Singleton

/**
 * NewsKit's own implementation of each binding of NewsKitDynamicProvider, under the NewsKit
 * qualifier: what an app gets unless its dynamic provider overrides the binding.
 */
@Module
object NewsKitDynamicProviderDefaultsModule {

    /**
     * Ad units are read by their "name" through the config's ad providers.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideGsonBuilder(adRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<AdUnit>): GsonBuilder =
        GsonBuilder().registerTypeAdapterFactory(adRuntimeTypeAdapterFactory)

    /**
     * Unlike the edition, manifest, search, remote-media and file parsers, which are BaseParser
     * subclasses written inline, this one is ArticleParserImpl and receives ArticleTheater's class
     * as a constructor argument next to the Gson.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideArticleParser(gson: Gson): ArticleParser = ArticleParserImpl(gson, ArticleTheater::class.java)

    /**
     * The parser parameter carries no qualifier, so it comes from the unqualified ArticleParser
     * binding, not directly from provideArticleParser. defaultRepositoryDomain is read once, when
     * this singleton is built. The same seven dependencies, in the same order, feed each
     * repository below.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideArticleRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: ArticleParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): ArticleRepository = ArticleRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider.defaultRepositoryDomain
    )

    /**
     * An anonymous BaseParser<Edition> that also implements EditionParser and adds nothing but the
     * target class. The manifest, search result, media catalog and saved file parsers below follow
     * the same shape.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideEditionParser(gson: Gson): EditionParser = object : BaseParser<Edition>(gson), EditionParser {
        override val type: Class<Edition> get() = Edition::class.java
    }

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideEditionRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: EditionParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): EditionRepository = EditionRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider.defaultRepositoryDomain
    )

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideManifestParser(gson: Gson): ManifestParser = object : BaseParser<Manifest>(gson), ManifestParser {
        override val type: Class<Manifest> get() = Manifest::class.java
    }

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideManifestRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: ManifestParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): ManifestRepository = ManifestRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider.defaultRepositoryDomain
    )

    /**
     * Built like the article parser, from a concrete class with a theater type, here
     * CollectionTheater.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideCollectionParser(gson: Gson): CollectionParser = CollectionParserImpl(gson, CollectionTheater::class.java)

    /**
     * Its parser is the unqualified CollectionParser, so the CollectionTheater parser above is
     * used only where that binding resolves to it.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideCollectionRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: CollectionParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): CollectionRepository = CollectionRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider.defaultRepositoryDomain
    )

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideSearchParser(gson: Gson): SearchParser = object : BaseParser<SearchResult>(gson), SearchParser {
        override val type: Class<SearchResult> get() = SearchResult::class.java
    }

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideSearchRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: SearchParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): SearchRepository = SearchRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider.defaultRepositoryDomain
    )

    /**
     * The remote media catalog (the automotive/cast media browser's content).
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideAutomotiveParser(gson: Gson): GoogleRemoteMediaParser =
        object : BaseParser<MediaCatalog>(gson), GoogleRemoteMediaParser {
            override val type: Class<MediaCatalog> get() = MediaCatalog::class.java
        }

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideAutomotiveRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: GoogleRemoteMediaParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): GoogleRemoteMediaRepository = GoogleRemoteMediaRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider.defaultRepositoryDomain
    )

    @JvmStatic @Provides @NewsKit @Singleton
    fun provideFileParser(gson: Gson): SavedFileParser = object : BaseParser<SavedFile>(gson), SavedFileParser {
        override val type: Class<SavedFile> get() = SavedFile::class.java
    }

    /**
     * Passes StoredArticleMetadata's class as the stored item type and hands over the EventBus.
     * The recently viewed manager below shares that item type but gets userManager.userPreferences
     * instead of the UserManager, and no EventBus.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideBookmarkManager(
        gson: Gson,
        userManager: UserManager,
        appConfig: NKAppConfig,
        eventBus: EventBus
    ): BookmarkManager = BookmarkManager(StoredArticleMetadata::class.java, gson, userManager, appConfig, eventBus)

    /**
     * Kept in the user's preferences, like the bookmarks.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideRecentlyViewedManager(
        gson: Gson,
        userManager: UserManager,
        appConfig: NKAppConfig
    ): RecentlyViewedManager =
        RecentlyViewedManager(StoredArticleMetadata::class.java, gson, userManager.userPreferences, appConfig)

    /**
     * Takes the Application, not a plain Context, and the unqualified SharedPreferences binding.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideAppRating(
        application: Application,
        appConfig: NKAppConfig,
        sharedPreferences: SharedPreferences
    ): AppRating = AppRating(application, appConfig, sharedPreferences)

    /**
     * Returns BaseInterstitialTrigger behind the InterstitialTrigger interface, so an app override
     * may substitute any implementation of it.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideInterstitialTrigger(application: Application, appConfig: NKAppConfig): InterstitialTrigger =
        BaseInterstitialTrigger(application, appConfig)

    /**
     * The cast is to a non-null LocationManager, so a null from getSystemService throws here, when
     * the singleton is first built. Geocoder(application) uses the device's default locale.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun provideLocationManager(application: Application): ReelLocationManager = NKReelLocationManager(
        application.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
        Geocoder(application)
    )

    /**
     * Takes no dependencies; as a singleton it is shared by every caller that reaches this
     * binding.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun providePermissionsManager(): NKPermissionsManager = NKPermissionsManager()

    /**
     * Takes the unqualified OfflineManager, which is resolved separately from the
     * NewsKit-qualified one that NewsKitDynamicProvider returns from providesOfflineManager.
     */
    @JvmStatic @Provides @NewsKit @Singleton
    fun providePushIntentHandler(offlineManager: OfflineManager): PushIntentHandler = PushIntentHandler(offlineManager)

    /**
     * Placeholder values until the app provides its market data service.
     */
    @JvmStatic @Provides @NewsKit
    fun provideTickerService(application: Application): DataService<TickerInfo> = DummyDataService(application)

    /**
     * No weather source of NewsKit's own: an app that shows weather frames provides one; until then
     * a poll brings no values.
     */
    @JvmStatic @Provides @NewsKit
    fun provideWeatherService(): DataService<WeatherInfo> = DataService { Observable.empty() }
}
