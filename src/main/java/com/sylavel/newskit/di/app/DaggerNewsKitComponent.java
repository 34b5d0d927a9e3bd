/*
 * Builds the app-wide object graph from a Builder: _build rejects missing inputs, the constructor
 * copies them into fields, initialize creates the shared providers in dependency order, and
 * createDynamicProvider fills a NewsKitDynamicProvider with default bindings. Singletons are
 * DoubleCheck providers created on first get() and reused by every inject method. Replaceable
 * bindings are fetched at each injection through the static methods of the ScreenKit and NewsKit
 * dynamic provider module factories. The theater and screen subcomponents keep no graph of their
 * own and read the outer component's fields. A few objects are cached lazily in synchronized
 * methods; TextScale and Network are new on each call.
 */
package com.sylavel.newskit.di.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.news.screens.preferences.Preference;
import com.news.screens.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.screens.SKAppConfig;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.di.app.DataModule;
import com.news.screens.di.app.DataModule_ProvideHttpCacheDirFactory;
import com.news.screens.di.app.DataModule_ProvideHttpCacheFactory;
import com.news.screens.di.app.DataModule_ProvideMemoryCacheFactory;
import com.news.screens.di.app.DataModule_ProvidePersistenceManagerFactory;
import com.news.screens.di.app.DataModule_ProvideRepositoryCacheDirFactory;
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
import com.news.screens.di.app.NetworkModule_ProvideFrameHttpClientFactory;
import com.news.screens.di.app.NetworkModule_ProvideNetworkFactory;
import com.news.screens.di.app.NetworkModule_ProvideRequestBuilderFactory;
import com.news.screens.di.app.PreferenceModule;
import com.news.screens.di.app.PreferenceModule_ProvideRxSharedPreferencesFactory;
import com.news.screens.di.app.PreferenceModule_ProvideSharedPreferencesFactory;
import com.news.screens.di.app.SKUtilsModule;
import com.news.screens.di.app.SKUtilsModule_ProvidesColorParserFactory;
import com.news.screens.di.app.SKUtilsModule_ProvidesTimeProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProvider;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideAppParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory;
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
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGsonBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUserManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideWebViewClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProvider_MembersInjector;
import com.news.screens.di.app.ScreenKitModule_ProvideFrameViewHolderRegistryFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideImageUriTransformerFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideNetworkReceiverFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideSchedulersProviderFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideTextScaleFactory;
import com.news.screens.di.app.ScreenKitModule_ProvideVideoUriTransformerFactory;
import com.news.screens.di.screen.ScreenKitScreenDynamicProviderModule;
import com.news.screens.di.theater.ScreenKitTheaterDynamicProviderModule;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory_Factory;
import com.news.screens.di.app.ScreenKitModule_ProvideTextScaleCyclerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.BaseContainerView_Injected_MembersInjector;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.theater.TheaterActivity2;
import com.news.screens.ui.theater.TheaterActivity2_Injected_MembersInjector;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected_MembersInjector;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProviderModule;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider_Factory;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProviderModule;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider_Factory;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;
import com.news.screens.events.EventBus;
import com.news.screens.events.EventBus_Factory;
import com.news.screens.frames.FrameInjected;
import com.news.screens.frames.FrameInjected_MembersInjector;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderInjected;
import com.news.screens.frames.FrameViewHolderInjected_MembersInjector;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.screens.ui.container.ContainerInjected;
import com.news.screens.ui.container.ContainerInjected_MembersInjector;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.container.FrameAdapter_Injected_MembersInjector;
import com.news.screens.ui.misc.TextView;
import com.news.screens.ui.misc.TextView_MembersInjector;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.ui.tools.TextScale_MembersInjector;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.ui.transform.DataTransforms_MembersInjector;
import com.news.screens.ui.web.WebViewActivity;
import com.news.screens.ui.web.WebViewActivity_MembersInjector;
import com.news.screens.util.TypeRegistry;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.NewsKitApplication_MembersInjector;
import com.sylavel.newskit.downloads.provider.WorkerProvider;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl_MembersInjector;
import com.sylavel.newskit.frame.BannerFrame;
import com.sylavel.newskit.frame.BannerFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.BaseArticleFrame;
import com.sylavel.newskit.frame.BaseArticleFrame_ArticleFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.BookmarkedArticleFrame;
import com.sylavel.newskit.frame.EmptyBookmarkFrame;
import com.sylavel.newskit.frame.ExpandableFrame;
import com.sylavel.newskit.frame.ExpandableFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.FollowFrame;
import com.sylavel.newskit.frame.InstagramFrame;
import com.sylavel.newskit.frame.LocationFrame;
import com.sylavel.newskit.frame.LocationFrame_LocationFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.RadioListFrame;
import com.sylavel.newskit.frame.RadioListFrame_RadioListInjected_MembersInjector;
import com.sylavel.newskit.frame.ScreenFrame;
import com.sylavel.newskit.frame.ScreenFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.ScrollingGalleryFrame;
import com.sylavel.newskit.frame.ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.ShareQuoteFrame;
import com.sylavel.newskit.frame.ShareQuoteFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.TickerListFrame;
import com.sylavel.newskit.frame.TwitterFrame;
import com.sylavel.newskit.frame.TwitterFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.VimeoFrame;
import com.sylavel.newskit.frame.WeatherFrame;
import com.sylavel.newskit.frame.WebViewFrame;
import com.sylavel.newskit.frame.WebViewFrame_Injected_MembersInjector;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.ArticleShareContent_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.ArticleScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.CollectionScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView_Injected_MembersInjector;

import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.BookmarkScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity_Injected_MembersInjector;
import com.sylavel.newskit.ui.DeepLinkActivity;
import com.sylavel.newskit.ui.DeepLinkActivity_MembersInjector;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_MembersInjector;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import java.io.File;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterErrorHandlerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPersistenceScreenManagerFactory;
import com.news.screens.di.app.fragment.FragmentsModule;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesSimpleScreenViewModelEntryFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory;
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment_Injected_MembersInjector;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment_Injected_MembersInjector;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory;
import java.util.LinkedHashSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The NewsKit component as Dagger builds it for {@code NewsKitComponent.DefaultBuilder}: ScreenKit's
 * graph and NewsKit's, with no app module of its own. An app with its own component (ME's
 * ApplicationComponent) has its own generated class; this one is what
 * {@code NewsKitApplication.initializeNewsKitApp(appConfig)} builds.
 *
 * <p>Bindings an app may replace reach the graph through the dynamic provider modules: each
 * consumer asks the module, the module asks the component's NewsKitDynamicProvider, and that
 * provider hands out the defaults wired below.
 */
public final class DaggerNewsKitComponent extends NewsKitComponent {

  /**
   * Kept beside its InstanceFactory provider because network() passes it straight to each new
   * Network it creates.
   */
  private final Application application;

  /**
   * Injected directly, without a provider, into theater activities, container views, frames, text
   * views and fragments as their SKAppConfig.
   */
  private final SKAppConfig appConfig;

  /**
   * The NewsKit config, injected directly into NewsKit activities, views, widgets and the
   * application. It is also wrapped in nkAppConfigProvider for the factories built in
   * createDynamicProvider.
   */
  private final NKAppConfig nkAppConfig;

  /**
   * Every replaceable ScreenKit binding is fetched through this module at injection time. It must
   * hold its value before initialize runs, since createDynamicProvider hands it to many factories.
   */
  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

  /**
   * The NewsKit counterpart: bookmark, repository, location, search and download bindings are read
   * through it, both in the inject methods and inside the factories of createDynamicProvider.
   */
  private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

  /**
   * Created with the component and used for every media, work-scheduling and download binding,
   * both in createDynamicProvider and in setOfWorkerProvider.
   */
  private final FileModule fileModule = new FileModule();

  /**
   * Shared by both view model entry sets, so ScreenKit's fragment entries and view model factory
   * providers all come from one module instance.
   */
  private final FragmentsModule fragmentsModule = new FragmentsModule();

  /**
   * One NewsKit fragments module per component; it supplies the NewsKit theater entry and the
   * collection and article screen entries.
   */
  private final NewsKitFragmentsModule newsKitFragmentsModule = new NewsKitFragmentsModule();

  /**
   * Wraps the builder's Application; the preference, cache-directory, network-receiver, location,
   * work manager and NewsKit factories read it through this provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Returns the builder's SKAppConfig on every get(); the HTTP client, Gson, memory cache and
   * ScreenKit repositories are configured from it.
   */
  private Provider<SKAppConfig> appConfigProvider;

  /**
   * Returns the builder's NKAppConfig; the NewsKit repositories, offline manager, managers and the
   * ad type adapter factory read it through this provider.
   */
  private Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * Holds the builder's FrameRegistry. The frames type adapter, the view holder registry and
   * DataTransforms all receive this same registry.
   */
  private Provider<FrameRegistry> frameRegistryProvider;

  /**
   * One EventBus for the whole component: DoubleCheck creates it on first get() and returns that
   * instance afterwards. Frames, activities, managers and the analytics default therefore post to
   * and listen on the same bus.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * One SharedPreferences instance, shared by the Rx wrapper, the offline manager, app rating and
   * the radio list frame.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Rx view of the same preferences; the text scale preference and the downloads helper are read
   * through it.
   */
  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  /**
   * One schedulers provider, handed to activities, views, frames and both cached data updaters.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  /**
   * The stored text-scale preference. Every TextScale and the one TextScaleCycler read this same
   * Preference object.
   */
  private Provider<Preference<Float>> provideTextScaleProvider;

