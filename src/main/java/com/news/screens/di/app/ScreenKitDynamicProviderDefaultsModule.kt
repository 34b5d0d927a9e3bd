/*
 * Supplies ScreenKit's built-in implementation of each replaceable service, with every binding
 * tagged with the ScreenKit qualifier so it stays apart from an app's unqualified binding of the
 * same type. @JvmStatic lets generated code call these as static methods on the object. Parameters
 * carry no qualifier, so each dependency resolves to the graph's unqualified binding, which may be
 * an app's replacement rather than the default here. Nine methods are @Singleton and yield one
 * instance per component; the rest are unscoped, so each request calls the method again.
 */
package com.news.screens.di.app

import android.app.Application
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.SKAppConfig
import com.news.screens.analytics.AnalyticsManager
import com.news.screens.events.EventBus
import com.news.screens.frames.FrameInjector
import com.news.screens.frames.NoFrameInjector
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.frames.states.RuntimeFrameStateManagerImpl
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.paywall.BasicPaywallManager
import com.news.screens.paywall.PaywallManager
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.network.RequestParamsBuilderImpl
import com.news.screens.repository.network.twitter.TwitterNetwork
import com.news.screens.repository.network.twitter.TwitterNetworkImpl
import com.news.screens.repository.network.twitter.TwitterParser
import com.news.screens.repository.network.twitter.TwitterParserImpl
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.offline.StubOfflineManager
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.parse.TheaterParser
import com.news.screens.repository.persistence.DiskCache
import com.news.screens.repository.persistence.DiskCacheImpl
import com.news.screens.repository.persistence.DiskLruStorageProvider
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.repository.persistence.domain.DomainKeyProviderImpl
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.AppRepositoryImpl
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.repository.repositories.TheaterRepositoryImpl
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.StubRouter
import com.news.screens.ui.layoutmanager.BasicRecyclerViewStrategy
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitorImpl
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.misc.intent.StubIntentHelper
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterScreensLoadConfig
import com.news.screens.ui.theater.fragment.PersistedScreenManager
import com.news.screens.ui.theater.fragment.PersistedScreenManagerImpl
import com.news.screens.ui.theater.fragment.error.DefaultTheaterErrorHandler
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPositionerImpl
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.tools.GlideImageLoader
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.web.SKWebChromeClient
import com.news.screens.ui.web.SKWebViewClient
import com.news.screens.user.BasicUserManager
import com.news.screens.user.UserManager
import com.news.screens.util.TypefaceCache
import com.news.screens.util.background.ScreenBackgroundHelper
import com.news.screens.util.background.ScreenBackgroundHelperImpl
import com.news.screens.util.background.animators.AnimatorFactory
import com.news.screens.util.background.animators.FadeOutAnimatorFactory
import com.news.screens.util.bitmaps.BitmapFileManager
import com.news.screens.util.bitmaps.BitmapFileManagerImpl
import com.news.screens.util.bitmaps.BitmapSaver
import com.news.screens.util.bitmaps.BitmapSaverImpl
import com.news.screens.util.color.ColorParser
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.remoteconfig.NoRemoteConfig
import com.news.screens.util.remoteconfig.RemoteConfig
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.ColorStyleHelperImpl
import com.news.screens.util.styles.GradientStyleHelper
import com.news.screens.util.styles.GradientStyleHelperImpl
import com.news.screens.util.styles.TextStyleHelper
import com.news.screens.util.styles.TextStyleHelperImpl
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.time.TimeProvider
import com.news.screens.util.versions.VersionChecker
import dagger.Module
import dagger.Provides
import okhttp3.CertificatePinner
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

/**
 * ScreenKit's own implementation of each part an app may replace; the dynamic provider hands
 * these on unless the app provides its own.
 */
