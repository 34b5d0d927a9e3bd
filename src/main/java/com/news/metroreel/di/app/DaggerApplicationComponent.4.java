package com.news.metroreel.di.app;
import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.metroreel.di.c3po.C3poModule;
import com.news.metroreel.di.id5.Id5ServiceModule;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule;
import com.news.screens.SKAppConfig;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.di.app.DataModule;
import com.news.screens.di.app.DataModule_ProvideRepositoryCacheDirFactory;
import com.news.screens.di.app.GsonModule;
import com.news.screens.di.app.NetworkModule;
import com.news.screens.di.app.PreferenceModule;
import com.news.screens.di.app.SKUtilsModule;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory;
import com.news.screens.di.app.fragment.FragmentsModule;
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameInjector;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.fragment.PersistedScreenManager;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.TypeRegistry;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import com.news.weather.di.WeatherModule;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ads.adunits.AdUnit;
import com.sylavel.newskit.data.NKPermissionsManager;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.data.ReelLocationManager;
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser;
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;
import com.sylavel.newskit.di.app.FileModule;
import com.sylavel.newskit.di.app.FileModule_ProvideMediaDirFactory;
import com.sylavel.newskit.di.app.FileModule_ProvideMediaFileRepositoryFactory;
import com.sylavel.newskit.di.app.FileModule_ProvideMediaPersistenceManagerFactory;
import com.sylavel.newskit.di.app.FileModule_ProvideMediaStorageProviderFactory;
import com.sylavel.newskit.di.app.FileModule_ProvideWorkBackOffProviderFactory;
import com.sylavel.newskit.di.app.FileModule_ProvideWorkConstraintsProviderFactory;
import com.sylavel.newskit.di.app.FileModule_ProvidesDownloadsHelperFactory;
import com.sylavel.newskit.di.app.FileModule_ProvidesDownloadsSchedulerFactory;
import com.sylavel.newskit.di.app.FileModule_ProvidesMediaFileManagerFactory;
import com.sylavel.newskit.di.app.FileModule_ProvidesWorkManagerFactory;
import com.sylavel.newskit.di.app.NKGsonModule;
import com.sylavel.newskit.di.app.NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideCollectionParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideSearchParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideSearchRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideArticleParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideCollectionParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideEditionParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideEditionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideManifestParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideSearchResultParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideWorkConstraintsProviderFactoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideAppParserFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideIntentHelperFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideNkOfflineManagerFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvidesRouterFactory;
import com.sylavel.newskit.di.app.UtilsModule;
import com.sylavel.newskit.di.app.UtilsModule_ProvidesIdentifierProviderFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.push.PushIntentHandler;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.collection.BookmarkManager;
import com.sylavel.newskit.ui.rating.AppRating;

import dagger.internal.DoubleCheck;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;