  /**
   * Built once from the FrameRegistry; frame adapters and expandable frame view holders create
   * view holders through it.
   */
  private Provider<FrameViewHolderRegistry> provideFrameViewHolderRegistryProvider;

  /**
   * The HTTP cache directory. It is the parent input for the cache, the file cache directory and
   * the Vimeo view holders' cache directory.
   */
  private Provider<File> provideHttpCacheDirProvider;

  /**
   * The OkHttp cache shared by both clients below, so frame requests and screen requests fill one
   * cache.
   */
  private Provider<Cache> provideHttpCacheProvider;

  /**
   * An empty interceptor set. It is passed twice to the default client, so that client also gets
   * no interceptors.
   */
  private Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * Client for frames, handed to FrameInjected. It is built from the cache and interceptors only,
   * without the certificate pinner the default client takes.
   */
  private Provider<OkHttpClient> provideFrameHttpClientProvider;

  /**
   * Client under Network, built with the app config and the certificate pinner the ScreenKit
   * module returns.
   */
  private Provider<OkHttpClient> provideDefaultClientProvider;

  /**
   * One Network over the default client. The app, theater and NewsKit repositories and the Twitter
   * network all share it.
   */
  private Provider<Network> provideNetworkProvider;

  /**
   * The single Gson that every parser default in createDynamicProvider reads. It is built once, on
   * its first get(), from the type adapter factories given in initialize.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * One receiver over the application, shared by the application object, container views and the
   * NewsKit offline manager.
   */
  private Provider<NetworkReceiver> provideNetworkReceiverProvider;

  /**
   * File cache directory used only by the screens' persistence manager.
   */
  private Provider<File> providesFileCacheDirProvider;

  /**
   * Storage for screen data. Media downloads get their own persistence manager instead, built in
   * createDynamicProvider.
   */
  private Provider<com.news.screens.repository.persistence.PersistenceManager> providePersistenceManagerProvider;

  /**
   * One memory cache shared by every ScreenKit and NewsKit repository, including the media file
   * repository.
   */
  private Provider<com.news.screens.repository.cache.MemoryCache> provideMemoryCacheProvider;

  /**
   * Unscoped: every get() runs the time-provider factory again, unlike the DoubleCheck fields
   * around it.
   */
  private Provider<com.news.screens.util.time.TimeProvider> providesTimeProvider;

  /**
   * One transformer, used by the image loader default, frames and gallery activities.
   */
  private Provider<com.news.screens.transformer.ImageUriTransformer> provideImageUriTransformerProvider;

  /**
   * One transformer; only the NewsKit intent helper receives it.
   */
  private Provider<com.news.screens.transformer.VideoUriTransformer> provideVideoUriTransformerProvider;

  /**
   * Assigned as the last step of initialize; dynamicProvider() returns it.
   */
  private NewsKitDynamicProvider dynamicProvider;

  /**
   * Private: instances come only from Builder._build, after its null checks.
   */
  private DaggerNewsKitComponent(Builder builder) {
    this.application = builder.application;
    this.appConfig = builder.appConfig;
    this.nkAppConfig = builder.nkAppConfig;
    // Both modules are copied before initialize, because createDynamicProvider reads these fields
    // rather than the builder. With the order reversed, every factory there would receive a null
    // module.
    this.screenKitDynamicProviderModule = builder.screenKitDynamicProviderModule;
    this.newsKitDynamicProviderModule = builder.newsKitDynamicProviderModule;
    // Runs last in the constructor, so every field above is already set when providers start
    // capturing them.
    initialize(builder);
  }

  /**
   * A new Builder on each call; nothing is shared between builders or between the components they
   * build.
   */
  public static NewsKitComponent.DefaultBuilder builder() {
    return new Builder();
  }