@Module
object ScreenKitDynamicProviderDefaultsModule {
    /**
     * An anonymous object that overrides nothing, so every ConfigProvider member keeps its
     * interface default; both repositories below take their defaultRepositoryDomain from whichever
     * ConfigProvider the graph supplies.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideConfigProvider(): ConfigProvider = object : ConfigProvider {}

    /**
     * Unscoped, so each injection site receives a new AnalyticsManager wrapping the EventBus the
     * graph supplies.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideAnalyticsManager(eventBus: EventBus): AnalyticsManager = AnalyticsManager(eventBus)

    /**
     * The parser uses whichever Gson the graph binds, so the adapters registered on that Gson
     * decide how App JSON is read.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideAppParser(gson: Gson): AppParser<App<*>> = AppParser(gson)

    /**
     * Singleton, so one AppRepository exists per component; defaultRepositoryDomain is read once
     * here and passed as a value, so later changes to what the ConfigProvider returns do not reach
     * the repository.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun providesAppRepository(
        appConfig: SKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: AppParser<App<*>>,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): AppRepository = AppRepositoryImpl(
        appConfig, memoryCache, network, parser, persistenceManager, timeProvider,
        configProvider.defaultRepositoryDomain
    )

    @JvmStatic @Provides @ScreenKit
    fun provideBackgroundChangeAnimatorFactory(): AnimatorFactory = FadeOutAnimatorFactory()

    @JvmStatic @Provides @ScreenKit
    fun provideBarStyleApplier(
        imageLoader: ImageLoader,
        colorStyleHelper: ColorStyleHelper,
        versionChecker: VersionChecker,
        appConfig: SKAppConfig
    ): BarStyleApplier = BarStyleApplier(imageLoader, colorStyleHelper, versionChecker, appConfig)

    @JvmStatic @Provides @ScreenKit
    fun provideBitmapFileManager(): BitmapFileManager = BitmapFileManagerImpl()

    @JvmStatic @Provides @ScreenKit
    fun provideBitmapSaver(versionChecker: VersionChecker): BitmapSaver = BitmapSaverImpl(versionChecker)

    /**
     * Each configured pin adds its pattern with its pins array spread into the vararg, so one
     * entry with two pins becomes add(pattern, pinA, pinB); an empty certificatePins list builds a
     * pinner with no entries.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideCertificatePinner(appConfig: SKAppConfig): CertificatePinner =
        CertificatePinner.Builder().apply {
            appConfig.certificatePins.forEach { add(it.pattern, *it.pins) }
        }.build()

    @JvmStatic @Provides @ScreenKit
    fun provideColorStyleHelper(uiModeHelper: UiModeHelper, colorParser: ColorParser): ColorStyleHelper =
        ColorStyleHelperImpl(uiModeHelper, colorParser)

    /**
     * diskCacheSize is treated as megabytes: multiplying by 1024L twice gives bytes, so 50 becomes
     * 52,428,800, and the Long literals keep the product out of Int range, so 4096 gives
     * 4,294,967,296 instead of wrapping.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun provideDiskCache(@Named("repository-cache") baseDir: File, appConfig: SKAppConfig): DiskCache =
        DiskCacheImpl(baseDir, appConfig.diskCacheSize * 1024L * 1024L)

    @JvmStatic @Provides @ScreenKit
    fun provideDomainKeyProvider(): DomainKeyProvider = DomainKeyProviderImpl()

    /**
     * The star-projected return type lets a replacement use another metadata type; this default
     * passes FollowMetadata::class.java, and as a singleton it is one FollowManager per component.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun provideFollowManager(gson: Gson, userManager: UserManager, appConfig: SKAppConfig): FollowManager<*> =
        FollowManager(FollowMetadata::class.java, gson, userManager, appConfig)

    @JvmStatic @Provides @ScreenKit
    fun provideFrameInjector(): FrameInjector = NoFrameInjector()

    @JvmStatic @Provides @ScreenKit
    fun provideGradientStyleHelper(colorStyleHelper: ColorStyleHelper): GradientStyleHelper =
        GradientStyleHelperImpl(colorStyleHelper)

    /**
     * Unscoped, so every request gets a fresh GsonBuilder and options set by one consumer do not
     * carry into another's builder.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideGsonBuilder(): GsonBuilder = GsonBuilder()

    /**
     * Singleton, so one Glide-backed loader is shared; DiskCacheStrategy.AUTOMATIC leaves Glide to
     * choose what to keep on disk based on each image's source.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun provideImageLoader(imageUriTransformer: ImageUriTransformer): ImageLoader =
        GlideImageLoader(imageUriTransformer, DiskCacheStrategy.AUTOMATIC)

    @JvmStatic @Provides @ScreenKit
    fun provideIntentHelper(): IntentHelper = StubIntentHelper()

    @JvmStatic @Provides @ScreenKit
    fun provideOfflineManager(): OfflineManager = StubOfflineManager()

    /**
     * Singleton, so UserManager and every other consumer share one BasicPaywallManager when this
     * default is used.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun providePaywallManager(): PaywallManager = BasicPaywallManager()

    @JvmStatic @Provides @ScreenKit
    fun providePersistedScreenManager(): PersistedScreenManager = PersistedScreenManagerImpl()

    @JvmStatic @Provides @ScreenKit
    fun providesPersistedScreenPositioner(): PersistedScreenPositioner = PersistedScreenPositionerImpl()

    @JvmStatic @Provides @ScreenKit
    fun provideRecyclerViewStrategy(): RecyclerViewStrategy<*> = BasicRecyclerViewStrategy()

    @JvmStatic @Provides @ScreenKit
    fun provideRemoteConfig(): RemoteConfig = NoRemoteConfig()

    /**
     * Receives the graph's ConfigProvider, the same binding the repositories read their domain
     * from.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideRequestParamsBuilderProvider(appConfig: SKAppConfig, configProvider: ConfigProvider): RequestParamsBuilder =
        RequestParamsBuilderImpl(appConfig, configProvider)

    @JvmStatic @Provides @ScreenKit
    fun providesRouter(): Router = StubRouter()

    /**
     * RuntimeFrameStateManagerImpl is referenced without a constructor call, so it is a Kotlin
     * object: every request returns the same instance even though the method has no scope.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideRuntimeFrameStateManager(): RuntimeFrameStateManager = RuntimeFrameStateManagerImpl

    @JvmStatic @Provides @ScreenKit
    fun provideScreenBackgroundHelper(
        imageLoader: ImageLoader,
        colorStyleHelper: ColorStyleHelper,
        gradientStyleHelper: GradientStyleHelper,
        animatorFactory: AnimatorFactory
    ): ScreenBackgroundHelper = ScreenBackgroundHelperImpl(imageLoader, colorStyleHelper, gradientStyleHelper, animatorFactory)

    /**
     * Singleton; it receives whatever DiskCache the graph binds, which with the default above is
     * itself one instance per component.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun provideStorageProvider(
        diskCache: DiskCache,
        timeProvider: TimeProvider,
        domainKeyProvider: DomainKeyProvider
    ): StorageProvider = DiskLruStorageProvider(diskCache, timeProvider, domainKeyProvider)

    /**
     * ActionModeMonitorImpl is created directly rather than injected, so each TextStyleHelper gets
     * its own monitor and an app cannot replace it through the graph.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideTextStyleHelper(
        colorStyleHelper: ColorStyleHelper,
        typefaceCache: TypefaceCache,
        intentHelper: IntentHelper
    ): TextStyleHelper = TextStyleHelperImpl(colorStyleHelper, typefaceCache, intentHelper, ActionModeMonitorImpl())

    @JvmStatic @Provides @ScreenKit
    fun provideTheaterErrorHandler(): TheaterErrorHandler = DefaultTheaterErrorHandler()

    @JvmStatic @Provides @ScreenKit
    fun provideTheaterParser(gson: Gson): TheaterParser<Theater<*, *>> = TheaterParser(gson)

    /**
     * Singleton that takes AppRepository and FollowManager, both singletons in this module, so
     * with the defaults every theater shares them; defaultRepositoryDomain is read once at
     * construction, as for the app repository.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun providesTheaterRepository(
        config: SKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: TheaterParser<Theater<*, *>>,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider,
        followManager: FollowManager<*>,
        appRepository: AppRepository,
        requestParamsBuilder: RequestParamsBuilder
    ): TheaterRepository = TheaterRepositoryImpl(
        config, cache, network, parser, persistenceManager, timeProvider,
        configProvider.defaultRepositoryDomain, followManager, appRepository, requestParamsBuilder
    )

    @JvmStatic @Provides @ScreenKit
    fun provideTheaterScreensLoadConfig(): TheaterScreensLoadConfig = TheaterScreensLoadConfig()

    @JvmStatic @Provides @ScreenKit
    fun provideTwitterNetwork(network: Network, parser: TwitterParser): TwitterNetwork = TwitterNetworkImpl(network, parser)

    @JvmStatic @Provides @ScreenKit
    fun provideTwitterParser(gson: Gson): TwitterParser = TwitterParserImpl(gson)

    /**
     * Singleton, so one TypefaceCache instance is shared by every TextStyleHelper built from the
     * graph.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun provideTypefaceCache(): TypefaceCache = TypefaceCache()

    /**
     * Unscoped, so each request builds a new UiModeHelper on the Application.
     */
    @JvmStatic @Provides @ScreenKit
    fun provideUiModeHelperProvider(application: Application): UiModeHelper = UiModeHelper(application)

    /**
     * Singleton built on the graph's PaywallManager; with the defaults, both are single instances
     * for the component.
     */
    @JvmStatic @Provides @ScreenKit @Singleton
    fun provideUserManager(application: Application, paywallManager: PaywallManager): UserManager =
        BasicUserManager(application, paywallManager)

    @JvmStatic @Provides @ScreenKit
    fun provideVersionChecker(): VersionChecker = VersionChecker()

    @JvmStatic @Provides @ScreenKit
    fun provideWebViewClient(): SKWebViewClient = SKWebViewClient()

    @JvmStatic @Provides @ScreenKit
    fun provideWebChromeClient(): SKWebChromeClient = SKWebChromeClient()
}