/**
 * Holds the application-wide object graph, one Provider per binding. Where two fields share a
 * type, the number at the end of the name separates the binding taken from a module instance
 * passed in (ScreenKitDynamicProviderModule or NewsKitDynamicProviderModule) from the default
 * built by the Defaults module factories. Fields that initialize2 reads but does not assign must
 * already be set before it runs.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * SKAppConfig feeds the ScreenKit factories, and appConfigProvider2 below carries NKAppConfig
   * for the NewsKit ones. The types differ, so passing one where the other is expected fails to
   * compile; keep the two apart when adding bindings.
   */
  private Provider<SKAppConfig> appConfigProvider;

  private Provider<NKAppConfig> appConfigProvider2;

  private Provider<Application> applicationProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<RuntimeTypeAdapterFactory<AdUnit>> provideAdRuntimeTypeAdapterFactoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<AppParser> provideAppParserProvider2;

  private Provider<AppRating> provideAppRatingProvider;

  /**
   * This is the Gson-built default parser. provideArticleParserProvider2 is the one taken from
   * NewsKitDynamicProviderModule, and it is the one provideArticleRepositoryProvider2 consumes.
   */
  private Provider<ArticleParser> provideArticleParserProvider;

  private Provider<ArticleParser> provideArticleParserProvider2;

  /**
   * Taken from NewsKitDynamicProviderModule and handed to the NewsKit offline manager.
   * provideArticleRepositoryProvider2 is the default repository built from the shared caches and
   * network.
   */
  private Provider<ArticleRepository> provideArticleRepositoryProvider;

  private Provider<ArticleRepository> provideArticleRepositoryProvider2;

  /**
   * Typed as GoogleRemoteMediaParser despite its name. provideGoogleRemoteMediaParserProvider has
   * the same type and is the module-supplied parser that the automotive repository actually
   * receives.
   */
  private Provider<GoogleRemoteMediaParser> provideAutomotiveParserProvider;

  private Provider<GoogleRemoteMediaRepository> provideAutomotiveRepositoryProvider;

  private Provider<AnimatorFactory> provideBackgroundChangeAnimatorFactoryProvider;

  private Provider<BarStyleApplier> provideBarStyleApplierProvider;

  private Provider<BitmapSaver> provideBitmapSaverProvider;

  private Provider<BookmarkManager> provideBookmarkManagerProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<CollectionParser> provideCollectionParserProvider;

  private Provider<CollectionParser> provideCollectionParserProvider2;

  private Provider<CollectionRepository> provideCollectionRepositoryProvider;

  private Provider<CollectionRepository> provideCollectionRepositoryProvider2;

  private Provider<ColorStyleHelper> provideColorStyleHelperProvider;

  private Provider<ConfigProvider> provideConfigProvider;

  private Provider<DiskCache> provideDiskCacheProvider;

  private Provider<DomainKeyProvider> provideDomainKeyProvider;

  private Provider<DownloadsScheduler> provideDownloadsSchedulerProvider;

  private Provider<EditionParser> provideEditionParserProvider;

  private Provider<EditionParser> provideEditionParserProvider2;

  private Provider<EditionRepository> provideEditionRepositoryProvider;

  private Provider<EditionRepository> provideEditionRepositoryProvider2;

  /**
   * provideFileParserProvider is what the media file repository receives.
   * provideFileParserProvider2 is the Gson-built default assigned in initialize2.
   */
  private Provider<SavedFileParser> provideFileParserProvider;

  private Provider<SavedFileParser> provideFileParserProvider2;

  private Provider<FollowManager> provideFollowManagerProvider;

  private Provider<FollowManager> provideFollowManagerProvider2;

  private Provider<FrameInjector> provideFrameInjectorProvider;

  private Provider<GoogleRemoteMediaParser> provideGoogleRemoteMediaParserProvider;

  private Provider<GradientStyleHelper> provideGradientStyleHelperProvider;

  /**
   * There are two GsonBuilder bindings: the ScreenKit default, and the NewsKit one, which is built
   * with the ad-unit runtime type adapter factory.
   */
  private Provider<GsonBuilder> provideGsonBuilderProvider;

  private Provider<GsonBuilder> provideGsonBuilderProvider2;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<ImageUriTransformer> provideImageUriTransformerProvider;

  private Provider<IntentHelper> provideIntentHelperProvider3;

  private Provider<InterstitialTrigger> provideInterstitialTriggerProvider;

  private Provider<ReelLocationManager> provideLocationManagerProvider;

  private Provider<ManifestParser> provideManifestParserProvider;

  private Provider<ManifestParser> provideManifestParserProvider2;

  private Provider<ManifestRepository> provideManifestRepositoryProvider;

  private Provider<ManifestRepository> provideManifestRepositoryProvider2;

  /**
   * This is the media directory. provideRepositoryCacheDirProvider has the same File type, so only
   * the field name tells the two apart here.
   */
  private Provider<File> provideMediaDirProvider;

  private Provider<FileRepository> provideMediaFileRepositoryProvider2;

  private Provider<FileRepository> provideMediaFileRepositoryProvider3;

  private Provider<PersistenceManager> provideMediaPersistenceManagerProvider;

  private Provider<StorageProvider> provideMediaStorageProvider;

  private Provider<MemoryCache> provideMemoryCacheProvider;

  private Provider<Network> provideNetworkProvider;

  private Provider<NetworkReceiver> provideNetworkReceiverProvider;

  private Provider<OfflineManager> provideNkOfflineManagerProvider;

  /**
   * This is the ScreenKit default offline manager. provideNkOfflineManagerProvider is the NewsKit
   * one, built from the repositories and caches.
   */
  private Provider<OfflineManager> provideOfflineManagerProvider;

  private Provider<PaywallManager> providePaywallManagerProvider;

  private Provider<NKPermissionsManager> providePermissionsManagerProvider;

  private Provider<PersistedScreenManager> providePersistedScreenManagerProvider;

  private Provider<PersistenceManager> providePersistenceManagerProvider;

  private Provider<PushIntentHandler> providePushIntentHandlerProvider;

  private Provider<RecentlyViewedManager> provideRecentlyViewedManagerProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<File> provideRepositoryCacheDirProvider;

  /**
   * Second initialization step. Each create() call receives the value the passed fields hold at
   * that moment, so a field must be assigned above any line that passes it. Moving a consumer
   * above its dependency hands the factory null. Nothing here calls get(), so no object is built
   * yet; each is made on first request. DoubleCheck.provider wraps a factory so the first get()
   * builds the instance under a lock, and every later call returns that same instance for the life
   * of this component. Factories left unwrapped run again on every get().
   */
  private void initialize2(final FragmentsModule fragmentsModuleParam, final GsonModule gsonModuleParam,
      final DataModule dataModuleParam, final NetworkModule networkModuleParam,
      final PreferenceModule preferenceModuleParam, final SKUtilsModule sKUtilsModuleParam,
      final ScreenKitDynamicProviderModule screenKitDynamicProviderModuleParam,
      final NKGsonModule nKGsonModuleParam, final FileModule fileModuleParam, final UtilsModule utilsModuleParam,
      final NewsKitFragmentsModule newsKitFragmentsModuleParam,
      final NewsKitDynamicProviderModule newsKitDynamicProviderModuleParam, final C3poModule c3poModuleParam,
      final WeatherModule weatherModuleParam, final Id5ServiceModule id5ServiceModuleParam,
      final WhatsNewServiceApiModule whatsNewServiceApiModuleParam, final Application applicationParam,
      final SKAppConfig appConfigParam, final FrameRegistry frameRegistryParam,
      final TypeRegistry<Theater<?, ?>> theaterRegistryParam, final TypeRegistry<Addition> additionsRegistryParam,
      final TypeRegistry<Action> actionsRegistryParam, final TypeRegistry<Background> backgroundsRegistryParam,
      final Class<? extends VendorExtensions> vendorExtensionsTypeParam, final NKAppConfig appConfigParam2) {
    // This must stay above the next line, which passes it to the app repository.
    this.providesAppParserProvider2 = ScreenKitDynamicProviderModule_ProvidesAppParserFactory.create(screenKitDynamicProviderModuleParam);
    // The app repository is held once per component and parses through the module-supplied parser
    // from the line above. It does not use the Gson-built theater parser below.
    this.providesAppRepositoryProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory.create(appConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, providesAppParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideTheaterParserProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory.create(provideGsonProvider));
    // The follow manager, app repository and request-params providers are read from their fields
    // at this line. The ones passed here are whatever those fields hold now, not the providers
    // assigned further down under similar names.
    this.providesTheaterRepositoryProvider3 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory.create(appConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, providesTheaterParserProvider,
        providePersistenceManagerProvider, providesTimeProvider, provideConfigProvider,
        provideFollowManagerProvider, providesAppRepositoryProvider, providesRequestParamsBuilderProvider));
    this.provideOfflineManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory.create());
    // This is the default image loader. The module-supplied one on the next line is what the
    // background helper, the bar style applier and the NewsKit offline manager receive.
    this.provideImageLoaderProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory.create(provideImageUriTransformerProvider));
    this.providesImageLoaderProvider2 = ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.create(screenKitDynamicProviderModuleParam);
    this.providesGradientStyleHelperProvider = ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory.create(screenKitDynamicProviderModuleParam);
    this.providesBackgroundChangeAnimatorFactoryProvider = ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory.create(screenKitDynamicProviderModuleParam);
    // Unwrapped, so each get() builds a new background helper. The three providers assigned just
    // above must come first, because they are captured here.
    this.provideScreenBackgroundHelperProvider = ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory.create(providesImageLoaderProvider2,
        providesColorStyleHelperProvider, providesGradientStyleHelperProvider, providesBackgroundChangeAnimatorFactoryProvider);
    this.provideFrameInjectorProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory.create());
    this.provideAnalyticsManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory.create(eventBusProvider));
    this.providePaywallManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory.create());
    // The user manager passed here is providesUserManagerProvider as it stands at this line.
    // provideUserManagerProvider, assigned a few lines below, is a different field.
    this.provideFollowManagerProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory.create(provideGsonProvider,
        providesUserManagerProvider, appConfigProvider));
    // This must stay above the user manager line, which captures it.
    this.providesPaywallManagerProvider = ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory.create(screenKitDynamicProviderModuleParam);
    this.provideUserManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory.create(applicationProvider,
        providesPaywallManagerProvider));
    this.provideTypefaceCacheProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory.create());
    this.provideTheaterScreensLoadConfigProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory.create());
    this.provideRuntimeFrameStateManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory.create());
    this.provideUiModeHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory.create(applicationProvider));
    // This must stay above the color style helper, which captures it together with the color
    // parser.
    this.providesUiModeHelperProvider = ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.create(screenKitDynamicProviderModuleParam);
    this.provideColorStyleHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory.create(providesUiModeHelperProvider,
        providesColorParserProvider));
    this.provideGradientStyleHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory.create(providesColorStyleHelperProvider));
    this.provideTextStyleHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory.create(providesColorStyleHelperProvider,
        providesTypefaceCacheProvider, providesIntentHelperProvider));
    this.provideVersionCheckerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory.create());
    // The repository cache directory is derived from the Application. It must be assigned before
    // the disk cache below, which is built on it.
    this.provideRepositoryCacheDirProvider = DoubleCheck.provider(DataModule_ProvideRepositoryCacheDirFactory.create(dataModuleParam,
        applicationProvider));
    this.provideDiskCacheProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory.create(provideRepositoryCacheDirProvider,
        appConfigProvider));
    this.provideDomainKeyProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory.create());
    // This module-supplied disk cache is the one the storage provider on the next line captures.
    // The default disk cache from two lines up is not the one passed to storage.
    this.providesDiskCacheProvider = ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory.create(screenKitDynamicProviderModuleParam);
    this.provideStorageProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory.create(providesDiskCacheProvider,
        providesTimeProvider, providesDomainKeyProvider));
    this.provideRequestParamsBuilderProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory.create(appConfigProvider,
        provideConfigProvider));
    this.provideTheaterErrorHandlerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory.create());
    // Unwrapped, so every get() yields a new BitmapSaver.
    this.provideBitmapSaverProvider = ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory.create(providesVersionCheckerProvider);
    this.provideGsonBuilderProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory.create());
    // Unwrapped, so every get() yields a new BarStyleApplier. It shares the module-supplied image
    // loader with the background helper.
    this.provideBarStyleApplierProvider = ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory.create(providesImageLoaderProvider2,
        providesColorStyleHelperProvider, providesVersionCheckerProvider, appConfigProvider);
    this.providePersistedScreenManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory.create());
    // This must stay above the Twitter network, which captures it.
    this.providesTwitterParserProvider = ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory.create(screenKitDynamicProviderModuleParam);
    this.provideTwitterNetworkProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory.create(provideNetworkProvider,
        providesTwitterParserProvider));
    this.provideTwitterParserProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory.create(provideGsonProvider));
    this.provideRemoteConfigProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory.create());
    // The certificate pinner is built from SKAppConfig and held once. Any config read it performs
    // happens on the first get(), not here.
    this.provideCertificatePinnerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory.create(appConfigProvider));
    this.provideBackgroundChangeAnimatorFactoryProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory.create());
    // The ad type adapter factory is built from NKAppConfig. It is unwrapped, so each get() runs
    // the module method again. It must be assigned before the NewsKit GsonBuilder on the next
    // line.
    this.provideAdRuntimeTypeAdapterFactoryProvider = NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory.create(nKGsonModuleParam,
        appConfigProvider2);
    this.provideGsonBuilderProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory.create(provideAdRuntimeTypeAdapterFactoryProvider));
    // This line and the next two are unwrapped, so a new parser, router and intent helper come out
    // of every get().
    this.provideAppParserProvider2 = NewsKitModule_ProvideAppParserFactory.create(provideGsonProvider);
    this.providesRouterProvider2 = NewsKitModule_ProvidesRouterFactory.create(providesIntentHelperProvider);
    this.provideIntentHelperProvider3 = NewsKitModule_ProvideIntentHelperFactory.create(applicationProvider,
        provideVideoUriTransformerProvider);
    // These four module-supplied repositories must be assigned above the NewsKit offline manager,
    // which captures all of them.
    this.provideArticleRepositoryProvider = NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideEditionRepositoryProvider = NewsKitDynamicProviderModule_ProvideEditionRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideManifestRepositoryProvider = NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideCollectionRepositoryProvider = NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    // The NewsKit offline manager is held once. It captures fifteen providers, each read from its
    // field at this line, including the module-supplied image loader and the HTTP cache.
    this.provideNkOfflineManagerProvider = DoubleCheck.provider(NewsKitModule_ProvideNkOfflineManagerFactory.create(applicationProvider,
        appConfigProvider2, provideNetworkReceiverProvider, providePersistenceManagerProvider,
        provideSharedPreferencesProvider, providesTimeProvider, providesAppRepositoryProvider,
        providesTheaterRepositoryProvider, provideArticleRepositoryProvider, provideEditionRepositoryProvider,
        provideManifestRepositoryProvider, provideCollectionRepositoryProvider, providesRequestParamsBuilderProvider,
        providesImageLoaderProvider2, provideHttpCacheProvider));
    // This is the Gson-built default parser. The repository two lines down uses the
    // module-supplied parser from the next line instead. The same pairing repeats for edition,
    // manifest, collection, search and GoogleRemoteMedia.
    this.provideArticleParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory.create(provideGsonProvider));
    this.provideArticleParserProvider2 = NewsKitDynamicProviderModule_ProvideArticleParserFactory.create(newsKitDynamicProviderModuleParam);
    // The inputs come in the same order in every repository below: config, memory cache, network,
    // parser, persistence manager, time, config provider. Only the parser differs between them, so
    // keep that order when adding a repository.
    this.provideArticleRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideArticleParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideEditionParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory.create(provideGsonProvider));
    this.provideEditionParserProvider2 = NewsKitDynamicProviderModule_ProvideEditionParserFactory.create(newsKitDynamicProviderModuleParam);
    this.provideEditionRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideEditionParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideManifestParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory.create(provideGsonProvider));
    this.provideManifestParserProvider2 = NewsKitDynamicProviderModule_ProvideManifestParserFactory.create(newsKitDynamicProviderModuleParam);
    this.provideManifestRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideManifestParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideCollectionParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideCollectionParserFactory.create(provideGsonProvider));
    this.provideCollectionParserProvider2 = NewsKitDynamicProviderModule_ProvideCollectionParserFactory.create(newsKitDynamicProviderModuleParam);
    this.provideCollectionRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideCollectionParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideSearchParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideSearchParserFactory.create(provideGsonProvider));
    this.provideSearchResultParserProvider = NewsKitDynamicProviderModule_ProvideSearchResultParserFactory.create(newsKitDynamicProviderModuleParam);
    // The search repository takes provideSearchResultParserProvider from the module, not the
    // Gson-built provideSearchParserProvider from the line above.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideSearchRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideSearchResultParserProvider, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideAutomotiveParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory.create(provideGsonProvider));
    this.provideGoogleRemoteMediaParserProvider = NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory.create(newsKitDynamicProviderModuleParam);
    this.provideAutomotiveRepositoryProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideGoogleRemoteMediaParserProvider, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    // This assigns provideFileParserProvider2. The media file repository further down receives
    // provideFileParserProvider.
    this.provideFileParserProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory.create(provideGsonProvider));
    // Bookmarks and recently viewed both read the same providesUserManagerProvider field. Only
    // bookmarks also takes the event bus.
    this.provideBookmarkManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory.create(provideGsonProvider,
        providesUserManagerProvider, appConfigProvider2, eventBusProvider));
    this.provideRecentlyViewedManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory.create(provideGsonProvider,
        providesUserManagerProvider, appConfigProvider2));
    this.provideAppRatingProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory.create(applicationProvider,
        appConfigProvider2, provideSharedPreferencesProvider));
    this.provideInterstitialTriggerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory.create(applicationProvider,
        appConfigProvider2));
    this.provideLocationManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory.create(applicationProvider));
    this.providePermissionsManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory.create());
    // This must stay above the push intent handler, which captures this module-supplied offline
    // manager.
    this.providesOfflineManagerProvider = ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory.create(screenKitDynamicProviderModuleParam);
    this.providePushIntentHandlerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory.create(providesOfflineManagerProvider));
    // The media directory must be assigned before the media storage provider and the media
    // persistence manager, which both capture it.
    this.provideMediaDirProvider = DoubleCheck.provider(FileModule_ProvideMediaDirFactory.create(fileModuleParam,
        applicationProvider));
    this.provideMediaStorageProvider = DoubleCheck.provider(FileModule_ProvideMediaStorageProviderFactory.create(fileModuleParam,
        provideMediaDirProvider, providesDomainKeyProvider));
    // The media persistence manager is built over the media storage and directory, plus a StatFs
    // provider read from its field at this line.
    this.provideMediaPersistenceManagerProvider = DoubleCheck.provider(FileModule_ProvideMediaPersistenceManagerFactory.create(fileModuleParam,
        provideMediaStorageProvider, provideMediaDirProvider, provideStatFsProvider, providesDomainKeyProvider));
    // Unlike the other repositories, the media file repository gets the media persistence manager
    // from two lines up rather than providePersistenceManagerProvider.
    this.provideMediaFileRepositoryProvider2 = DoubleCheck.provider(FileModule_ProvideMediaFileRepositoryFactory.create(fileModuleParam,
        appConfigProvider2, provideMemoryCacheProvider, provideNetworkProvider, provideFileParserProvider,
        provideMediaPersistenceManagerProvider, providesTimeProvider, provideConfigProvider));
    // These three module-supplied providers must stay above the media file manager, which captures
    // all of them.
    this.provideMediaFileRepositoryProvider3 = NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideDownloadsSchedulerProvider = NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory.create(newsKitDynamicProviderModuleParam);
    this.providesDownloadsHelperProvider = NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory.create(newsKitDynamicProviderModuleParam);
    this.providesMediaFileManagerProvider = DoubleCheck.provider(FileModule_ProvidesMediaFileManagerFactory.create(fileModuleParam,
        provideMediaFileRepositoryProvider3, provideDownloadsSchedulerProvider, providesDownloadsHelperProvider));
    // FileModule's work constraints and back-off are held here. The downloads scheduler below is
    // wired to the NewsKitDynamicProviderModule factories from the lines just before it, not to
    // these.
    this.provideWorkConstraintsProvider = DoubleCheck.provider(FileModule_ProvideWorkConstraintsProviderFactory.create(fileModuleParam));
    this.provideWorkBackOffProvider = DoubleCheck.provider(FileModule_ProvideWorkBackOffProviderFactory.create(fileModuleParam));
    // WorkManager comes from the Application. It must be assigned before the downloads scheduler,
    // which captures it.
    this.providesWorkManagerProvider = DoubleCheck.provider(FileModule_ProvidesWorkManagerFactory.create(fileModuleParam,
        applicationProvider));
    this.provideWorkConstraintsProviderFactoryProvider = NewsKitDynamicProviderModule_ProvideWorkConstraintsProviderFactoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideWorkBackOffProviderFactoryProvider = NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory.create(newsKitDynamicProviderModuleParam);
    this.providesDownloadsSchedulerProvider = DoubleCheck.provider(FileModule_ProvidesDownloadsSchedulerFactory.create(fileModuleParam,
        providesWorkManagerProvider, provideWorkConstraintsProviderFactoryProvider, provideWorkBackOffProviderFactoryProvider));
    // Unwrapped, so every get() runs the module method again. It must stay above the downloads
    // helper, which captures it alongside the Rx shared preferences.
    this.providesIdentifierProvider = UtilsModule_ProvidesIdentifierProviderFactory.create(utilsModuleParam);
    this.providesDownloadsHelperProvider2 = DoubleCheck.provider(FileModule_ProvidesDownloadsHelperFactory.create(fileModuleParam,
        provideRxSharedPreferencesProvider, providesIdentifierProvider));
  }
}