  /**
   * The graph's own singletons, in dependency order: a factory reads the providers it is given
   * when it is created, so each field is assigned before the first line that passes it on.
   */
  private void initialize(Builder builder) {
    // These modules live only in this method; the factories keep references to them, so no field
    // is needed. dataModule is also passed to createDynamicProvider, so the repository cache
    // directory and StatFs providers use this same instance.
    PreferenceModule preferenceModule = new PreferenceModule();
    DataModule dataModule = new DataModule();
    NetworkModule networkModule = new NetworkModule();
    GsonModule gsonModule = new GsonModule();
    SKUtilsModule skUtilsModule = new SKUtilsModule();
    // InstanceFactory returns the given object on every get(); _build has already rejected null
    // for all four of these.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.appConfigProvider = InstanceFactory.create(builder.appConfig);
    this.nkAppConfigProvider = InstanceFactory.create(builder.nkAppConfig);
    this.frameRegistryProvider = InstanceFactory.create(builder.frameRegistry);
    // EventBus_Factory needs no inputs, so it can come first. Each later line depends only on
    // providers assigned above it in this method.
    this.eventBusProvider = DoubleCheck.provider(EventBus_Factory.create());
    // Shared preferences come before the Rx wrapper on the next line, which captures this provider
    // when its factory is created.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModule, applicationProvider));
    this.provideRxSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideRxSharedPreferencesFactory.create(preferenceModule, provideSharedPreferencesProvider));
    // The schedulers provider needs no inputs; the activities, frames, container views and the
    // cached data updaters call get() on it and receive one instance.
    this.provideSchedulersProvider = DoubleCheck.provider(ScreenKitModule_ProvideSchedulersProviderFactory.create());
    // The text scale preference is read from the Rx preferences, so it must follow them;
    // textScale() and textScaleCycler() both call get() on it later.
    this.provideTextScaleProvider = DoubleCheck.provider(ScreenKitModule_ProvideTextScaleFactory.create(provideRxSharedPreferencesProvider));
    // The view holder registry is derived from the builder's FrameRegistry. FrameAdapter and
    // ExpandableFrame view holders receive this one instance.
    this.provideFrameViewHolderRegistryProvider = DoubleCheck.provider(ScreenKitModule_ProvideFrameViewHolderRegistryFactory.create(frameRegistryProvider));
    // Cache directory first, then the cache built in it. The file cache directory and the Vimeo
    // view holders also read this directory provider.
    this.provideHttpCacheDirProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheDirFactory.create(dataModule, applicationProvider));
    this.provideHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheFactory.create(dataModule, provideHttpCacheDirProvider));
    // No app module adds interceptors, so both interceptor sets are empty.
    this.interceptorsProvider = InstanceFactory.create(Collections.<Interceptor>emptySet());
    // The frame client and the default client share one Cache instance because both factories
    // receive the same DoubleCheck provider.
    this.provideFrameHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideFrameHttpClientFactory.create(networkModule, provideHttpCacheProvider, interceptorsProvider));
    // The certificate pinner is asked of the ScreenKit module, so a pinner that module returns
    // reaches the default client. The same interceptor provider fills both interceptor parameters.
    this.provideDefaultClientProvider = DoubleCheck.provider(NetworkModule_ProvideDefaultClientFactory.create(networkModule, provideHttpCacheProvider, appConfigProvider,
        ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory.create(screenKitDynamicProviderModule), interceptorsProvider, interceptorsProvider));
    // The request builder factory has no DoubleCheck, but the Network built on it is a singleton.
    // The builder is therefore requested only when that single Network is first created.
    this.provideNetworkProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkFactory.create(networkModule, provideDefaultClientProvider,
        NetworkModule_ProvideRequestBuilderFactory.create(networkModule)));
    // Both URI transformers need no inputs and are singletons. The image one feeds the image
    // loader default below and several inject methods.
    this.provideImageUriTransformerProvider = DoubleCheck.provider(ScreenKitModule_ProvideImageUriTransformerFactory.create());
    this.provideVideoUriTransformerProvider = DoubleCheck.provider(ScreenKitModule_ProvideVideoUriTransformerFactory.create());
    // One validator, keyed by ColorString and built on a color parser. The verify type adapter
    // factory receives this map, and the builder size of 1 matches the single put.
    Provider<Map<Class<?>, FieldValidator>> validatorsProvider = MapFactory.<Class<?>, FieldValidator>builder(1)
        .put(ColorString.class, GsonModule_ProvideColorStringValidatorFactory.create(gsonModule, SKUtilsModule_ProvidesColorParserFactory.create(skUtilsModule)))
        .build();
    // Gson is built once from the app config, the GsonBuilder the ScreenKit module returns, and
    // runtime type adapter factories for frames, content entries, vendor extensions, theaters,
    // additions, actions and backgrounds, plus the verify factory. The registries and the vendor
    // extensions type come straight from the builder, wrapped here in fresh InstanceFactory
    // providers.
    this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModule, appConfigProvider,
        ScreenKitDynamicProviderModule_ProvidesGsonBuilderFactory.create(screenKitDynamicProviderModule),
        GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory.create(gsonModule, frameRegistryProvider),
        GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory.create(gsonModule),
        GsonModule_ProvideVendorExtensionsTypeAdapterFactory.create(gsonModule, InstanceFactory.<Class<? extends VendorExtensions>>create(builder.vendorExtensionsType)),
        GsonModule_ProvidesTheaterRuntimeTypeAdapterFactoryFactory.create(gsonModule, InstanceFactory.create(builder.theaterRegistry)),
        GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory.create(gsonModule, InstanceFactory.create(builder.additionsRegistry)),
        GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory.create(gsonModule, InstanceFactory.create(builder.actionsRegistry)),
        GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory.create(gsonModule, InstanceFactory.create(builder.backgroundsRegistry)),
        GsonModule_ProvideVerifyTypeAdapterFactoryFactory.create(gsonModule, validatorsProvider)));
    // Network receiver over the application; the application object, BaseContainerView and the
    // NewsKit offline manager receive this same receiver.
    this.provideNetworkReceiverProvider = DoubleCheck.provider(ScreenKitModule_ProvideNetworkReceiverFactory.create(applicationProvider));
    // The file cache directory is derived from the HTTP cache directory provider, so that
    // directory is created first.
    this.providesFileCacheDirProvider = DoubleCheck.provider(DataModule_ProvidesFileCacheDirFactory.create(dataModule, provideHttpCacheDirProvider));
    // Assigned without DoubleCheck; the memory cache, the repositories, the storage provider and
    // the offline manager each call get() on this provider.
    this.providesTimeProvider = SKUtilsModule_ProvidesTimeProviderFactory.create(skUtilsModule);
    // Storage and domain-key providers come through the ScreenKit module, so a replaced storage
    // provider also changes where screen data persists. The StatFs provider is a DoubleCheck of
    // its own, separate from the one the media persistence manager gets.
    this.providePersistenceManagerProvider = DoubleCheck.provider(DataModule_ProvidePersistenceManagerFactory.create(dataModule,
        ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory.create(screenKitDynamicProviderModule), providesFileCacheDirProvider,
        DoubleCheck.provider(DataModule_ProvideStatFsProviderFactory.create(dataModule)),
        ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory.create(screenKitDynamicProviderModule)));
    // Memory cache configured from the app config and the unscoped time provider; all repositories
    // share this one cache.
    this.provideMemoryCacheProvider = DoubleCheck.provider(DataModule_ProvideMemoryCacheFactory.create(dataModule, appConfigProvider, providesTimeProvider));
    // The dynamic provider is built last because its factories capture the provider fields as they
    // stand at that moment. Moved above the Gson line, for example, the parser factories would
    // capture a null provideGsonProvider.
    this.dynamicProvider = createDynamicProvider(dataModule);
  }

  /**
   * The defaults the dynamic provider hands out. Consumers reach each through the dynamic provider
   * modules, so a replaced binding reaches every consumer.
   */
  private NewsKitDynamicProvider createDynamicProvider(DataModule dataModule) {
    // Short aliases; every factory below that takes a module receives one of these two instances.
    ScreenKitDynamicProviderModule sk = screenKitDynamicProviderModule;
    NewsKitDynamicProviderModule nk = newsKitDynamicProviderModule;
    // Made with new and filled by the member injectors below, so the provider is complete only
    // when this method returns.
    NewsKitDynamicProvider instance = new NewsKitDynamicProvider();
    // Each inject call sets one default on the instance. Most are wrapped in DoubleCheck, so such
    // a default is built at most once per component, on its first use.
    ScreenKitDynamicProvider_MembersInjector.injectConfigProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory.create()));
    // The analytics manager default is built on the shared EventBus.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultAnalyticsManagerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory.create(eventBusProvider)));
    // Default app parser over the shared Gson. The theater, Twitter and NewsKit parsers below
    // follow the same pattern.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultAppParserProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideAppParserFactory.create(provideGsonProvider)));
    // The default app repository asks the ScreenKit module for its parser and config provider
    // rather than taking the default parser above. A parser the module returns instead therefore
    // reaches the repository too.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultAppRepositoryProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory.create(appConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, ScreenKitDynamicProviderModule_ProvidesAppParserFactory.create(sk), providePersistenceManagerProvider,
        providesTimeProvider, ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.create(sk))));
    // Singleton background change animator factory with no inputs; the screen background helper
    // reads it through the module.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultBackgroundChangeAnimatorFactorProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory.create()));
    // No DoubleCheck here: each get() of this provider runs the bar style applier factory again,
    // with the image loader, color style helper and version checker taken through the ScreenKit
    // module.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultBarStyleApplier(instance, ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory.create(
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.create(sk), ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.create(sk), appConfigProvider));
    // Also unscoped: a new bitmap saver on each get(), built on the version checker the module
    // returns.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultBitmapSaverProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory.create(ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.create(sk)));
    // The default certificate pinner is built from the app config; the default HTTP client reaches
    // it only through the module.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultCertificatePinner(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory.create(appConfigProvider)));
    // A fresh SKUtilsModule is made here for the color parser. It is a different instance from the
    // one initialize used for the ColorString validator.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultColorStyleHelperProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory.create(
        ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.create(sk), SKUtilsModule_ProvidesColorParserFactory.create(new SKUtilsModule()))));
    // The repository cache directory has its own DoubleCheck provider inside the disk cache's; the
    // disk cache also reads the app config.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultDiskCacheProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory.create(
        DoubleCheck.provider(DataModule_ProvideRepositoryCacheDirFactory.create(dataModule, applicationProvider)), appConfigProvider)));
    // Singleton domain key provider. Both persistence managers and the storage providers reach it
    // through the module.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultDomainKeyProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory.create()));
    // The follow manager persists through Gson and reads the user manager through the ScreenKit
    // module.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultFollowManagerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory.create(provideGsonProvider,
        ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.create(sk), appConfigProvider)));
    // Frame injector, intent helper, offline manager, paywall manager and persisted screen manager
    // defaults need no inputs and are each singletons.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultFrameInjectorProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory.create()));
    // The gradient helper is built on whichever color style helper the module returns.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultGradientStyleHelperProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory.create(ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.create(sk))));
    // The image loader default uses the singleton image URI transformer.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultImageLoaderProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory.create(provideImageUriTransformerProvider)));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultIntentHelperProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory.create()));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultOfflineManagerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory.create()));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultPaywallManagerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory.create()));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultPersistedScreenManager(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory.create()));
    // The persisted screen positioner and the recycler view strategy are unscoped, so each get()
    // yields a new object.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultPersistedScreenPositionerProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory.create());
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRecyclerViewStrategyProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory.create());
    // Remote config, router, runtime frame state manager and request params builder defaults are
    // singletons; only the request params builder has inputs.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRemoteConfigProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory.create()));
    // The request params builder reads the app config and the module's config provider.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRequestParamsBuilderProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory.create(appConfigProvider,
        ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.create(sk))));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRouterProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory.create()));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRuntimeFrameStateManagerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory.create()));
    // The screen background helper is unscoped; its four inputs are read through the ScreenKit
    // module each time it is created.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultScreenBackgroundHelperProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory.create(
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.create(sk), ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory.create(sk), ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory.create(sk)));
    // The default storage provider reads the disk cache and domain key provider through the
    // module, so replacing either changes where it stores.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultStorageProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory.create(
        ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory.create(sk), providesTimeProvider, ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory.create(sk))));
    // The text style helper combines the module's color style helper, typeface cache and intent
    // helper.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTextStyleHelperProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory.create(
        ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.create(sk), ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.create(sk))));
    // Error handler and theater parser defaults; the parser shares the one Gson.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterErrorHandlerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory.create()));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterParserProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory.create(provideGsonProvider)));
    // The theater repository takes ten inputs; its parser, config provider, follow manager, app
    // repository and request params builder all come through the ScreenKit module.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterRepository(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory.create(appConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, ScreenKitDynamicProviderModule_ProvidesTheaterParserFactory.create(sk),
        providePersistenceManagerProvider, providesTimeProvider, ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.create(sk), ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.create(sk))));
    // Singleton theater screens load config with no inputs.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterScreensLoadConfigProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory.create()));
    // The Twitter network shares the single Network and asks the module for its Twitter parser.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTwitterNetworkProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory.create(provideNetworkProvider,
        ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory.create(sk))));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTwitterParserProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory.create(provideGsonProvider)));
    // Typeface cache and version checker defaults have no inputs; the UI mode helper reads the
    // application.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTypefaceCacheProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory.create()));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultUiModeHelperProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory.create(applicationProvider)));
    // The user manager reads the application and the paywall manager the module returns.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultUserManagerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory.create(applicationProvider,
        ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory.create(sk))));
    ScreenKitDynamicProvider_MembersInjector.injectDefaultVersionCheckerProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory.create()));
    // The web chrome and web view clients are unscoped, so each get() creates a new client.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultWebChromeClientProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory.create());
    ScreenKitDynamicProvider_MembersInjector.injectDefaultWebViewClientProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory.create());
    // ScreenKit's GsonBuilder default. NewsKit's own builder, with the ad type adapter factory, is
    // set just below.
    ScreenKitDynamicProvider_MembersInjector.injectGsonBuilderProvider(instance, DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory.create()));

    // NewsKit's replacements of ScreenKit bindings, and NewsKit's own defaults.
    NewsKitDynamicProvider_MembersInjector.injectNkGsonBuilderProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory.create(
        NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory.create(new NKGsonModule(), nkAppConfigProvider))));
    // The NewsKit app parser reads the shared Gson and is unscoped: each get() creates a parser.
    NewsKitDynamicProvider_MembersInjector.injectNkAppParserProvider(instance, NewsKitModule_ProvideAppParserFactory.create(provideGsonProvider));
    // Kept in a local so the router below is built on the intent helper the ScreenKit module
    // returns, asked at each get().
    Provider<com.news.screens.ui.misc.intent.IntentHelper> intentHelper = ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.create(sk);
    // Unscoped NewsKit router over that intent helper.
    NewsKitDynamicProvider_MembersInjector.injectNkRouterProvider(instance, NewsKitModule_ProvidesRouterFactory.create(intentHelper));
    // NewsKit's intent helper needs the application and the video URI transformer singleton; it is
    // unscoped like the router above.
    NewsKitDynamicProvider_MembersInjector.injectNkIntentHelperProvider(instance, NewsKitModule_ProvideIntentHelperFactory.create(applicationProvider, provideVideoUriTransformerProvider));
    // NewsKit's offline manager takes fifteen inputs: app-level singletons, the HTTP cache, and
    // the app, theater, article, edition, manifest and collection repositories. Each repository,
    // the request params builder and the image loader are read through the ScreenKit or NewsKit
    // module.
    NewsKitDynamicProvider_MembersInjector.injectNkOfflineManagerProvider(instance, DoubleCheck.provider(NewsKitModule_ProvideNkOfflineManagerFactory.create(applicationProvider,
        nkAppConfigProvider, provideNetworkReceiverProvider, providePersistenceManagerProvider, provideSharedPreferencesProvider,
        providesTimeProvider, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.create(sk), NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory.create(nk),
        NewsKitDynamicProviderModule_ProvideEditionRepositoryFactory.create(nk), NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory.create(nk),
        NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory.create(nk), ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.create(sk),
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.create(sk), provideHttpCacheProvider)));
    // One config provider from the ScreenKit module, passed to every NewsKit repository below.
    Provider<com.news.screens.util.config.ConfigProvider> configProvider = ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.create(sk);
    // Each NewsKit data type follows one pattern: a parser over the shared Gson, then a repository
    // that reads its parser through the NewsKit module, so a replaced parser reaches its
    // repository.
    NewsKitDynamicProvider_MembersInjector.injectDefaultArticleParserProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory.create(provideGsonProvider)));
    // Every NewsKit repository here shares the NewsKit config, memory cache, network, screens'
    // persistence manager, time provider and config provider; only the parser differs.
    NewsKitDynamicProvider_MembersInjector.injectDefaultArticleRepositoryProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory.create(nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideArticleParserFactory.create(nk), providePersistenceManagerProvider, providesTimeProvider, configProvider)));
    // Edition parser and repository, wired like the article pair above.
    NewsKitDynamicProvider_MembersInjector.injectDefaultEditionParserProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory.create(provideGsonProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultEditionRepositoryProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory.create(nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideEditionParserFactory.create(nk), providePersistenceManagerProvider, providesTimeProvider, configProvider)));
    // Manifest parser and repository, wired the same way.
    NewsKitDynamicProvider_MembersInjector.injectDefaultManifestParserProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory.create(provideGsonProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultManifestRepositoryProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory.create(nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideManifestParserFactory.create(nk), providePersistenceManagerProvider, providesTimeProvider, configProvider)));
    // Collection parser and repository; the widget's remote view factory and the offline manager
    // reach this repository through the module.
    NewsKitDynamicProvider_MembersInjector.injectDefaultCollectionParserProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideCollectionParserFactory.create(provideGsonProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultCollectionRepositoryProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory.create(nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideCollectionParserFactory.create(nk), providePersistenceManagerProvider, providesTimeProvider, configProvider)));
    // Search parser and repository; collection screens receive the repository through the module.
    NewsKitDynamicProvider_MembersInjector.injectDefaultSearchResultParserProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideSearchParserFactory.create(provideGsonProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultSearchRepositoryProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideSearchRepositoryFactory.create(nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideSearchResultParserFactory.create(nk), providePersistenceManagerProvider, providesTimeProvider, configProvider)));
    // Parser and repository for remote media, wired like the other NewsKit repositories.
    NewsKitDynamicProvider_MembersInjector.injectDefaultGoogleRemoteMediaParserProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory.create(provideGsonProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultGoogleRemoteMediaRepositoryProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory.create(nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory.create(nk), providePersistenceManagerProvider, providesTimeProvider, configProvider)));
    // The file parser is kept in a local and injected. The media file repository below does not
    // take this local but asks the NewsKit module for its parser.
    Provider<com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser> fileParser = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory.create(provideGsonProvider));
    NewsKitDynamicProvider_MembersInjector.injectDefaultFileParserProvider(instance, fileParser);
    // The bookmark manager stores through Gson, reads the user manager via the module, and
    // receives the shared EventBus.
    NewsKitDynamicProvider_MembersInjector.injectDefaultBookmarkManagerProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory.create(provideGsonProvider,
        ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.create(sk), nkAppConfigProvider, eventBusProvider)));
    // The recently viewed manager is wired like the bookmark manager, without the EventBus.
    NewsKitDynamicProvider_MembersInjector.injectDefaultRecentlyViewedManagerProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory.create(provideGsonProvider,
        ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.create(sk), nkAppConfigProvider)));
    // App rating state is kept in the shared preferences.
    NewsKitDynamicProvider_MembersInjector.injectDefaultAppRatingProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory.create(applicationProvider,
        nkAppConfigProvider, provideSharedPreferencesProvider)));
    // Interstitial trigger, location manager and permissions manager are singletons; the first two
    // read the application.
    NewsKitDynamicProvider_MembersInjector.injectDefaultInterstitialTriggerProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory.create(applicationProvider, nkAppConfigProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultLocationManagerProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory.create(applicationProvider)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultPermissionsManagerProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory.create()));
    // The push intent handler asks the ScreenKit module for the offline manager.
    NewsKitDynamicProvider_MembersInjector.injectDefaultPushIntentHandlerProvider(instance, DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory.create(
        ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory.create(sk))));
    // The ticker and weather services are unscoped. tickerUpdater() and weatherUpdater() each
    // fetch a service once and keep it inside their cached updater.
    NewsKitDynamicProvider_MembersInjector.injectDefaultTickerServiceProvider(instance, NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory.create(applicationProvider));
    NewsKitDynamicProvider_MembersInjector.injectDefaultWeatherServiceProvider(instance, NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory.create());
    // Downloads: the media files live in their own storage, apart from the screens' cache.
    Provider<File> mediaDir = DoubleCheck.provider(FileModule_ProvideMediaDirFactory.create(fileModule, applicationProvider));
    // The media persistence manager gets a StatFs provider of its own and the domain key provider
    // through the module. Its inputs follow the same order as the screens' persistence manager in
    // initialize.
    Provider<com.news.screens.repository.persistence.PersistenceManager> mediaPersistenceManager = DoubleCheck.provider(FileModule_ProvideMediaPersistenceManagerFactory.create(fileModule,
        DoubleCheck.provider(FileModule_ProvideMediaStorageProviderFactory.create(fileModule, mediaDir, ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory.create(sk))),
        mediaDir, DoubleCheck.provider(DataModule_ProvideStatFsProviderFactory.create(dataModule)), ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory.create(sk)));
    // The media file repository uses the media persistence manager, not
    // providePersistenceManagerProvider, so downloaded files are stored apart. Its other inputs
    // match the NewsKit repositories above.
    NewsKitDynamicProvider_MembersInjector.injectDefaultMediaFileRepositoryProvider(instance, DoubleCheck.provider(FileModule_ProvideMediaFileRepositoryFactory.create(fileModule, nkAppConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, NewsKitDynamicProviderModule_ProvideFileParserFactory.create(nk), mediaPersistenceManager, providesTimeProvider, configProvider)));
    // The file manager takes the media file repository, downloads scheduler and downloads helper
    // through the NewsKit module, so replaced ones reach it.
    NewsKitDynamicProvider_MembersInjector.injectDefaultFileManagerProvider(instance, DoubleCheck.provider(FileModule_ProvidesMediaFileManagerFactory.create(fileModule,
        NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.create(nk), NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory.create(nk),
        NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory.create(nk))));
    // Work constraints and back-off providers are singletons. The scheduler below reads them
    // through the module, not from these providers directly.
    NewsKitDynamicProvider_MembersInjector.injectDefaultWorkConstraintsProvider(instance, DoubleCheck.provider(FileModule_ProvideWorkConstraintsProviderFactory.create(fileModule)));
    NewsKitDynamicProvider_MembersInjector.injectDefaultWorkBackOffProvider(instance, DoubleCheck.provider(FileModule_ProvideWorkBackOffProviderFactory.create(fileModule)));
    // The downloads scheduler runs on a WorkManager from its own DoubleCheck provider. It asks the
    // NewsKit module for the work constraints and back-off providers.
    NewsKitDynamicProvider_MembersInjector.injectDefaultDownloadsSchedulerProvider(instance, DoubleCheck.provider(FileModule_ProvidesDownloadsSchedulerFactory.create(fileModule,
        DoubleCheck.provider(FileModule_ProvidesWorkManagerFactory.create(fileModule, applicationProvider)),
        NewsKitDynamicProviderModule_ProvideWorkConstraintsProviderFactoryFactory.create(nk), NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory.create(nk))));
    // The downloads helper keeps its state in the Rx preferences and gets an identifier provider
    // from a new UtilsModule.
    NewsKitDynamicProvider_MembersInjector.injectDefaultDownloadsHelperProvider(instance, DoubleCheck.provider(FileModule_ProvidesDownloadsHelperFactory.create(fileModule,
        provideRxSharedPreferencesProvider, UtilsModule_ProvidesIdentifierProviderFactory.create(new UtilsModule()))));
    // Returned only after every default is set; initialize stores it in dynamicProvider.
    return instance;
  }

  /**
   * A new TextScale on each call, built on the single text-scale preference and the text style
   * helper the module returns now. FrameAdapter and both gallery activities each get their own.
   */
  private TextScale textScale() {
    TextScale instance = new TextScale();
    TextScale_MembersInjector.injectTextScale(instance, provideTextScaleProvider.get());
    TextScale_MembersInjector.injectTextStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Builds a one-element set on each call: the download worker provider, on the media file
   * repository the NewsKit module returns at that moment. Collections.singleton is immutable, so
   * adding to it throws UnsupportedOperationException.
   */
  private Set<WorkerProvider> setOfWorkerProvider() {
    return Collections.singleton(FileModule_ProvideDownloadWorkerProviderFactory.provideDownloadWorkerProvider(fileModule,
        NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.provideMediaFileRepository(newsKitDynamicProviderModule)));
  }

  /**
   * Gives the base component the instance filled in createDynamicProvider.
   */
  @Override
  protected NewsKitDynamicProvider dynamicProvider() {
    return dynamicProvider;
  }

  /**
   * A fresh builder on each call; each _build then makes a new theater subcomponent.
   */
  @Override
  public NewsKitTheaterSubcomponent.Builder<?, ?> theaterSubcomponentBuilder() {
    return new TheaterSubcomponentBuilder();
  }

  /**
   * Null until first requested, then kept; the synchronized accessor below guards the check.
   */
  private TheaterActivityViewModelFactory theaterActivityViewModelFactory;

  /**
   * Lazily creates one view model factory. Two threads calling at once cannot both see null,
   * because the method holds the component's lock, so every theater activity receives the same
   * instance.
   */
  private synchronized TheaterActivityViewModelFactory theaterActivityViewModelFactory() {
    if (theaterActivityViewModelFactory == null) {
      theaterActivityViewModelFactory = TheaterActivityViewModelFactory_Factory.newInstance();
    }
    return theaterActivityViewModelFactory;
  }

  /**
   * Null until textScaleCycler() first runs; kept afterwards.
   */
  private TextScaleCycler textScaleCycler;

  /**
   * Lazily creates one TextScaleCycler over the shared text scale preference. The theater
   * activities and the collection and article screen entries get this instance.
   */
  private synchronized TextScaleCycler textScaleCycler() {
    if (textScaleCycler == null) {
      textScaleCycler = ScreenKitModule_ProvideTextScaleCyclerFactory.provideTextScaleCycler(provideTextScaleProvider.get());
    }
    return textScaleCycler;
  }

  /**
   * Its setters return this without keeping the values. _build reads nothing from the builder and
   * returns a subcomponent that uses the outer component's fields.
   */
  private final class TheaterSubcomponentBuilder extends NewsKitTheaterSubcomponent.DefaultBuilder {
    @Override
    public TheaterSubcomponentBuilder activity(Activity activity) {
      return this;
    }

    @Override
    protected TheaterSubcomponentBuilder setScreenKitTheaterDynamicProviderModule(ScreenKitTheaterDynamicProviderModule module) {
      return this;
    }

    @Override
    protected TheaterSubcomponentBuilder setNewsKitTheaterDynamicProviderModule(NewsKitTheaterDynamicProviderModule module) {
      return this;
    }

    @Override
    public NewsKitTheaterSubcomponent _build() {
      // A new subcomponent on each build; the builder's inputs are not passed to it.
      return new TheaterSubcomponentImpl();
    }
  }

  /** The theater activities' graph: the app's bindings, as the activities' members ask for them. */
  private final class TheaterSubcomponentImpl extends NewsKitTheaterSubcomponent {
    /**
     * Each theater subcomponent makes its own theater dynamic provider, which dynamicProvider()
     * returns.
     */
    private final NewsKitTheaterDynamicProvider theaterDynamicProvider = NewsKitTheaterDynamicProvider_Factory.newInstance();

    @Override
    protected NewsKitTheaterDynamicProvider dynamicProvider() {
      return theaterDynamicProvider;
    }

    /**
     * Plain TheaterActivity gets only the shared ScreenKit members.
     */
    @Override
    public void inject(TheaterActivity activity) {
      injectTheaterActivity(activity);
    }

    /**
     * Same members as injectTheaterActivity, set on the Injected holder instead of the activity.
     * The router, repositories and helpers are fetched from the ScreenKit module on each call.
     */
    @Override
    public void inject(TheaterActivity2.Injected injected) {
      ScreenKitDynamicProviderModule sk = screenKitDynamicProviderModule;
      TheaterActivity2_Injected_MembersInjector.injectRouter(injected, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(sk));
      TheaterActivity2_Injected_MembersInjector.injectEventBus(injected, eventBusProvider.get());
      TheaterActivity2_Injected_MembersInjector.injectAppConfig(injected, appConfig);
      TheaterActivity2_Injected_MembersInjector.injectImageLoader(injected, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(sk));
      TheaterActivity2_Injected_MembersInjector.injectAppRepository(injected, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(sk));
      // The cached cycler and view model factory are the same instances every theater activity
      // gets.
      TheaterActivity2_Injected_MembersInjector.injectTextScaleCycler(injected, textScaleCycler());
      TheaterActivity2_Injected_MembersInjector.injectBarStyleApplier(injected, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(sk));
      TheaterActivity2_Injected_MembersInjector.injectColorStyleHelper(injected, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(sk));
      TheaterActivity2_Injected_MembersInjector.injectTheaterRepository(injected, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(sk));
      TheaterActivity2_Injected_MembersInjector.injectSchedulersProvider(injected, provideSchedulersProvider.get());
      TheaterActivity2_Injected_MembersInjector.injectRequestParamsBuilder(injected, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(sk));
      TheaterActivity2_Injected_MembersInjector.injectTheaterScreensLoadConfig(injected, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(sk));
      TheaterActivity2_Injected_MembersInjector.injectTheaterActivityViewModelFactory(injected, theaterActivityViewModelFactory());
    }

    /**
     * The persisted screen positioner comes from the module; that default is unscoped, so each
     * injection may get a new one.
     */
    @Override
    public void inject(PersistedScreenPresenterInjected injected) {
      PersistedScreenPresenterInjected_MembersInjector.injectPersistedScreenPositioner(injected,
          ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory.providesPersistedScreenPositioner(screenKitDynamicProviderModule));
    }

    /**
     * Base members first, then the NewsKit config.
     */
    @Override
    public void inject(CollectionTheaterActivity activity) {
      injectTheaterActivity(activity);
      CollectionTheaterActivity_MembersInjector.injectNkAppConfig(activity, nkAppConfig);
    }

    /**
     * Only NewsKit members are set here; unlike inject(ArticleTheaterActivity),
     * injectTheaterActivity is not called.
     */
    @Override
    public void inject(ArticleTheaterActivity2.Injected injected) {
      NewsKitDynamicProviderModule nk = newsKitDynamicProviderModule;
      ArticleTheaterActivity2_Injected_MembersInjector.injectNkAppConfig(injected, nkAppConfig);
      ArticleTheaterActivity2_Injected_MembersInjector.injectIntentHelper(injected, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
      ArticleTheaterActivity2_Injected_MembersInjector.injectBookmarkManager(injected, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(nk));
      ArticleTheaterActivity2_Injected_MembersInjector.injectInterstitialTrigger(injected, NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory.provideInterstitialTrigger(nk));
      ArticleTheaterActivity2_Injected_MembersInjector.injectRecentlyViewedManager(injected, NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(nk));
    }

    /**
     * Base ScreenKit members first via injectTheaterActivity, then the NewsKit config, intent
     * helper, bookmark manager, interstitial trigger and recently viewed manager.
     */
    @Override
    public void inject(ArticleTheaterActivity activity) {
      NewsKitDynamicProviderModule nk = newsKitDynamicProviderModule;
      injectTheaterActivity(activity);
      ArticleTheaterActivity_MembersInjector.injectNkAppConfig(activity, nkAppConfig);
      ArticleTheaterActivity_MembersInjector.injectIntentHelper(activity, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
      ArticleTheaterActivity_MembersInjector.injectBookmarkManager(activity, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(nk));
      ArticleTheaterActivity_MembersInjector.injectInterstitialTrigger(activity, NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory.provideInterstitialTrigger(nk));
      ArticleTheaterActivity_MembersInjector.injectRecentlyViewedManager(activity, NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(nk));
    }

    /**
     * Only the NewsKit config is set on this holder.
     */
    @Override
    public void inject(CollectionTheaterActivity2.Injected injected) {
      CollectionTheaterActivity2_Injected_MembersInjector.injectNkAppConfig(injected, nkAppConfig);
    }

    /**
     * Shared by the three theater activity inject methods. The view model factory and text scale
     * cycler are the lazily cached singletons; the rest come from the module or the component's
     * providers.
     */
    private void injectTheaterActivity(TheaterActivity instance) {
      ScreenKitDynamicProviderModule sk = screenKitDynamicProviderModule;
      TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(sk));
      TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(sk));
      TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(sk));
      TheaterActivity_MembersInjector.injectAppConfig(instance, appConfig);
      TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(sk));
      TheaterActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(sk));
      TheaterActivity_MembersInjector.injectTextScaleCycler(instance, textScaleCycler());
      TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(sk));
      TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(sk));
      TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(sk));
      TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactory());
    }

    /**
     * Screen subcomponents are created from within a theater subcomponent; each call makes a new
     * builder.
     */
    @Override
    public NewsKitScreenSubcomponent.Builder<?, ?> screenSubcomponentBuilder() {
      return new ScreenSubcomponentBuilder();
    }
  }

  /**
   * Like the theater builder, its setters keep nothing and _build takes no input from it.
   */
  private final class ScreenSubcomponentBuilder extends NewsKitScreenSubcomponent.DefaultBuilder {
    @Override
    protected ScreenSubcomponentBuilder setScreenKitScreenDynamicProviderModule(ScreenKitScreenDynamicProviderModule module) {
      return this;
    }

    @Override
    protected ScreenSubcomponentBuilder setNewsKitScreenDynamicProviderModule(NewsKitScreenDynamicProviderModule module) {
      return this;
    }

    @Override
    public NewsKitScreenSubcomponent _build() {
      return new ScreenSubcomponentImpl();
    }
  }

  /** The screen views' graph: the app's bindings, as the views' members ask for them. */
  private final class ScreenSubcomponentImpl extends NewsKitScreenSubcomponent {
    /**
     * Each screen subcomponent gets its own screen dynamic provider, which dynamicProvider()
     * returns.
     */
    private final NewsKitScreenDynamicProvider screenDynamicProvider = NewsKitScreenDynamicProvider_Factory.newInstance();

    @Override
    protected NewsKitScreenDynamicProvider dynamicProvider() {
      return screenDynamicProvider;
    }

    /**
     * BaseContainerView members: the config directly, the network receiver and schedulers from
     * providers, and the helpers and managers from the ScreenKit module.
     */
    @Override
    public void inject(BaseContainerView.Injected injected) {
      ScreenKitDynamicProviderModule sk = screenKitDynamicProviderModule;
      BaseContainerView_Injected_MembersInjector.injectAppConfig(injected, appConfig);
      BaseContainerView_Injected_MembersInjector.injectBackgroundHelper(injected, ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory.providesScreenBackgroundHelper(sk));
      BaseContainerView_Injected_MembersInjector.injectFrameInjector(injected, ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory.providesFrameInjector(sk));
      BaseContainerView_Injected_MembersInjector.injectNetworkReceiver(injected, provideNetworkReceiverProvider.get());
      BaseContainerView_Injected_MembersInjector.injectPaywallManager(injected, ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory.providesPaywallManager(sk));
      BaseContainerView_Injected_MembersInjector.injectRequestParamsBuilder(injected, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(sk));
      BaseContainerView_Injected_MembersInjector.injectSchedulersProvider(injected, provideSchedulersProvider.get());
      BaseContainerView_Injected_MembersInjector.injectUserManager(injected, ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.providesUserManager(sk));
    }

    @Override
    public void inject(ArticleScreenView.Injected injected) {
      // The outer class is named because this inner class has its own inject with the same
      // parameter type. An unqualified call would resolve to this method and recurse until the
      // stack overflowed.
      DaggerNewsKitComponent.this.inject(injected);
    }

    @Override
    public void inject(CollectionScreenView.Injected injected) {
      // Delegates to the outer component, qualified for the same reason.
      DaggerNewsKitComponent.this.inject(injected);
    }

    @Override
    public void inject(BookmarkScreenView.Injected injected) {
      // Delegates to the outer component, qualified for the same reason.
      DaggerNewsKitComponent.this.inject(injected);
    }
  }

  /**
   * Exposes the one EventBus.
   */
  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  /**
   * The same Gson instance the parsers use.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Each accessor from here on asks the ScreenKit module at call time, so it returns whatever the
   * module hands out now.
   */
  @Override
  public TypefaceCache typefaceCache() {
    return ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory.providesTypefaceCache(screenKitDynamicProviderModule);
  }

  @Override
  public RemoteConfig remoteConfig() {
    return ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory.providesRemoteConfig(screenKitDynamicProviderModule);
  }

  @Override
  public FollowManager followManager() {
    // FollowFrame's injection reuses this accessor.
    return ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(screenKitDynamicProviderModule);
  }

  /**
   * View holders get the color and text style helpers and the version checker, all through the
   * module.
   */
  @Override
  public void inject(FrameViewHolderInjected injected) {
    FrameViewHolderInjected_MembersInjector.injectColorStyleHelper(injected, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    FrameViewHolderInjected_MembersInjector.injectTextStyleHelper(injected, ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(screenKitDynamicProviderModule));
    FrameViewHolderInjected_MembersInjector.injectVersionChecker(injected, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
  }

  /**
   * DataTransforms gets the builder's FrameRegistry itself.
   */
  @Override
  public void inject(DataTransforms injected) {
    DataTransforms_MembersInjector.injectFrameRegistry(injected, frameRegistryProvider.get());
  }

  /**
   * Text views read only the ScreenKit config.
   */
  @Override
  public void inject(TextView injected) {
    TextView_MembersInjector.injectAppConfig(injected, appConfig);
  }

  /**
   * Frames get the frame HTTP client, the singleton bus, image URI transformer and schedulers, and
   * the router, intent helper, image loader, app repository and state manager from the module.
   */
  @Override
  public void inject(FrameInjected injected) {
    FrameInjected_MembersInjector.injectAppConfig(injected, appConfig);
    FrameInjected_MembersInjector.injectRouter(injected, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectIntentHelper(injected, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectHttpClient(injected, provideFrameHttpClientProvider.get());
    FrameInjected_MembersInjector.injectEventBus(injected, eventBusProvider.get());
    FrameInjected_MembersInjector.injectImageUriTransformer(injected, provideImageUriTransformerProvider.get());
    FrameInjected_MembersInjector.injectSchedulersProvider(injected, provideSchedulersProvider.get());
    FrameInjected_MembersInjector.injectImageLoader(injected, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectAppRepository(injected, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectStateManager(injected, ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory.providesRuntimeFrameStateManager(screenKitDynamicProviderModule));
  }

  /**
   * A new TextScale for each adapter; the view holder registry is the singleton built from the
   * FrameRegistry.
   */
  @Override
  public void inject(FrameAdapter.Injected injected) {
    FrameAdapter_Injected_MembersInjector.injectAppConfig(injected, appConfig);
    FrameAdapter_Injected_MembersInjector.injectColorStyleHelper(injected, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    FrameAdapter_Injected_MembersInjector.injectGradientStyleHelper(injected, ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory.providesGradientStyleHelper(screenKitDynamicProviderModule));
    FrameAdapter_Injected_MembersInjector.injectTextScale(injected, textScale());
    FrameAdapter_Injected_MembersInjector.injectViewHolderFactory(injected, provideFrameViewHolderRegistryProvider.get());
  }

  /**
   * Containers get the config, bus and schedulers from the component and the color helper and
   * recycler view strategy from the module.
   */
  @Override
  public void inject(ContainerInjected injected) {
    ContainerInjected_MembersInjector.injectAppConfig(injected, appConfig);
    ContainerInjected_MembersInjector.injectColorStyleHelper(injected, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    ContainerInjected_MembersInjector.injectEventBus(injected, eventBusProvider.get());
    ContainerInjected_MembersInjector.injectRecyclerViewStrategy(injected, ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory.providesRecyclerViewStrategy(screenKitDynamicProviderModule));
    ContainerInjected_MembersInjector.injectSchedulersProvider(injected, provideSchedulersProvider.get());
  }

  /**
   * The theater view model entries are rebuilt on every injection through
   * setOfTheaterViewModelEntry.
   */
  @Override
  public void inject(BaseTheaterFragment.Injected injected) {
    ScreenKitDynamicProviderModule sk = screenKitDynamicProviderModule;
    BaseTheaterFragment_Injected_MembersInjector.injectAppConfig(injected, appConfig);
    BaseTheaterFragment_Injected_MembersInjector.injectTheaterViewModelFactoryProvider(injected,
        FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory.providesTheaterViewModelFactoryProvider(fragmentsModule, setOfTheaterViewModelEntry()));
    BaseTheaterFragment_Injected_MembersInjector.injectErrorHandler(injected, ScreenKitDynamicProviderModule_ProvidesTheaterErrorHandlerFactory.providesTheaterErrorHandler(sk));
    BaseTheaterFragment_Injected_MembersInjector.injectPersistedScreenManager(injected, ScreenKitDynamicProviderModule_ProvidesPersistenceScreenManagerFactory.providesPersistenceScreenManager(sk));
  }

  /**
   * Likewise, the screen view model entry set is rebuilt on each injection.
   */
  @Override
  public void inject(BaseContainerScreenFragment.Injected injected) {
    BaseContainerScreenFragment_Injected_MembersInjector.injectScreenViewModelFactoryProvider(injected,
        FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory.providesScreenViewModelFactoryProvider(fragmentsModule, setOfScreenViewModelEntry()));
  }

  /** ScreenKit's theater entry first, then NewsKit's, as the sets of the ScreenKit and NewsKit fragment modules join. */
  private Set<TheaterViewModelEntry> setOfTheaterViewModelEntry() {
    // The repositories and request params builder are fetched once and shared by both entries.
    ScreenKitDynamicProviderModule sk = screenKitDynamicProviderModule;
    AppRepository appRepository = ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(sk);
    TheaterRepository theaterRepository = ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(sk);
    RequestParamsBuilder requestParamsBuilder = ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(sk);
    // LinkedHashSet keeps insertion order, so iteration yields ScreenKit's entry before NewsKit's;
    // an entry equal to one already added would be dropped.
    Set<TheaterViewModelEntry> entries = new LinkedHashSet<>();
    entries.add(FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory.providesSimpleTheaterViewModelEntry(fragmentsModule, appConfig,
        appRepository, theaterRepository, requestParamsBuilder));
    // NewsKit's entry is built with the NewsKit config where ScreenKit's uses the ScreenKit
    // config.
    entries.add(NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory.providesSimpleTheaterViewModelEntry(newsKitFragmentsModule, nkAppConfig,
        appRepository, theaterRepository, requestParamsBuilder));
    return entries;
  }

  private Set<ScreenViewModelEntry> setOfScreenViewModelEntry() {
    // Fetched once so all four entries share one bar style applier.
    BarStyleApplier barStyleApplier = ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule);
    // Iteration follows insertion: simple, empty, collection, article.
    Set<ScreenViewModelEntry> entries = new LinkedHashSet<>();
    entries.add(FragmentsModule_ProvidesSimpleScreenViewModelEntryFactory.providesSimpleScreenViewModelEntry(fragmentsModule, barStyleApplier));
    entries.add(FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory.providesEmptyScreenViewModelEntry(fragmentsModule, barStyleApplier));
    // Both NewsKit entries get the lazily cached TextScaleCycler. The article entry also gets
    // bookmark and recently viewed managers from the NewsKit module and the shared EventBus.
    entries.add(NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory.providesCollectionScreenViewModelEntry(newsKitFragmentsModule,
        textScaleCycler(), barStyleApplier));
    entries.add(NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory.providesArticleScreenViewModelEntry(newsKitFragmentsModule,
        textScaleCycler(), NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule), eventBusProvider.get(),
        NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(newsKitDynamicProviderModule), barStyleApplier));
    return entries;
  }

  /**
   * The web view activity's clients, version checker and UI mode helper all come through the
   * module; the unscoped client defaults may give a new client on each injection.
   */
  @Override
  public void inject(WebViewActivity injected) {
    WebViewActivity_MembersInjector.injectSKWebViewClient(injected, ScreenKitDynamicProviderModule_ProvideWebViewClientFactory.provideWebViewClient(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectSkWebChromeClient(injected, ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory.provideWebChromeClient(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectEventBus(injected, eventBusProvider.get());
    WebViewActivity_MembersInjector.injectVersionChecker(injected, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectUiModeHelper(injected, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
  }

  /**
   * The application receives the NewsKit config, the singleton Gson and network receiver, and the
   * analytics and offline managers the ScreenKit module returns.
   */
  @Override
  public void inject(NewsKitApplication app) {
    NewsKitApplication_MembersInjector.injectAppConfig(app, nkAppConfig);
    NewsKitApplication_MembersInjector.injectSchedulersProvider(app, provideSchedulersProvider.get());
    NewsKitApplication_MembersInjector.injectAnalyticsManager(app, ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory.providesAnalyticsManager(screenKitDynamicProviderModule));
    NewsKitApplication_MembersInjector.injectGson(app, provideGsonProvider.get());
    NewsKitApplication_MembersInjector.injectOfflineManager(app, ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory.providesOfflineManager(screenKitDynamicProviderModule));
    NewsKitApplication_MembersInjector.injectNetworkReceiver(app, provideNetworkReceiverProvider.get());
  }

  /**
   * WorkerFactoryImpl receives a new one-element worker provider set on each injection.
   */
  @Override
  public void inject(WorkerFactoryImpl workerFactory) {
    WorkerFactoryImpl_MembersInjector.injectProviders(workerFactory, setOfWorkerProvider());
  }

  /**
   * Banner frames read downloaded media through the media file repository.
   */
  @Override
  public void inject(BannerFrame.Injected injected) {
    BannerFrame_Injected_MembersInjector.injectFileRepository(injected, NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.provideMediaFileRepository(newsKitDynamicProviderModule));
  }

  /**
   * Article frames get bookmark and article repository bindings from the NewsKit module and the
   * config provider from the ScreenKit module.
   */
  @Override
  public void inject(BaseArticleFrame.ArticleFrameInjected injected) {
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectBookmarkManager(injected, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule));
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectArticleRepository(injected, NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory.provideArticleRepository(newsKitDynamicProviderModule));
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectSchedulersProvider(injected, provideSchedulersProvider.get());
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectConfigProvider(injected, ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.provideConfigProvider(screenKitDynamicProviderModule));
  }

  /**
   * Assigned as a field, without a member injector, so the field has to stay visible to this
   * class.
   */
  @Override
  public void inject(BookmarkedArticleFrame.BookmarkArticleFrameInjected injected) {
    injected.bookmarkManager = NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule);
  }

  /**
   * Same direct field assignment as the bookmarked article frame.
   */
  @Override
  public void inject(EmptyBookmarkFrame.EmptyBookmarkFrameInjected injected) {
    injected.bookmarkManager = NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule);
  }

  /**
   * Expandable frames build their children through the singleton view holder registry.
   */
  @Override
  public void inject(ExpandableFrame.ViewHolder viewHolder) {
    ExpandableFrame_ViewHolder_MembersInjector.injectViewHolderFactory(viewHolder, provideFrameViewHolderRegistryProvider.get());
  }

  /**
   * Reuses the followManager() accessor, so the frame gets what the ScreenKit module returns now.
   */
  @Override
  public void inject(FollowFrame.FollowFrameInjected injected) {
    injected.followManager = followManager();
  }

  /**
   * Direct field assignments from the ScreenKit module.
   */
  @Override
  public void inject(InstagramFrame.Injected injected) {
    injected.versionChecker = ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule);
    injected.uiModeHelper = ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule);
  }

  /**
   * The location manager comes from the NewsKit module.
   */
  @Override
  public void inject(LocationFrame.LocationFrameInjected injected) {
    LocationFrame_LocationFrameInjected_MembersInjector.injectReelLocationManager(injected, NewsKitDynamicProviderModule_ProvideLocationManagerFactory.provideLocationManager(newsKitDynamicProviderModule));
  }

  /**
   * Radio list state goes to the same shared preferences as app rating.
   */
  @Override
  public void inject(RadioListFrame.RadioListInjected injected) {
    RadioListFrame_RadioListInjected_MembersInjector.injectSharedPreferences(injected, provideSharedPreferencesProvider.get());
  }

  /**
   * Screen and scrolling gallery frames share the one EventBus.
   */
  @Override
  public void inject(ScreenFrame.ViewHolder viewHolder) {
    ScreenFrame_ViewHolder_MembersInjector.injectEventBus(viewHolder, eventBusProvider.get());
  }

  @Override
  public void inject(ScrollingGalleryFrame.ScrollingGalleryFrameInjected injected) {
    ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector.injectEventBus(injected, eventBusProvider.get());
  }

  /**
   * The module's bitmap saver default is unscoped, so each injection may get a new saver.
   */
  @Override
  public void inject(ShareQuoteFrame.Injected injected) {
    ShareQuoteFrame_Injected_MembersInjector.injectBitmapSaver(injected, ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory.provideBitmapSaver(screenKitDynamicProviderModule));
  }

  /**
   * Every ticker frame shares the one cached ticker updater but gets a new Network wrapper.
   */
  @Override
  public void inject(TickerListFrame tickerListFrame) {
    tickerListFrame.tickerDataUpdater = tickerUpdater();
    tickerListFrame.network = network();
  }

  /**
   * Twitter frames get the network, intent helper, version checker and UI mode helper through the
   * module.
   */
  @Override
  public void inject(TwitterFrame.Injected injected) {
    TwitterFrame_Injected_MembersInjector.injectTwitterNetwork(injected, ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory.providesTwitterNetwork(screenKitDynamicProviderModule));
    TwitterFrame_Injected_MembersInjector.injectIntentHelper(injected, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
    TwitterFrame_Injected_MembersInjector.injectVersionChecker(injected, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    TwitterFrame_Injected_MembersInjector.injectUiModeHelper(injected, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
  }

  /**
   * Vimeo view holders receive the NewsKit config and the HTTP cache directory, the same directory
   * the OkHttp cache lives in.
   */
  @Override
  public void inject(VimeoFrame.ViewHolder viewHolder) {
    viewHolder.appConfig = nkAppConfig;
    viewHolder.cacheDir = provideHttpCacheDirProvider.get();
  }

  /**
   * Weather frames share the cached weather updater and get a new Network.
   */
  @Override
  public void inject(WeatherFrame weatherFrame) {
    weatherFrame.weatherDataUpdater = weatherUpdater();
    weatherFrame.network = network();
  }

  /**
   * Web view frames get the version checker and UI mode helper through the module.
   */
  @Override
  public void inject(WebViewFrame.Injected injected) {
    WebViewFrame_Injected_MembersInjector.injectVersionChecker(injected, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    WebViewFrame_Injected_MembersInjector.injectUiModeHelper(injected, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
  }

  /**
   * Share content gets the bitmap saver, bus, image loader and version checker.
   */
  @Override
  public void inject(ArticleShareContent.Injected injected) {
    ArticleShareContent_Injected_MembersInjector.injectBitmapSaver(injected, ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory.provideBitmapSaver(screenKitDynamicProviderModule));
    ArticleShareContent_Injected_MembersInjector.injectEventBus(injected, eventBusProvider.get());
    ArticleShareContent_Injected_MembersInjector.injectImageLoader(injected, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    ArticleShareContent_Injected_MembersInjector.injectVersionChecker(injected, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
  }

  /**
   * Article screens get the theater repository through the module.
   */
  @Override
  public void inject(ArticleScreenView.Injected injected) {
    ArticleScreenView_Injected_MembersInjector.injectTheaterRepository(injected, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
  }

  /**
   * Collection screens also get the search repository from the NewsKit module.
   */
  @Override
  public void inject(CollectionScreenView.Injected injected) {
    CollectionScreenView_Injected_MembersInjector.injectNkAppConfig(injected, nkAppConfig);
    CollectionScreenView_Injected_MembersInjector.injectTheaterRepository(injected, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    CollectionScreenView_Injected_MembersInjector.injectSearchRepository(injected, NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory.provideSearchRepository(newsKitDynamicProviderModule));
  }

  /**
   * The remote view factory gets its collection repository from the NewsKit module and its config
   * provider from the ScreenKit module.
   */
  @Override
  public void inject(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory injected) {
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectImageLoader(injected, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectAppConfig(injected, nkAppConfig);
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectсollectionRepository(injected, NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory.provideCollectionRepository(newsKitDynamicProviderModule));
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectConfigProvider(injected, ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.provideConfigProvider(screenKitDynamicProviderModule));
  }

  @Override
  public void inject(LatestNewsRemoteViewService injected) {
    LatestNewsRemoteViewService_MembersInjector.injectImageLoader(injected, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
  }

  /**
   * Deep links are routed with the intent helper the module returns.
   */
  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
    DeepLinkActivity_MembersInjector.injectIntentHelper(deepLinkActivity, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
  }

  /**
   * Gallery activities each get a new TextScale, plus the module's image loader and the singleton
   * image URI transformer.
   */
  @Override
  public void inject(FullscreenImageGalleryActivity.Injected injected) {
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectTextScale(injected, textScale());
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectImageLoader(injected, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectImageUriTransformer(injected, provideImageUriTransformerProvider.get());
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectEventBus(injected, eventBusProvider.get());
  }

  @Override
  public void inject(FullscreenGalleryActivity target) {
    FullscreenGalleryActivity_MembersInjector.injectTextScale(target, textScale());
    FullscreenGalleryActivity_MembersInjector.injectImageLoader(target, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    FullscreenGalleryActivity_MembersInjector.injectImageUriTransformer(target, provideImageUriTransformerProvider.get());
  }

  @Override
  public void inject(TabImageBackgroundAnimator target) {
    TabImageBackgroundAnimator_MembersInjector.injectImageLoader(target, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
  }

  /**
   * Bookmark screens get the bookmark manager from the NewsKit module.
   */
  @Override
  public void inject(BookmarkScreenView.Injected injected) {
    BookmarkScreenView_Injected_MembersInjector.injectBookmarkManager(injected, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule));
  }

  /**
   * Null until tickerUpdater() first runs; from then on every ticker frame shares it.
   */
  private com.sylavel.newskit.data.framedata.DataUpdater<com.sylavel.newskit.data.framedata.dto.TickerInfo> tickerUpdater;

  /**
   * Null until weatherUpdater() first runs, then shared by every weather frame.
   */
  private com.sylavel.newskit.data.framedata.DataUpdater<com.sylavel.newskit.data.framedata.dto.WeatherInfo> weatherUpdater;

  /**
   * Creates the ticker updater once, under the component's lock, from the ticker service the
   * NewsKit module returns at that first call and the schedulers singleton. A service the module
   * returns later is not picked up, because the updater is never rebuilt.
   */
  private synchronized com.sylavel.newskit.data.framedata.DataUpdater<com.sylavel.newskit.data.framedata.dto.TickerInfo> tickerUpdater() {
    if (tickerUpdater == null) {
      tickerUpdater = NewsKitModule.provideTickerUpdater(
          NewsKitDynamicProviderModule_ProvideTickerServiceFactory.provideTickerService(newsKitDynamicProviderModule), provideSchedulersProvider.get());
    }
    return tickerUpdater;
  }

  /**
   * Same lazy, locked creation for weather. The weather service is read only on the first call.
   */
  private synchronized com.sylavel.newskit.data.framedata.DataUpdater<com.sylavel.newskit.data.framedata.dto.WeatherInfo> weatherUpdater() {
    if (weatherUpdater == null) {
      weatherUpdater = NewsKitModule.provideWeatherUpdater(
          NewsKitDynamicProviderModule_ProvideWeatherServiceFactory.provideWeatherService(newsKitDynamicProviderModule), provideSchedulersProvider.get());
    }
    return weatherUpdater;
  }

  /**
   * A new Network over the application on every call, so ticker and weather frames each get their
   * own.
   */
  private com.sylavel.newskit.util.Network network() {
    return new com.sylavel.newskit.util.Network(application);
  }

  /**
   * Collects the component's inputs. Every field starts null, and setters return the builder so
   * calls can chain; setting a value twice keeps the last one.
   */
  private static final class Builder extends NewsKitComponent.DefaultBuilder {
    private Application application;

    private SKAppConfig appConfig;

    private NKAppConfig nkAppConfig;

    private TypeRegistry<Theater<?, ?>> theaterRegistry;

    private FrameRegistry frameRegistry;

    private TypeRegistry<Background> backgroundsRegistry;

    private TypeRegistry<Action> actionsRegistry;

    private TypeRegistry<Addition> additionsRegistry;

    private Class<? extends VendorExtensions> vendorExtensionsType;

    private ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

    private NewsKitDynamicProviderModule newsKitDynamicProviderModule;

    @Override
    public Builder application(Application app) {
      this.application = app;
      return this;
    }

    @Override
    public Builder appConfig(SKAppConfig appConfig) {
      this.appConfig = appConfig;
      return this;
    }

    /**
     * The NewsKit config has its own overload and field; both configs must be given, as _build
     * checks each.
     */
    @Override
    public Builder appConfig(NKAppConfig appConfig) {
      this.nkAppConfig = appConfig;
      return this;
    }

    @Override
    public Builder theaterRegistry(TypeRegistry<Theater<?, ?>> theaterTypeRegistry) {
      this.theaterRegistry = theaterTypeRegistry;
      return this;
    }

    @Override
    public Builder frameRegistry(FrameRegistry frameRegistry) {
      this.frameRegistry = frameRegistry;
      return this;
    }

    @Override
    public Builder backgroundsRegistry(TypeRegistry<Background> backgroundTypeRegistry) {
      this.backgroundsRegistry = backgroundTypeRegistry;
      return this;
    }

    @Override
    public Builder actionsRegistry(TypeRegistry<Action> actionTypeRegistry) {
      this.actionsRegistry = actionTypeRegistry;
      return this;
    }

    @Override
    public Builder additionsRegistry(TypeRegistry<Addition> additionTypeRegistry) {
      this.additionsRegistry = additionTypeRegistry;
      return this;
    }

    @Override
    public Builder vendorExtensionsType(Class<? extends VendorExtensions> vendorExtensionsType) {
      this.vendorExtensionsType = vendorExtensionsType;
      return this;
    }

    /**
     * Protected module setters; these two are not among the values _build checks.
     */
    @Override
    protected Builder setScreenKitDynamicProviderModule(ScreenKitDynamicProviderModule module) {
      this.screenKitDynamicProviderModule = module;
      return this;
    }

    @Override
    protected Builder setNewsKitDynamicProviderModule(NewsKitDynamicProviderModule module) {
      this.newsKitDynamicProviderModule = module;
      return this;
    }

    /**
     * Checks run in order and stop at the first null. The four TypeRegistry fields share one
     * message: a missing actions registry reports com.news.screens.util.TypeRegistry must be set,
     * the same text as a missing theater registry.
     */
    @Override
    public NewsKitComponent _build() {
      checkBuilderRequirement(application, Application.class);
      checkBuilderRequirement(appConfig, SKAppConfig.class);
      checkBuilderRequirement(nkAppConfig, NKAppConfig.class);
      checkBuilderRequirement(theaterRegistry, TypeRegistry.class);
      checkBuilderRequirement(frameRegistry, FrameRegistry.class);
      checkBuilderRequirement(backgroundsRegistry, TypeRegistry.class);
      checkBuilderRequirement(actionsRegistry, TypeRegistry.class);
      checkBuilderRequirement(additionsRegistry, TypeRegistry.class);
      checkBuilderRequirement(vendorExtensionsType, Class.class);
      // The constructor copies the checked values, then runs initialize.
      return new DaggerNewsKitComponent(this);
    }

    /**
     * Throws IllegalStateException whose message is the class's canonical name followed by must be
     * set.
     */
    private static void checkBuilderRequirement(Object requirement, Class<?> clazz) {
      if (requirement == null) {
        throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
      }
    }
  }
}
