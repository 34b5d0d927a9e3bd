package com.news.metroreel.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.network.id5.Id5Service;
import com.news.metroreel.network.id5.SnowplowService;
import com.news.metroreel.network.whatsnew.WhatsNewService;
import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.metroreel.repositories.Id5Repository;
import com.news.metroreel.repositories.WhatsNewRepository;
import com.news.metroreel.ui.savedarticles.KillListManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.util.MERequestParamsBuilderImpl;
import com.news.metroreel.util.ViewModelFactory;
import com.news.metroreel.util.id5.Id5Manager;
import com.news.metroreel.util.id5.Id5ViewModel;
import com.news.metroreel.viewmodel.WhatsNewViewModel;
import com.news.screens.SKAppConfig;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameInjector;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.frames.states.RuntimeFrameStateManager;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.ContentEntry;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.preferences.Preference;
import com.news.screens.preferences.RxSharedPreferences;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestBuilder;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.repository.network.twitter.TwitterParser;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StatFsProvider;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.repository.typeadapter.VerifyTypeAdapterFactory;
import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.theater.fragment.PersistedScreenManager;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.user.UserManager;
import com.news.screens.util.TypeRegistry;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.background.ScreenBackgroundHelper;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.color.ColorParser;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.time.TimeProvider;
import com.news.screens.util.versions.VersionChecker;
import com.news.weather.WeatherApi;
import com.news.weather.WeatherAuthInterceptor;
import com.news.weather.WeatherRepository;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ads.adunits.AdUnit;
import com.sylavel.newskit.data.NKPermissionsManager;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.data.ReelLocationManager;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser;
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;
import com.sylavel.newskit.data.repository.repositories.SearchRepository;
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.file.FileManager;
import com.sylavel.newskit.push.PushIntentHandler;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.collection.BookmarkManager;
import com.sylavel.newskit.ui.rating.AppRating;
import com.sylavel.newskit.util.identifier.IdentifierProvider;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide dependency graph. Every dependency is held as a javax.inject.Provider, so a
 * consumer gets a value only when it calls get(). Whether repeated get() calls return the same
 * instance is decided by each provider, not by this class.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {

    private Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;
    private Provider<SKAppConfig> appConfigProvider;
    private Provider<Application> applicationProvider;
    private Provider<EventBus> eventBusProvider;

    private Provider<Preference<Float>> provideTextScaleProvider;
    private Provider<TextScaleCycler> provideTextScaleCyclerProvider;

    /**
     * Fields that share a type but differ by name or numeric suffix are separate bindings and may
     * yield different objects. Keep each consumer on the field it already uses; switching to the
     * look-alike field can silently change which instance it receives.
     */
    private Provider<ConfigProvider> provideConfigProvider;
    private Provider<ConfigProvider> provideConfigProvider2;

    /**
     * Two Gson bindings exist, this one and provideWeatherGsonProvider. They are independent, so
     * adapters configured for one are not available to the other.
     */
    private Provider<Gson> provideGsonProvider;
    private Provider<GsonBuilder> providesGsonBuilderProvider;
    private Provider<GsonBuilder> provideGsonBuilderProvider;
    private Provider<GsonBuilder> provideGsonBuilderProvider2;
    /**
     * Each runtime type adapter factory here covers one polymorphic base type: Background,
     * Addition, Action, Theater, ContentEntry, AdUnit or FrameParams. Addition, Action and Theater
     * each also have their own TypeRegistry field next to their factory.
     */
    private Provider<RuntimeTypeAdapterFactory<Background>> provideBackgroundsRuntimeTypeAdapterFactoryProvider;
    private Provider<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>> provideVendorExtensionsTypeAdapterProvider;
    private Provider<Class<? extends VendorExtensions>> vendorExtensionsTypeProvider;
    private Provider<VerifyTypeAdapterFactory> provideVerifyTypeAdapterFactoryProvider;
    /**
     * Keyed by Class, so the map holds at most one FieldValidator per class. Adding a second
     * validator for the same class replaces the first rather than adding to it.
     */
    private Provider<Map<Class<?>, FieldValidator>> namedMapOfClassOfAndFieldValidatorProvider;
    private Provider<FieldValidator> provideColorStringValidatorProvider;
    private Provider<TypeRegistry<Addition>> additionsRegistryProvider;
    private Provider<RuntimeTypeAdapterFactory<Addition>> provideAdditionsRuntimeTypeAdapterFactoryProvider;
    private Provider<TypeRegistry<Action>> actionsRegistryProvider;
    private Provider<RuntimeTypeAdapterFactory<Action>> provideActionsRuntimeTypeAdapterFactoryProvider;
    private Provider<TypeRegistry<Theater<?, ?>>> theaterRegistryProvider;
    private Provider<RuntimeTypeAdapterFactory<Theater<?, ?>>> providesTheaterRuntimeTypeAdapterFactoryProvider;
    private Provider<RuntimeTypeAdapterFactory<ContentEntry>> provideContentEntryRuntimeTypeAdapterFactoryProvider;
    private Provider<RuntimeTypeAdapterFactory<AdUnit>> provideAdRuntimeTypeAdapterFactoryProvider;
    private Provider<RuntimeTypeAdapterFactory<FrameParams>> provideFramesRuntimeTypeAdapterFactoryProvider;

    private Provider<SchedulersProvider> provideSchedulersProvider;
    private Provider<TimeProvider> providesTimeProvider;
    private Provider<DomainKeyProvider> providesDomainKeyProvider;
    private Provider<DomainKeyProvider> provideDomainKeyProvider;
    /**
     * Several File bindings exist: repository cache dir, HTTP cache dir, media dir and file cache
     * dir. They share the type File, so only the field name tells them apart. Mixing them up
     * points a cache or store at another component's directory.
     */
    private Provider<File> provideRepositoryCacheDirProvider;
    private Provider<StatFsProvider> provideStatFsProvider;
    /**
     * The DiskCache and StorageProvider pairs differ only by provide/provides; treat each as its
     * own binding.
     */
    private Provider<DiskCache> providesDiskCacheProvider;
    private Provider<DiskCache> provideDiskCacheProvider;
    private Provider<StorageProvider> provideStorageProvider;
    private Provider<StorageProvider> providesStorageProvider;
    private Provider<MemoryCache> provideMemoryCacheProvider;
    private Provider<PersistenceManager> providePersistenceManagerProvider;
    private Provider<TwitterNetwork> provideTwitterNetworkProvider;
    private Provider<File> provideHttpCacheDirProvider;
    private Provider<Cache> provideHttpCacheProvider;
    private Provider<CertificatePinner> providesCertificatePinnerProvider;
    private Provider<CertificatePinner> provideCertificatePinnerProvider;
    /**
     * Two interceptor sets exist, and both are Sets, so an interceptor that appears twice in the
     * same set is held once.
     */
    private Provider<Set<Interceptor>> namedSetOfInterceptorProvider;
    private Provider<Set<Interceptor>> namedSetOfInterceptorProvider2;
    /**
     * Default OkHttpClient. The frame client and the weather client are separate fields, so
     * settings such as cache, pinning or interceptors attached to one client do not carry over to
     * the others.
     */
    private Provider<OkHttpClient> provideDefaultClientProvider;
    private Provider<OfflineManager> providesOfflineManagerProvider;

    /**
     * Text scale is kept as Preference<Float> through provideTextScaleProvider, and
     * RxSharedPreferences is bound separately from the plain SharedPreferences binding further
     * down.
     */
    private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;
    private Provider<Network> provideNetworkProvider;
    private Provider<NetworkReceiver> provideNetworkReceiverProvider;
    private Provider<WorkConstraintsProvider> provideWorkConstraintsProvider;
    private Provider<WorkConstraintsProvider> provideWorkConstraintsProviderFactoryProvider;
    private Provider<WorkBackOffProvider> provideWorkBackOffProvider;
    private Provider<WorkBackOffProvider> provideWorkBackOffProviderFactoryProvider;
    private Provider<WorkManager> providesWorkManagerProvider;
    private Provider<RequestBuilder> provideRequestBuilderProvider;
    private Provider<Interceptor> provideDeviceInfoInterceptorProvider;
    private Provider<ArticleParser> provideArticleParserProvider;
    private Provider<ArticleParser> provideArticleParserProvider2;
    private Provider<ArticleRepository> provideArticleRepositoryProvider;
    private Provider<ArticleRepository> provideArticleRepositoryProvider2;
    private Provider<CollectionParser> provideCollectionParserProvider;
    private Provider<CollectionParser> provideCollectionParserProvider2;
    private Provider<CollectionRepository> provideCollectionRepositoryProvider;
    private Provider<CollectionRepository> provideCollectionRepositoryProvider2;
    private Provider<EditionParser> provideEditionParserProvider;
    private Provider<EditionParser> provideEditionParserProvider2;
    private Provider<EditionRepository> provideEditionRepositoryProvider;
    private Provider<EditionRepository> provideEditionRepositoryProvider2;
    private Provider<Router> provideRouterProvider;
    private Provider<PushIntentHandler> providePushIntentHandlerProvider;
    private Provider<NKAppConfig> appConfigProvider2;
    private Provider<InterstitialTrigger> provideInterstitialTriggerProvider;
    private Provider<AppRating> provideAppRatingProvider;
    private Provider<RecentlyViewedManager> provideRecentlyViewedManagerProvider;
    private Provider<ManifestParser> provideManifestParserProvider;
    private Provider<ManifestParser> provideManifestParserProvider2;
    private Provider<File> provideMediaDirProvider;
    /**
     * Media storage has its own StorageProvider and PersistenceManager, apart from the repository
     * ones above. Media files and repository data are therefore persisted through different
     * managers.
     */
    private Provider<StorageProvider> provideMediaStorageProvider;
    private Provider<PersistenceManager> provideMediaPersistenceManagerProvider;
    /**
     * Three FileRepository fields for media; each is a distinct binding.
     */
    private Provider<FileRepository> provideMediaFileRepositoryProvider;
    private Provider<FileRepository> provideMediaFileRepositoryProvider2;
    private Provider<FileRepository> provideMediaFileRepositoryProvider3;
    private Provider<ManifestRepository> provideManifestRepositoryProvider;
    private Provider<ManifestRepository> provideManifestRepositoryProvider2;
    private Provider<SavedFileParser> provideFileParserProvider;
    private Provider<SavedFileParser> provideFileParserProvider2;
    private Provider<RuntimeFrameStateManager> provideRuntimeFrameStateManagerProvider;
    private Provider<BookmarkManager> provideBookmarkManagerProvider;
    private Provider<MEBookmarkManager> providesBookmarkManagerProvider;
    private Provider<PersistedScreenManager> providePersistedScreenManagerProvider;
    private Provider<MEAppConfig> provideAppConfigProvider;

    private Provider<File> providesFileCacheDirProvider;
    private Provider<FollowManager> provideFollowManagerProvider;

    private Provider<AppParser> provideAppParserProvider;
    private Provider<AppParser> providesAppParserProvider;
    private Provider<TheaterParser> provideTheaterParserProvider;
    private Provider<TheaterParser> providesTheaterParserProvider;
    private Provider<TwitterParser> provideTwitterParserProvider;
    private Provider<TwitterParser> providesTwitterParserProvider;
    private Provider<ColorParser> providesColorParserProvider;
    private Provider<AppParser> provideAppParserProvider2;
    private Provider<AppParser> providesAppParserProvider2;

    /**
     * Four IntentHelper fields and three Router fields exist. A consumer bound to one of them is
     * unaffected by changes to the others.
     */
    private Provider<IntentHelper> provideIntentHelperProvider;
    private Provider<IntentHelper> providesIntentHelperProvider;
    private Provider<IntentHelper> provideIntentHelperProvider2;
    private Provider<IntentHelper> provideIntentHelperProvider3;

    private Provider<Router> providesRouterProvider;
    private Provider<ImageLoader> providesImageLoaderProvider;
    private Provider<ImageLoader> providesImageLoaderProvider2;
    private Provider<ImageUriTransformer> provideImageUriTransformerProvider;
    private Provider<VideoUriTransformer> provideVideoUriTransformerProvider;

    /**
     * The map values are Providers, so a ViewModel is built only when viewModelFactoryProvider is
     * asked for that class. A class with no entry in the map has nothing to build from.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<IdentifierProvider> providesIdentifierProvider;
    private Provider<UiModeHelper> providesUiModeHelperProvider;
    private Provider<UiModeHelper> provideUiModeHelperProvider;
    private Provider<GradientStyleHelper> providesGradientStyleHelperProvider;
    private Provider<GradientStyleHelper> provideGradientStyleHelperProvider;
    private Provider<ColorStyleHelper> providesColorStyleHelperProvider;
    private Provider<ColorStyleHelper> provideColorStyleHelperProvider;
    private Provider<TextStyleHelper> providesTextStyleHelperProvider;
    private Provider<TextStyleHelper> provideTextStyleHelperProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<TypefaceCache> providesTypefaceCacheProvider;
    private Provider<TypefaceCache> provideTypefaceCacheProvider;
    private Provider<FollowManager> provideFollowManagerProvider2;
    /**
     * The MERequestParamsBuilderImpl binding sits beside three RequestParamsBuilder fields.
     * Consumers typed as RequestParamsBuilder go through one of those three, not through this
     * field.
     */
    private Provider<MERequestParamsBuilderImpl> providesMERequestParamsBuilderImplProvider;
    private Provider<RequestParamsBuilder> providesRequestParamsBuilderProvider;
    private Provider<RequestParamsBuilder> provideRequestParamsBuilderProvider;
    private Provider<RequestParamsBuilder> providesRequestParamsBuilderProvider2;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<GoogleRemoteMediaParser> provideAutomotiveParserProvider;
    private Provider<GoogleRemoteMediaParser> provideGoogleRemoteMediaParserProvider;
    private Provider<GoogleRemoteMediaRepository> provideAutomotiveRepositoryProvider;
    private Provider<TheaterRepository> providesTheaterRepositoryProvider;
    private Provider<TheaterRepository> providesTheaterRepositoryProvider2;
    private Provider<TheaterRepository> providesTheaterRepositoryProvider3;
    private Provider<AppRepository> providesAppRepositoryProvider;
    private Provider<AppRepository> providesAppRepositoryProvider2;

    private Provider<OkHttpClient> provideFrameHttpClientProvider;
    private Provider<FrameRegistry> frameRegistryProvider;
    private Provider<FrameInjector> provideFrameInjectorProvider;
    /**
     * Weather and ticker each pair a DataService with a DataUpdater of the same payload type,
     * WeatherInfo or TickerInfo.
     */
    private Provider<DataService<WeatherInfo>> provideWeatherServiceProvider;
    private Provider<DataUpdater<WeatherInfo>> provideWeatherUpdaterProvider;

    private Provider<DataService<TickerInfo>> provideTickerServiceProvider;
    private Provider<DataUpdater<TickerInfo>> provideTickerUpdaterProvider;
    private Provider<FrameViewHolderRegistry> provideFrameViewHolderRegistryProvider;
    private Provider<TheaterScreensLoadConfig> provideTheaterScreensLoadConfigProvider;
    private Provider<BarStyleApplier> provideBarStyleApplierProvider;
    private Provider<TypeRegistry<Background>> backgroundsRegistryProvider;
    private Provider<AnimatorFactory> provideBackgroundChangeAnimatorFactoryProvider;
    private Provider<AnimatorFactory> providesBackgroundChangeAnimatorFactoryProvider;
    private Provider<ScreenBackgroundHelper> provideScreenBackgroundHelperProvider;
    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;
    private Provider<UserManager> provideUserManagerProvider;
    private Provider<UserManager> providesUserManagerProvider;
    private Provider<VersionChecker> provideVersionCheckerProvider;
    private Provider<VersionChecker> providesVersionCheckerProvider;
    private Provider<TheaterErrorHandler> provideTheaterErrorHandlerProvider;
    private Provider<NKPermissionsManager> providePermissionsManagerProvider;
    private Provider<ReelLocationManager> provideLocationManagerProvider;
    /**
     * The weather stack is kept apart from the rest: auth interceptor, HTTP client, Gson, API and
     * repository each have their own fields, separate from the shared network and Gson bindings.
     */
    private Provider<WeatherAuthInterceptor> provideWeatherAuthInterceptorProvider;
    private Provider<OkHttpClient> provideWeatherHttpClientProvider;
    private Provider<Gson> provideWeatherGsonProvider;
    private Provider<WeatherApi> provideWeatherApiProvider;
    private Provider<WeatherRepository> provideWeatherRepositoryProvider;
    /**
     * Three OfflineManager fields exist: providesOfflineManagerProvider,
     * provideOfflineManagerProvider and provideNkOfflineManagerProvider. Each is independent of
     * the others.
     */
    private Provider<OfflineManager> provideOfflineManagerProvider;
    private Provider<OfflineManager> provideNkOfflineManagerProvider;
    private Provider<PaywallManager> providePaywallManagerProvider;
    private Provider<PaywallManager> providesPaywallManagerProvider;
    private Provider<RemoteConfig> provideRemoteConfigProvider;
    private Provider<AuthAPI> providesAuthAPIProvider;
    private Provider<Router> providesRouterProvider2;
    private Provider<FileManager> providesMediaFileManagerProvider;
    private Provider<DownloadsScheduler> providesDownloadsSchedulerProvider;
    private Provider<DownloadsScheduler> provideDownloadsSchedulerProvider;
    private Provider<DownloadsHelper> providesDownloadsHelperProvider;
    private Provider<DownloadsHelper> providesDownloadsHelperProvider2;
    /**
     * Plain SharedPreferences, separate from the RxSharedPreferences binding and from the
     * MEWeatherSharedPreferences binding that follows.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<MEWeatherSharedPreferences> providesMEWeatherSharedPreferencesProvider;
    private Provider<SearchParser> provideSearchResultParserProvider;
    private Provider<SearchParser> provideSearchParserProvider;
    private Provider<SearchRepository> provideSearchRepositoryProvider;
    private Provider<BitmapSaver> provideBitmapSaverProvider;
    private Provider<KillListManager> providesKillListManagerProvider;

    /**
     * The What's New screen has a service, a repository and a view model, each with its own field.
     */
    private Provider<WhatsNewService> provideWhatsNewServiceProvider;
    private Provider<WhatsNewRepository> whatsNewRepositoryProvider;
    private Provider<WhatsNewViewModel> whatsNewViewModelProvider;

    /**
     * The Id5 service, Snowplow service, repository, view model and manager each have their own
     * field.
     */
    private Provider<Id5Service> provideId5ServiceProvider;
    private Provider<SnowplowService> provideSnowplowServiceProvider;
    private Provider<Id5Repository> id5RepositoryProvider;
    private Provider<Id5ViewModel> id5ViewModelProvider;
    private Provider<Id5Manager> id5ManagerProvider;

}
