package com.news.metroreel.di.app;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.di.c3po.C3poModule;
import com.news.metroreel.di.id5.Id5ServiceModule;
import com.news.metroreel.di.id5.Id5ServiceModule_ProvideId5ServiceFactory;
import com.news.metroreel.di.id5.Id5ServiceModule_ProvideSnowplowServiceFactory;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory;
import com.news.metroreel.network.id5.Id5Service;
import com.news.metroreel.network.id5.SnowplowService;
import com.news.metroreel.repositories.Id5Repository;
import com.news.metroreel.repositories.Id5Repository_Factory;
import com.news.metroreel.repositories.WhatsNewRepository_Factory;
import com.news.metroreel.util.ViewModelFactory_Factory;
import com.news.metroreel.util.id5.Id5Manager;
import com.news.metroreel.util.id5.Id5Manager_Factory;
import com.news.metroreel.util.id5.Id5ViewModel;
import com.news.metroreel.util.id5.Id5ViewModel_Factory;
import com.news.metroreel.viewmodel.WhatsNewViewModel;
import com.news.metroreel.viewmodel.WhatsNewViewModel_Factory;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.DataModule;
import com.news.screens.di.app.DataModule_ProvideHttpCacheDirFactory;
import com.news.screens.di.app.DataModule_ProvideHttpCacheFactory;
import com.news.screens.di.app.DataModule_ProvideMemoryCacheFactory;
import com.news.screens.di.app.DataModule_ProvidePersistenceManagerFactory;
import com.news.screens.di.app.DataModule_ProvideStatFsProviderFactory;
import com.news.screens.di.app.DataModule_ProvidesFileCacheDirFactory;
import com.news.screens.di.app.GsonModule;
import com.news.screens.di.app.GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory;
import com.news.screens.di.app.GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory;
import com.news.screens.di.app.GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory;
import com.news.screens.di.app.GsonModule_ProvideColorStringValidatorFactory;
import com.news.screens.di.app.GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory;
import com.news.screens.di.app.GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory;
import com.news.screens.di.app.GsonModule_ProvideGsonFactory;
import com.news.screens.di.app.GsonModule_ProvideVendorExtensionsTypeAdapterFactory;
import com.news.screens.di.app.GsonModule_ProvideVerifyTypeAdapterFactoryFactory;
import com.news.screens.di.app.GsonModule_ProvidesTheaterRuntimeTypeAdapterFactoryFactory;
import com.news.screens.di.app.NetworkModule;
import com.news.screens.di.app.NetworkModule_ProvideDefaultClientFactory;
import com.news.screens.di.app.NetworkModule_ProvideDeviceInfoInterceptorFactory;
import com.news.screens.di.app.NetworkModule_ProvideFrameHttpClientFactory;
import com.news.screens.di.app.NetworkModule_ProvideNetworkFactory;
import com.news.screens.di.app.NetworkModule_ProvideRequestBuilderFactory;
import com.news.screens.di.app.PreferenceModule;
import com.news.screens.di.app.PreferenceModule_ProvideRxSharedPreferencesFactory;
import com.news.screens.di.app.PreferenceModule_ProvideSharedPreferencesFactory;
import com.news.screens.di.app.SKUtilsModule;
import com.news.screens.di.app.SKUtilsModule_ProvidesColorParserFactory;
import com.news.screens.di.app.SKUtilsModule_ProvidesTimeProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideAppParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGsonBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUserManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideFrameViewHolderRegistryFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideImageUriTransformerFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideNetworkReceiverFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideSchedulersProviderFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideTextScaleCyclerFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideTextScaleFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideVideoUriTransformerFactory;
import com.news.screens.di.app.fragment.FragmentsModule;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory_Factory;
import com.news.screens.events.EventBus;
import com.news.screens.events.EventBus_Factory;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.ContentEntry;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.preferences.Preference;
import com.news.screens.preferences.RxSharedPreferences;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestBuilder;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StatFsProvider;
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.repository.typeadapter.VerifyTypeAdapterFactory;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.util.TypeRegistry;
import com.news.screens.util.config.ConfigProvider;
import com.news.weather.WeatherApi;
import com.news.weather.WeatherAuthInterceptor;
import com.news.weather.WeatherRepository;
import com.news.weather.di.WeatherModule;
import com.news.weather.di.WeatherModule_ProvideRetrofitFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherApiFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherAuthInterceptorFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherGsonFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherHttpClientFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherRepositoryFactory;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.di.app.FileModule;
import com.sylavel.newskit.di.app.NKGsonModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideFileParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideTickerServiceFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideWeatherServiceFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideTickerUpdaterFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideWeatherUpdaterFactory;
import com.sylavel.newskit.di.app.UtilsModule;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for the app. Bindings wrapped in DoubleCheck.provider are created once on first
 * get() and reused afterwards; bindings left bare produce a new value on every get(), so their
 * consumers must not rely on sharing one instance.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  private Provider<MEAppConfig> provideAppConfigProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<Preference<Float>> provideTextScaleProvider;

  private Provider<FrameRegistry> frameRegistryProvider;

  private Provider<FrameViewHolderRegistry> provideFrameViewHolderRegistryProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<File> provideHttpCacheDirProvider;

  private Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

  private Provider<OkHttpClient> provideFrameHttpClientProvider;

  private Provider<SKAppConfig> appConfigProvider;

  private Provider<RuntimeTypeAdapterFactory<FrameParams>>
      provideFramesRuntimeTypeAdapterFactoryProvider;

  private Provider<RuntimeTypeAdapterFactory<ContentEntry>>
      provideContentEntryRuntimeTypeAdapterFactoryProvider;

  private Provider<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>>
      provideVendorExtensionsTypeAdapterProvider;

  private Provider<TypeRegistry<Addition>> additionsRegistryProvider;

  private Provider<RuntimeTypeAdapterFactory<Addition>>
      provideAdditionsRuntimeTypeAdapterFactoryProvider;

  private Provider<TypeRegistry<Action>> actionsRegistryProvider;

  private Provider<RuntimeTypeAdapterFactory<Action>>
      provideActionsRuntimeTypeAdapterFactoryProvider;

  private Provider<TypeRegistry<Background>> backgroundsRegistryProvider;

  private Provider<RuntimeTypeAdapterFactory<Background>>
      provideBackgroundsRuntimeTypeAdapterFactoryProvider;

  private Provider<FieldValidator> provideColorStringValidatorProvider;

  private Provider<Map<Class<?>, FieldValidator>> namedMapOfClassOfAndFieldValidatorProvider;

  private Provider<VerifyTypeAdapterFactory> provideVerifyTypeAdapterFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<NetworkReceiver> provideNetworkReceiverProvider;

  private Provider<DataService<TickerInfo>> provideTickerServiceProvider;

  private Provider<DataUpdater<TickerInfo>> provideTickerUpdaterProvider;

  private Provider<DataService<WeatherInfo>> provideWeatherServiceProvider;

  private Provider<TextScaleCycler> provideTextScaleCyclerProvider;

  private Provider<WeatherAuthInterceptor> provideWeatherAuthInterceptorProvider;

  private Provider<OkHttpClient> provideWeatherHttpClientProvider;

  private Provider<Gson> provideWeatherGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<WeatherApi> provideWeatherApiProvider;

  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private Provider<StatFsProvider> provideStatFsProvider;

  private Provider<PersistenceManager> providePersistenceManagerProvider;

  private Provider<ConfigProvider> provideConfigProvider;

  private Provider<Id5Service> provideId5ServiceProvider;

  private Provider<SnowplowService> provideSnowplowServiceProvider;

  private Provider<Id5Repository> id5RepositoryProvider;

  private Provider<Id5ViewModel> id5ViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<Id5Manager> id5ManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<IntentHelper> provideIntentHelperProvider;

  private Provider<MemoryCache> provideMemoryCacheProvider;

  private Provider<OkHttpClient> provideDefaultClientProvider;

  private Provider<Interceptor> provideDeviceInfoInterceptorProvider;

  private Provider<Set<Interceptor>> namedSetOfInterceptorProvider2;

  private Provider<RequestBuilder> provideRequestBuilderProvider;

  private Provider<Network> provideNetworkProvider;

  private Provider<FollowManager> provideFollowManagerProvider;

  private Provider<FileRepository> provideMediaFileRepositoryProvider;

  private Provider<ImageUriTransformer> provideImageUriTransformerProvider;

  private Provider<VideoUriTransformer> provideVideoUriTransformerProvider;

  private Provider<SavedFileParser> provideFileParserProvider;

  private Provider<ConfigProvider> provideConfigProvider2;

  private Provider<AppParser> provideAppParserProvider;

  private Provider<IntentHelper> provideIntentHelperProvider2;

  private Provider<NKAppConfig> appConfigProvider2;

  /**
   * Wires every provider field from the modules and the instances bound at build time. The
   * statements form a dependency order: each factory reads the provider fields it is given at the
   * moment of the call, so a field must be assigned before any statement that passes it on. Moving
   * a line above its inputs would hand a null provider to the factory, and the failure would only
   * show on the first get().
   */
  private void initialize(final FragmentsModule fragmentsModuleParam, final GsonModule gsonModuleParam, final DataModule dataModuleParam, final NetworkModule networkModuleParam, final PreferenceModule preferenceModuleParam, final SKUtilsModule sKUtilsModuleParam, final ScreenKitDynamicProviderModule screenKitDynamicProviderModuleParam, final NKGsonModule nKGsonModuleParam, final FileModule fileModuleParam, final UtilsModule utilsModuleParam, final NewsKitFragmentsModule newsKitFragmentsModuleParam, final NewsKitDynamicProviderModule newsKitDynamicProviderModuleParam, final C3poModule c3poModuleParam, final WeatherModule weatherModuleParam, final Id5ServiceModule id5ServiceModuleParam, final WhatsNewServiceApiModule whatsNewServiceApiModuleParam, final Application applicationParam, final SKAppConfig appConfigParam, final FrameRegistry frameRegistryParam, final TypeRegistry<Theater<?, ?>> theaterRegistryParam, final TypeRegistry<Addition> additionsRegistryParam, final TypeRegistry<Action> actionsRegistryParam, final TypeRegistry<Background> backgroundsRegistryParam, final Class<? extends VendorExtensions> vendorExtensionsTypeParam, final NKAppConfig appConfigParam2) {
    // The single EventBus for the graph; the bookmark manager below receives this same provider.
    this.eventBusProvider = DoubleCheck.provider(EventBus_Factory.create());
    // applicationProvider is assigned inside this argument list, so this line must stay ahead of
    // everything that reads it: the cache dir, network receiver, auth API, view models and the
    // rest.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModuleParam, applicationProvider = InstanceFactory.create(applicationParam)));
    // Wraps the shared-preferences singleton above. Both are memoized, so all Rx preferences read
    // and write the same underlying store.
    this.provideRxSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideRxSharedPreferencesFactory.create(preferenceModuleParam, provideSharedPreferencesProvider));
    this.provideSchedulersProvider = DoubleCheck.provider(ScreenKitModule_ProvideSchedulersProviderFactory.create());
    // Text scale is stored as a Preference<Float> backed by the Rx preferences. The cycler at 340
    // is built on this same memoized preference, so a change made through the cycler is what later
    // readers of the preference see.
    this.provideTextScaleProvider = DoubleCheck.provider(ScreenKitModule_ProvideTextScaleFactory.create(provideRxSharedPreferencesProvider));
    // The frame registry passed in at build time is exposed as-is. The frame view-holder registry
    // and the frames type adapter both read this one instance.
    this.frameRegistryProvider = InstanceFactory.create(frameRegistryParam);
    this.provideFrameViewHolderRegistryProvider = DoubleCheck.provider(ScreenKitModule_ProvideFrameViewHolderRegistryFactory.create(frameRegistryProvider));
    // The HTTP cache directory must exist as a provider before both the OkHttp cache below and the
    // file cache dir at 350, which is derived from it.
    this.provideHttpCacheDirProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheDirFactory.create(dataModuleParam, applicationProvider));
    this.provideHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheFactory.create(dataModuleParam, provideHttpCacheDirProvider));
    // First interceptor set: one individual provider and no collection providers, hence builder(1,
    // 0). It is used both by the frame client and as the last argument of the default client at
    // 386.
    this.namedSetOfInterceptorProvider = SetFactory.<Interceptor>builder(1, 0).addProvider(ApplicationModule_ProvideAppVersionInterceptorFactory.create()).build();
    // The frame client shares the memoized HTTP cache with the default client at 386, so both
    // clients use one Cache instance.
    this.provideFrameHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideFrameHttpClientFactory.create(networkModuleParam, provideHttpCacheProvider, namedSetOfInterceptorProvider));
    this.provideImageUriTransformerProvider = DoubleCheck.provider(ScreenKitModule_ProvideImageUriTransformerFactory.create());
    this.appConfigProvider = InstanceFactory.create(appConfigParam);
    // Unscoped. The GsonBuilder is only requested when the Gson singleton at 334 is first built,
    // so in practice it is used once for that Gson.
    this.providesGsonBuilderProvider = ScreenKitDynamicProviderModule_ProvidesGsonBuilderFactory.create(screenKitDynamicProviderModuleParam);
    this.provideFramesRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, frameRegistryProvider);
    this.provideContentEntryRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam);
    // The VendorExtensions subclass chosen at build time; the adapter below deserializes vendor
    // extensions as that concrete type.
    this.vendorExtensionsTypeProvider = InstanceFactory.create(vendorExtensionsTypeParam);
    this.provideVendorExtensionsTypeAdapterProvider = GsonModule_ProvideVendorExtensionsTypeAdapterFactory.create(gsonModuleParam, vendorExtensionsTypeProvider);
    // Each registry passed in at build time (theaters, additions, actions, backgrounds) is bound
    // as an instance. It is then turned into a runtime type adapter factory that maps a JSON type
    // tag to a registered class.
    this.theaterRegistryProvider = InstanceFactory.create(theaterRegistryParam);
    this.providesTheaterRuntimeTypeAdapterFactoryProvider = GsonModule_ProvidesTheaterRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, theaterRegistryProvider);
    this.additionsRegistryProvider = InstanceFactory.create(additionsRegistryParam);
    this.provideAdditionsRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, additionsRegistryProvider);
    this.actionsRegistryProvider = InstanceFactory.create(actionsRegistryParam);
    this.provideActionsRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, actionsRegistryProvider);
    this.backgroundsRegistryProvider = InstanceFactory.create(backgroundsRegistryParam);
    this.provideBackgroundsRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, backgroundsRegistryProvider);
    this.providesColorParserProvider = SKUtilsModule_ProvidesColorParserFactory.create(sKUtilsModuleParam);
    this.provideColorStringValidatorProvider = GsonModule_ProvideColorStringValidatorFactory.create(gsonModuleParam, providesColorParserProvider);
    // Maps the ColorString annotation to its validator. builder(1) sizes the map for that one
    // entry; adding another annotation-validator pair means raising this count along with the put.
    this.namedMapOfClassOfAndFieldValidatorProvider = MapFactory.<Class<?>, FieldValidator>builder(1).put(ColorString.class, provideColorStringValidatorProvider).build();
    // The verify adapter checks annotated fields using the map above. A field annotated with a
    // class that has no entry in the map gets no validator.
    this.provideVerifyTypeAdapterFactoryProvider = GsonModule_ProvideVerifyTypeAdapterFactoryFactory.create(gsonModuleParam, namedMapOfClassOfAndFieldValidatorProvider);
    // The app-wide Gson combines every type adapter factory built above. It is memoized, so the
    // adapter factories are only pulled once, the first time Gson is requested. The bookmark
    // manager and both app parsers share this instance; the weather stack uses its own Gson from
    // 344.
    this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam, appConfigProvider, providesGsonBuilderProvider, provideFramesRuntimeTypeAdapterFactoryProvider, provideContentEntryRuntimeTypeAdapterFactoryProvider, provideVendorExtensionsTypeAdapterProvider, providesTheaterRuntimeTypeAdapterFactoryProvider, provideAdditionsRuntimeTypeAdapterFactoryProvider, provideActionsRuntimeTypeAdapterFactoryProvider, provideBackgroundsRuntimeTypeAdapterFactoryProvider, provideVerifyTypeAdapterFactoryProvider));
    this.provideNetworkReceiverProvider = DoubleCheck.provider(ScreenKitModule_ProvideNetworkReceiverFactory.create(applicationProvider));
    this.provideTickerServiceProvider = NewsKitDynamicProviderModule_ProvideTickerServiceFactory.create(newsKitDynamicProviderModuleParam);
    // The ticker updater is a singleton built over an unscoped ticker service. It holds whatever
    // service instance it received when it was first created.
    this.provideTickerUpdaterProvider = DoubleCheck.provider(NewsKitModule_ProvideTickerUpdaterFactory.create(provideTickerServiceProvider, provideSchedulersProvider));
    this.provideWeatherServiceProvider = NewsKitDynamicProviderModule_ProvideWeatherServiceFactory.create(newsKitDynamicProviderModuleParam);
    // Same pattern as the ticker: one weather updater over the dynamic weather service, scheduled
    // through the shared SchedulersProvider.
    this.provideWeatherUpdaterProvider = DoubleCheck.provider(NewsKitModule_ProvideWeatherUpdaterFactory.create(provideWeatherServiceProvider, provideSchedulersProvider));
    this.provideTextScaleCyclerProvider = DoubleCheck.provider(ScreenKitModule_ProvideTextScaleCyclerFactory.create(provideTextScaleProvider));
    this.providesAuthAPIProvider = DoubleCheck.provider(ApplicationModule_ProvidesAuthAPIFactory.create(applicationProvider));
    this.provideWeatherAuthInterceptorProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherAuthInterceptorFactory.create(weatherModuleParam));
    // The weather client is built from SKAppConfig plus its own auth interceptor. It shares
    // neither the HTTP cache nor the interceptor sets used by the app clients.
    this.provideWeatherHttpClientProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherHttpClientFactory.create(weatherModuleParam, appConfigProvider, provideWeatherAuthInterceptorProvider));
    this.provideWeatherGsonProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherGsonFactory.create(weatherModuleParam));
    // The weather Retrofit instance combines the weather client and the weather Gson. The API and
    // the repository below are each created once on top of it.
    this.provideRetrofitProvider = DoubleCheck.provider(WeatherModule_ProvideRetrofitFactory.create(weatherModuleParam, provideWeatherHttpClientProvider, provideWeatherGsonProvider));
    this.provideWeatherApiProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherApiFactory.create(weatherModuleParam, provideRetrofitProvider));
    this.provideWeatherRepositoryProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherRepositoryFactory.create(weatherModuleParam, provideWeatherApiProvider));
    this.providesMEWeatherSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesMEWeatherSharedPreferencesFactory.create(applicationProvider));
    this.providesStorageProvider = ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory.create(screenKitDynamicProviderModuleParam);
    // The file cache directory is derived from the HTTP cache directory provider, so both follow
    // the same base location.
    this.providesFileCacheDirProvider = DoubleCheck.provider(DataModule_ProvidesFileCacheDirFactory.create(dataModuleParam, provideHttpCacheDirProvider));
    this.provideStatFsProvider = DoubleCheck.provider(DataModule_ProvideStatFsProviderFactory.create(dataModuleParam));
    this.providesDomainKeyProvider = ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory.create(screenKitDynamicProviderModuleParam);
    // The persistence manager is memoized, but its storage provider and domain key provider are
    // unscoped. They are read only when this singleton is first constructed.
    this.providePersistenceManagerProvider = DoubleCheck.provider(DataModule_ProvidePersistenceManagerFactory.create(dataModuleParam, providesStorageProvider, providesFileCacheDirProvider, provideStatFsProvider, providesDomainKeyProvider));
    // Unscoped config provider from the dynamic module. Several singletons below receive it; each
    // of them keeps the value it gets on first construction.
    this.provideConfigProvider = ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.create(screenKitDynamicProviderModuleParam);
    this.providesMERequestParamsBuilderImplProvider = DoubleCheck.provider(ApplicationModule_ProvidesMERequestParamsBuilderImplFactory.create(appConfigProvider, provideConfigProvider));
    this.providesUserManagerProvider = ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.create(screenKitDynamicProviderModuleParam);
    // The NKAppConfig passed in at build time. It is distinct from appConfigProvider (SKAppConfig)
    // and from provideAppConfigProvider (MEAppConfig, read from the Application at 359).
    this.appConfigProvider2 = InstanceFactory.create(appConfigParam2);
    this.providesBookmarkManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesBookmarkManagerFactory.create(applicationProvider, provideGsonProvider, providesUserManagerProvider, appConfigProvider2, eventBusProvider));
    // MEAppConfig is produced from the Application rather than bound as an instance. The Id5,
    // Snowplow and WhatsNew services are configured from it.
    this.provideAppConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideAppConfigFactory.create(applicationProvider));
    this.provideId5ServiceProvider = DoubleCheck.provider(Id5ServiceModule_ProvideId5ServiceFactory.create(id5ServiceModuleParam, provideAppConfigProvider));
    this.provideSnowplowServiceProvider = DoubleCheck.provider(Id5ServiceModule_ProvideSnowplowServiceFactory.create(id5ServiceModuleParam, provideAppConfigProvider));
    // Unscoped: every Id5ViewModel created through the view-model map gets a fresh repository. The
    // two services underneath it are singletons, though.
    this.id5RepositoryProvider = Id5Repository_Factory.create(provideId5ServiceProvider, provideSnowplowServiceProvider);
    this.id5ViewModelProvider = Id5ViewModel_Factory.create(applicationProvider, id5RepositoryProvider);
    this.provideWhatsNewServiceProvider = WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory.create(whatsNewServiceApiModuleParam, provideAppConfigProvider);
    this.whatsNewRepositoryProvider = WhatsNewRepository_Factory.create(provideWhatsNewServiceProvider);
    this.whatsNewViewModelProvider = WhatsNewViewModel_Factory.create(applicationProvider, whatsNewRepositoryProvider);
    // The map holds providers, not view models, so each lookup creates a new view model. The raw
    // Provider casts are needed because a Provider<Id5ViewModel> is not a Provider<ViewModel>
    // under Java generics. builder(2) matches the two put calls, so adding a view model means
    // raising the count too.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(Id5ViewModel.class, ((Provider) id5ViewModelProvider)).put(WhatsNewViewModel.class, ((Provider) whatsNewViewModelProvider)).build();
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Id5Manager reaches Id5ViewModel only through the memoized view-model factory, not through
    // the repository directly.
    this.id5ManagerProvider = DoubleCheck.provider(Id5Manager_Factory.create(viewModelFactoryProvider));
    // This is the dynamic-module theater repository, which is the one the kill-list manager at 372
    // receives. The ApplicationModule theater repository built at 392 is a separate binding.
    this.providesTheaterRepositoryProvider = ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.create(screenKitDynamicProviderModuleParam);
    this.providesRequestParamsBuilderProvider = ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.create(screenKitDynamicProviderModuleParam);
    this.providesKillListManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesKillListManagerFactory.create(providesBookmarkManagerProvider, providesTheaterRepositoryProvider, providesRequestParamsBuilderProvider, provideSchedulersProvider));
    this.theaterActivityViewModelFactoryProvider = DoubleCheck.provider(TheaterActivityViewModelFactory_Factory.create());
    this.providesTimeProvider = SKUtilsModule_ProvidesTimeProviderFactory.create(sKUtilsModuleParam);
    this.providesAppParserProvider = ApplicationModule_ProvidesAppParserFactory.create(provideGsonProvider);
    // Built from the same inputs as the ME request params builder at 355, but memoized separately,
    // so the two are different instances.
    this.providesRequestParamsBuilderProvider2 = DoubleCheck.provider(ApplicationModule_ProvidesRequestParamsBuilderFactory.create(appConfigProvider, provideConfigProvider));
    this.providesColorStyleHelperProvider = ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.create(screenKitDynamicProviderModuleParam);
    this.providesTypefaceCacheProvider = ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory.create(screenKitDynamicProviderModuleParam);
    this.providesVersionCheckerProvider = ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.create(screenKitDynamicProviderModuleParam);
    this.providesIntentHelperProvider = ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.create(screenKitDynamicProviderModuleParam);
    this.providesTextStyleHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesTextStyleHelperFactory.create(providesColorStyleHelperProvider, providesTypefaceCacheProvider, providesVersionCheckerProvider, providesIntentHelperProvider));
    // The memory cache reads SKAppConfig and the unscoped time provider. The theater repository
    // and the media file repository both share this one cache.
    this.provideMemoryCacheProvider = DoubleCheck.provider(DataModule_ProvideMemoryCacheFactory.create(dataModuleParam, appConfigProvider, providesTimeProvider));
    this.providesCertificatePinnerProvider = ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory.create(screenKitDynamicProviderModuleParam);
    this.provideDeviceInfoInterceptorProvider = NetworkModule_ProvideDeviceInfoInterceptorFactory.create(networkModuleParam, applicationProvider);
    // Second interceptor set: two individual providers (access token and device info) and no
    // collection providers, hence builder(2, 0).
    this.namedSetOfInterceptorProvider2 = SetFactory.<Interceptor>builder(2, 0).addProvider(ApplicationModule_ProvideAccessTokenInterceptorFactory.create()).addProvider(provideDeviceInfoInterceptorProvider).build();
    // The default client receives both interceptor sets and the HTTP cache shared with the frame
    // client. Set order here follows the factory's parameter order, so the two sets must not be
    // swapped.
    this.provideDefaultClientProvider = DoubleCheck.provider(NetworkModule_ProvideDefaultClientFactory.create(networkModuleParam, provideHttpCacheProvider, appConfigProvider, providesCertificatePinnerProvider, namedSetOfInterceptorProvider2, namedSetOfInterceptorProvider));
    this.provideRequestBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideRequestBuilderFactory.create(networkModuleParam));
    // Network wraps the default client. The theater repository at 392 and the media file
    // repository at 398 both use this one Network instance.
    this.provideNetworkProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkFactory.create(networkModuleParam, provideDefaultClientProvider, provideRequestBuilderProvider));
    this.providesTheaterParserProvider = ScreenKitDynamicProviderModule_ProvidesTheaterParserFactory.create(screenKitDynamicProviderModuleParam);
    this.provideFollowManagerProvider = ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.create(screenKitDynamicProviderModuleParam);
    this.providesAppRepositoryProvider = ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.create(screenKitDynamicProviderModuleParam);
    // The ApplicationModule theater repository receives the dynamic theater repository's request
    // params builder from 371, not either of the memoized ones at 355 or 376.
    this.providesTheaterRepositoryProvider2 = DoubleCheck.provider(ApplicationModule_ProvidesTheaterRepositoryFactory.create(appConfigProvider, provideMemoryCacheProvider, provideNetworkProvider, providesTheaterParserProvider, providePersistenceManagerProvider, providesTimeProvider, provideConfigProvider, provideFollowManagerProvider, providesAppRepositoryProvider, providesRequestParamsBuilderProvider));
    // The router is built from the dynamic IntentHelper at 380, not from the ApplicationModule
    // IntentHelper at 395.
    this.provideRouterProvider = DoubleCheck.provider(ApplicationModule_ProvideRouterFactory.create(providesIntentHelperProvider));
    this.provideVideoUriTransformerProvider = DoubleCheck.provider(ScreenKitModule_ProvideVideoUriTransformerFactory.create());
    // The ApplicationModule IntentHelper depends on the memoized video URI transformer, so that
    // transformer must be assigned first.
    this.provideIntentHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentHelperFactory.create(applicationProvider, provideVideoUriTransformerProvider));
    this.providesImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesImageLoaderFactory.create(provideImageUriTransformerProvider));
    this.provideFileParserProvider = NewsKitDynamicProviderModule_ProvideFileParserFactory.create(newsKitDynamicProviderModuleParam);
    // The media file repository reads NKAppConfig where the theater repository reads SKAppConfig.
    // Otherwise it shares the memory cache, network, persistence manager, time provider and config
    // provider with it.
    this.provideMediaFileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMediaFileRepositoryFactory.create(appConfigProvider2, provideMemoryCacheProvider, provideNetworkProvider, provideFileParserProvider, providePersistenceManagerProvider, providesTimeProvider, provideConfigProvider));
    // This config provider and the app parser, router and intent helper below come from the
    // defaults module. Each is memoized on its own and never shares an instance with the
    // like-named bindings above.
    this.provideConfigProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory.create());
    this.provideAppParserProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideAppParserFactory.create(provideGsonProvider));
    this.providesRouterProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory.create());
    this.provideIntentHelperProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory.create());
  }

}
