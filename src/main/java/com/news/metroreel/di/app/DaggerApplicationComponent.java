/*
 * Builds and holds the application's dependency graph. A Builder collects the Application, the
 * SKAppConfig and NKAppConfig, five type registries, the vendor-extensions class and two optional
 * dynamic-provider modules. The constructor then stores the values that inject methods read
 * directly and fills well over a hundred Provider fields in initialize and initialize2, where each
 * provider captures fields assigned before it. Providers wrapped in DoubleCheck give one shared
 * object for the component's life. Other providers, and the static module calls used inside inject
 * methods, ask their source again on every request. Nested builders create audio, Brightcove,
 * comments, theater, screen and NA subcomponents, which keep a reference to this component and
 * reuse its providers and fields.
 */
package com.news.metroreel.di.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.c3po.C3poRepo;
import com.news.metroreel.MEApp;
import com.news.metroreel.MEApp_MembersInjector;
import com.news.metroreel.MERouter;
import com.news.metroreel.brightcove.MEBrightcoveActivity;
import com.news.metroreel.brightcove.MEBrightcoveActivity_MembersInjector;
import com.news.metroreel.comments.MECommentService;
import com.news.metroreel.comments.MEEditCommentDialogFragment;
import com.news.metroreel.comments.MEEditCommentDialogFragment_Injected_MembersInjector;
import com.news.metroreel.comments.MEFlagCommentDialogFragment;
import com.news.metroreel.comments.MEFlagCommentDialogFragment_Injected_MembersInjector;
import com.news.metroreel.comments.frames.MECommentFrame;
import com.news.metroreel.comments.frames.MECommentFrame_MEInjected_MembersInjector;
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame;
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector;
import com.news.metroreel.comments.frames.MENewCommentFrame;
import com.news.metroreel.comments.frames.MENewCommentFrame_MEInjected_MembersInjector;
import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.news.metroreel.di.c3po.C3poModule;
import com.news.metroreel.di.c3po.C3poModule_GetRepoFactory;
import com.news.metroreel.di.comments.MECommentsDynamicProvider;
import com.news.metroreel.di.comments.MECommentsDynamicProvider_Factory;
import com.news.metroreel.di.comments.MECommentsModule;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCommentFrameFactoryFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCommentRepositoryFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCommentServiceFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCoralEndpointFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCoralOkHttpClientFactory;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.metroreel.di.id5.Id5ServiceModule;
import com.news.metroreel.di.id5.Id5ServiceModule_ProvideId5ServiceFactory;
import com.news.metroreel.di.id5.Id5ServiceModule_ProvideSnowplowServiceFactory;
import com.news.metroreel.di.screen.ScreenSubcomponent;
import com.news.metroreel.di.theater.TheaterSubcomponent;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory;
import com.news.metroreel.frame.DropdownWithInnerScrollFrame;
import com.news.metroreel.frame.DropdownWithInnerScrollFrame_ViewHolder_MembersInjector;
import com.news.metroreel.frame.MEBrightCoveFrame;
import com.news.metroreel.frame.MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector;
import com.news.metroreel.frame.MECollectionPaginator;
import com.news.metroreel.frame.MECollectionPaginator_MembersInjector;
import com.news.metroreel.frame.MEDefconFrame;
import com.news.metroreel.frame.MEDefconFrame_ViewHolderFactory_MembersInjector;
import com.news.metroreel.frame.MESportEventFrame;
import com.news.metroreel.frame.MESportEventFrame_MESportEventFrameViewHolder_MembersInjector;
import com.news.metroreel.frame.MESportLiveScoreFrame;
import com.news.metroreel.frame.MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector;
import com.news.metroreel.frame.MEWeatherFrame;
import com.news.metroreel.frame.MEWeatherFrame_MEWeatherFrameInjection_MembersInjector;
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction;
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction_MembersInjector;
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction;
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction_MembersInjector;
import com.news.metroreel.frame.model.menu.frame.FrameMenuPresenter;
import com.news.metroreel.frame.model.menu.frame.FrameMenuPresenter_MembersInjector;
import com.news.metroreel.network.id5.Id5Service;
import com.news.metroreel.network.id5.SnowplowService;
import com.news.metroreel.network.whatsnew.WhatsNewService;
import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.metroreel.repositories.Id5Repository;
import com.news.metroreel.repositories.Id5Repository_Factory;
import com.news.metroreel.repositories.WhatsNewRepository;
import com.news.metroreel.repositories.WhatsNewRepository_Factory;
import com.news.metroreel.ui.MEBaseCollectionActivity;
import com.news.metroreel.ui.MEDefaultArticleActivity;
import com.news.metroreel.ui.MEDefaultArticleActivity_MembersInjector;
import com.news.metroreel.ui.MESplashActivity;
import com.news.metroreel.ui.MESplashActivity_MembersInjector;
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity;
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity_MembersInjector;
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity;
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity_MembersInjector;
import com.news.metroreel.ui.onboarding.MEOnboardingActivity;
import com.news.metroreel.ui.onboarding.MEOnboardingActivity_MembersInjector;
import com.news.metroreel.ui.savedarticles.BottomBarHelper;
import com.news.metroreel.ui.savedarticles.BottomBarHelper_MembersInjector;
import com.news.metroreel.ui.savedarticles.KillListManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkScreenView;
import com.news.metroreel.ui.savedarticles.MEBookmarkScreenView_MembersInjector;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector;
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity;
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector;
import com.news.metroreel.ui.settings.CustomFontSettingFragment;
import com.news.metroreel.ui.settings.CustomFontSettingFragment_MembersInjector;
import com.news.metroreel.ui.settings.MELoginActivity;
import com.news.metroreel.ui.settings.MELoginActivity_MembersInjector;
import com.news.metroreel.ui.settings.MESettingsActivity;
import com.news.metroreel.ui.settings.MESettingsActivity_MembersInjector;
import com.news.metroreel.ui.settings.SettingsFragment;
import com.news.metroreel.ui.settings.SettingsFragment_MembersInjector;
import com.news.metroreel.ui.settings.WebViewFragment;
import com.news.metroreel.ui.settings.WebViewFragment_MembersInjector;
import com.news.metroreel.ui.sport.MESportsStatisticsActivity;
import com.news.metroreel.ui.sport.MESportsStatisticsActivity_MembersInjector;
import com.news.metroreel.ui.weather.MESetLocationActivity;
import com.news.metroreel.ui.weather.MESetLocationActivity_MESetLocationInjection_MembersInjector;
import com.news.metroreel.ui.weather.MEWeatherActivity;
import com.news.metroreel.ui.weather.MEWeatherActivity_MEWeatherActivityInjection_MembersInjector;
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity;
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity_MembersInjector;
import com.news.metroreel.ui.widget.FacetFollowButton;
import com.news.metroreel.ui.widget.FacetFollowButton_MembersInjector;
import com.news.metroreel.ui.widget.MEHomeHeaderView;
import com.news.metroreel.ui.widget.MEHomeHeaderView_MembersInjector;
import com.news.metroreel.util.MERequestParamsBuilderImpl;
import com.news.metroreel.util.ViewModelFactory;
import com.news.metroreel.util.ViewModelFactory_Factory;
import com.news.metroreel.util.id5.Id5Manager;
import com.news.metroreel.util.id5.Id5Manager_Factory;
import com.news.metroreel.util.id5.Id5ViewModel;
import com.news.metroreel.util.id5.Id5ViewModel_Factory;
import com.news.metroreel.viewmodel.WhatsNewViewModel;
import com.news.metroreel.viewmodel.WhatsNewViewModel_Factory;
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
import com.news.screens.di.app.ScreenKitDynamicProvider_MembersInjector;
import com.sylavel.newskit.di.app.NewsKitDynamicProvider_MembersInjector;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory;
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
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideWebViewClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGsonBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPersistenceScreenManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterErrorHandlerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory;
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
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesSimpleScreenViewModelEntryFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory;
import com.news.screens.di.app.fragment.FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory;
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider;
import com.news.screens.di.screen.ScreenKitScreenDynamicProviderModule;
import com.news.screens.di.theater.ScreenKitTheaterDynamicProviderModule;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory_Factory;
import com.news.screens.events.EventBus;
import com.news.screens.events.EventBus_Factory;
import com.news.screens.frames.FrameInjected;
import com.news.screens.frames.FrameInjected_MembersInjector;
import com.news.screens.frames.FrameInjector;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderInjected;
import com.news.screens.frames.FrameViewHolderInjected_MembersInjector;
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
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.BaseContainerView_Injected_MembersInjector;
import com.news.screens.ui.Router;
import com.news.screens.ui.container.ContainerInjected;
import com.news.screens.ui.container.ContainerInjected_MembersInjector;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.container.FrameAdapter_Injected_MembersInjector;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.TextView;
import com.news.screens.ui.misc.TextView_MembersInjector;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment_Injected_MembersInjector;
import com.news.screens.ui.theater.TheaterActivity2;
import com.news.screens.ui.theater.TheaterActivity2_Injected_MembersInjector;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment_Injected_MembersInjector;
import com.news.screens.ui.theater.fragment.PersistedScreenManager;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected_MembersInjector;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.ui.tools.TextScale_Factory;
import com.news.screens.ui.tools.TextScale_MembersInjector;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.ui.transform.DataTransforms_MembersInjector;
import com.news.screens.ui.web.WebViewActivity;
import com.news.screens.ui.web.WebViewActivity_MembersInjector;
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
import com.news.weather.di.WeatherModule;
import com.news.weather.di.WeatherModule_ProvideRetrofitFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherApiFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherAuthInterceptorFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherGsonFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherHttpClientFactory;
import com.news.weather.di.WeatherModule_ProvideWeatherRepositoryFactory;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newscomau.app.di.MEAudioDynamicProvider;
import com.sylavel.newscomau.app.di.MEAudioDynamicProvider_Factory;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newscomau.app.di.components.NAComponent;
import com.sylavel.newscomau.app.di.modules.MEAudioModule;
import com.sylavel.newscomau.app.di.modules.MEAudioModule_ProvidePodcastPreferenceManagerFactory;
import com.sylavel.newscomau.app.di.modules.MEAudioModule_ProvidesMediaBrowserHelperFactory;
import com.sylavel.newscomau.app.di.modules.MEAudioModule_ProvidesPlayerManagerFactory;
import com.sylavel.newscomau.app.di.modules.NAAppModule;
import com.sylavel.newscomau.app.di.modules.NAAppModule_ProvideSharedPreferenceManagerFactory;
import com.sylavel.newscomau.app.frames.MEAudioFrame;
import com.sylavel.newscomau.app.frames.MEAudioFrameInjected;
import com.sylavel.newscomau.app.frames.MEAudioFrameInjected_MembersInjector;
import com.sylavel.newscomau.app.frames.MEDownloadListFrame;
import com.sylavel.newscomau.app.frames.MEDownloadListFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.MEEpisodeFrame;
import com.sylavel.newscomau.app.frames.MEEpisodeFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.MEFavouriteListFrame;
import com.sylavel.newscomau.app.frames.MEFavouriteListFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.NACategoryBodyFrame;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService;
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService_MembersInjector;
import com.sylavel.newscomau.app.ui.collection.SubCategoryCollectionActivityPodcast;
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager;
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager_MembersInjector;
import com.sylavel.newscomau.app.utils.PodcastFrameHelper;
import com.sylavel.newscomau.app.utils.PodcastFrameHelper_MembersInjector;
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;
import com.sylavel.newscomau.app.utils.SharedPreferencesManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.NewsKitApplication_MembersInjector;
import com.sylavel.newskit.ads.adunits.AdUnit;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;
import com.sylavel.newskit.audio.app.AudioService;
import com.sylavel.newskit.audio.app.AudioService_Injected_MembersInjector;
import com.sylavel.newskit.audio.di.AudioDynamicProvider;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaModelTransformFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesPlayerManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProvider_MembersInjector;
import com.sylavel.newskit.audio.frame.AudioFrame;
import com.sylavel.newskit.audio.frame.AudioFrame_Injected_MembersInjector;
import com.sylavel.newskit.audio.frame.SleepTimerFrame;
import com.sylavel.newskit.audio.frame.SleepTimerFrame_SleepTimerInjected_MembersInjector;
import com.sylavel.newskit.brightcove.BrightcoveConfig;
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper;
import com.sylavel.newskit.brightcove.api.BrightcoveLoader;
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform;
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity;
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity_Injected_MembersInjector;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProvider;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderDefaultsModule;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderModule;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProvider_Factory;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProvider_MembersInjector;
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame;
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame_Injected_MembersInjector;
import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;
import com.sylavel.newskit.comments.coral.CoralCommentsConfig;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;
import com.sylavel.newskit.comments.coral.api.CoralCommentService;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProvider;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderDefaultsModule;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderModule;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProvider_MembersInjector;
import com.sylavel.newskit.comments.di.CommentsDynamicProvider;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderDefaultsModule;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderModule;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderModule_ProvidesCommentServiceFactory;
import com.sylavel.newskit.comments.di.CommentsDynamicProvider_MembersInjector;
import com.sylavel.newskit.comments.frames.CommentFrame;
import com.sylavel.newskit.comments.frames.CommentFrame_Injected_MembersInjector;
import com.sylavel.newskit.comments.frames.CommentsListFrame;
import com.sylavel.newskit.comments.frames.CommentsListFrame_Injected_MembersInjector;
import com.sylavel.newskit.comments.frames.NewCommentFrame;
import com.sylavel.newskit.comments.frames.NewCommentFrame_Injected_MembersInjector;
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
import com.sylavel.newskit.di.app.FileModule;
import com.sylavel.newskit.di.app.FileModule_ProvideDownloadWorkerProviderFactory;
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
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideCollectionParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideEditionParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideEditionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideFileParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideLocationManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideManifestParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvidePermissionsManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideSearchResultParserFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideTickerServiceFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideWeatherServiceFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideWorkConstraintsProviderFactoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvidesFileManagerFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideAppParserFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideIntentHelperFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideNkOfflineManagerFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideTickerUpdaterFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvideWeatherUpdaterFactory;
import com.sylavel.newskit.di.app.NewsKitModule_ProvidesRouterFactory;
import com.sylavel.newskit.di.app.UtilsModule;
import com.sylavel.newskit.di.app.UtilsModule_ProvidesIdentifierProviderFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProviderModule;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider_Factory;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProviderModule;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider_Factory;
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider;
import com.sylavel.newskit.downloads.provider.WorkerProvider;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl_MembersInjector;
import com.sylavel.newskit.file.FileManager;
import com.sylavel.newskit.frame.BannerFrame;
import com.sylavel.newskit.frame.BannerFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.BaseArticleFrame;
import com.sylavel.newskit.frame.BaseArticleFrame_ArticleFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.BookmarkedArticleFrame;
import com.sylavel.newskit.frame.BookmarkedArticleFrame_BookmarkArticleFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.EmptyBookmarkFrame;
import com.sylavel.newskit.frame.EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.ExpandableFrame;
import com.sylavel.newskit.frame.ExpandableFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.FollowFrame;
import com.sylavel.newskit.frame.FollowFrame_FollowFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.InstagramFrame;
import com.sylavel.newskit.frame.InstagramFrame_Injected_MembersInjector;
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
import com.sylavel.newskit.frame.TickerListFrame_MembersInjector;
import com.sylavel.newskit.frame.TwitterFrame;
import com.sylavel.newskit.frame.TwitterFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.VimeoFrame;
import com.sylavel.newskit.frame.VimeoFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.WeatherFrame;
import com.sylavel.newskit.frame.WeatherFrame_MembersInjector;
import com.sylavel.newskit.frame.WebViewFrame;
import com.sylavel.newskit.frame.WebViewFrame_Injected_MembersInjector;
import com.sylavel.newskit.push.PushIntentHandler;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.ArticleShareContent_Injected_MembersInjector;
import com.sylavel.newskit.ui.DeepLinkActivity;
import com.sylavel.newskit.ui.DeepLinkActivity_MembersInjector;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.ArticleScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.collection.BookmarkManager;
import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.BookmarkScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.CollectionScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.rating.AppRating;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_MembersInjector;
import com.sylavel.newskit.util.identifier.IdentifierProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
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
 * Every Provider field is null until the constructor has run initialize and initialize2, so no
 * field initializer may read one. Many types have two providers side by side. One is built from
 * ScreenKitDynamicProviderModule or NewsKitDynamicProviderModule and is what the app's own objects
 * and inject methods receive. The other comes from a defaults module and is only handed to a
 * dynamic-provider object. A numeric suffix on a field name just tells such siblings apart. A new
 * binding must be assigned after every provider it depends on.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {

    /**
     * Memoized with DoubleCheck. Every TheaterActivity, TheaterActivity2 and subclass injected
     * here, in the theater subcomponent or in the NA component therefore receives the same factory
     * object for the life of this component.
     */
    private Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

    /**
     * Wraps the SKAppConfig passed to the builder; the appConfig field holds the same instance. It
     * feeds Gson, the memory cache, the default and weather HTTP clients, both disk caches, both
     * request-params builders and several repositories.
     */
    private Provider<SKAppConfig> appConfigProvider;

    /**
     * Assigned inside the argument list of the shared-preferences line at the start of initialize
     * rather than on a line of its own. Every later reader, including the nested subcomponents,
     * sees the value set there, so nothing that reads it may move above that line.
     */
    private Provider<Application> applicationProvider;

    /**
     * One EventBus for the whole component, memoized with DoubleCheck. Activities, frames, both
     * bookmark managers, the default analytics manager and the audio subcomponent's default
     * analytics listener all hold this same object, so an event posted by one reaches subscribers
     * in any of them.
     */
    private Provider<EventBus> eventBusProvider;


    /**
     * Float preference read through RxSharedPreferences and memoized. The TextScaleCycler and
     * every TextScale built by textScale() share this one preference object, so a scale change
     * made through the cycler is visible to all of them.
     */
    private Provider<Preference<Float>> provideTextScaleProvider;

    /**
     * Memoized cycler built from the text-scale preference; the settings font fragment and every
     * theater-style activity receive this same instance.
     */
    private Provider<TextScaleCycler> provideTextScaleCyclerProvider;


    /**
     * Unscoped config provider from ScreenKitDynamicProviderModule, so each get() asks the module
     * again. Repositories, both request-params builders and the NewsKit default repositories read
     * it.
     */
    private Provider<ConfigProvider> provideConfigProvider;

    /**
     * Memoized config provider from the defaults module. Its only reader is
     * injectApplicationDynamicProvider, which passes it on as the dynamic provider's config
     * provider.
     */
    private Provider<ConfigProvider> provideConfigProvider2;


    /**
     * The component's single Gson, built on first use from the app config, the module GsonBuilder
     * and eight type-adapter factories. It also feeds the default parsers, both bookmark managers,
     * the recently-viewed manager and the default follow manager, and gson() returns it.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * GsonBuilder from ScreenKitDynamicProviderModule; this is the builder the shared Gson is made
     * from.
     */
    private Provider<GsonBuilder> providesGsonBuilderProvider;

    /**
     * Defaults-module GsonBuilder, memoized. It is only handed to the dynamic provider and plays
     * no part in building the shared Gson.
     */
    private Provider<GsonBuilder> provideGsonBuilderProvider;

    /**
     * NewsKit GsonBuilder, memoized and built with the ad-unit type-adapter factory. It is handed
     * to the dynamic provider, not used for the shared Gson.
     */
    private Provider<GsonBuilder> provideGsonBuilderProvider2;

    /**
     * Adapter factory for Background subtypes, built from the backgrounds registry given to the
     * builder. It is unscoped, but its only reader is the memoized Gson, so in practice it is
     * asked once.
     */
    private Provider<RuntimeTypeAdapterFactory<Background>> provideBackgroundsRuntimeTypeAdapterFactoryProvider;

    /**
     * Adapter for VendorExtensions, parameterised by the Class held in
     * vendorExtensionsTypeProvider. Gson reads it once, on its own first creation.
     */
    private Provider<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>> provideVendorExtensionsTypeAdapterProvider;

    /**
     * Wraps the Class passed to vendorExtensionsType. The builder refuses to build without it, so
     * this never wraps null.
     */
    private Provider<Class<? extends VendorExtensions>> vendorExtensionsTypeProvider;

    /**
     * Verify adapter factory, built from the field-validator map; it is the last of the eight
     * adapters handed to the Gson factory.
     */
    private Provider<VerifyTypeAdapterFactory> provideVerifyTypeAdapterFactoryProvider;

    /**
     * Map keyed by annotation class with exactly one entry, ColorString.class to the color-string
     * validator. Adding a validator for another annotation needs another put call and a larger
     * size passed to MapFactory.builder.
     */
    private Provider<Map<Class<?>, FieldValidator>> namedMapOfClassOfAndFieldValidatorProvider;

    /**
     * Color-string validator, built from the color parser; its only reader is the validator map.
     */
    private Provider<FieldValidator> provideColorStringValidatorProvider;

    /**
     * Wraps the additions registry passed to the builder; the same registry object the caller
     * fills is what the additions adapter reads.
     */
    private Provider<TypeRegistry<Addition>> additionsRegistryProvider;

    /**
     * Adapter for Addition subtypes, driven by the additions registry.
     */
    private Provider<RuntimeTypeAdapterFactory<Addition>> provideAdditionsRuntimeTypeAdapterFactoryProvider;

    /**
     * Wraps the actions registry passed to the builder.
     */
    private Provider<TypeRegistry<Action>> actionsRegistryProvider;

    /**
     * Adapter for Action subtypes, driven by the actions registry.
     */
    private Provider<RuntimeTypeAdapterFactory<Action>> provideActionsRuntimeTypeAdapterFactoryProvider;

    /**
     * Wraps the theater registry passed to the builder.
     */
    private Provider<TypeRegistry<Theater<?, ?>>> theaterRegistryProvider;

    /**
     * Adapter for Theater subtypes, driven by the theater registry.
     */
    private Provider<RuntimeTypeAdapterFactory<Theater<?, ?>>> providesTheaterRuntimeTypeAdapterFactoryProvider;

    /**
     * Adapter for ContentEntry; unlike its neighbours it takes no registry, only the Gson module.
     */
    private Provider<RuntimeTypeAdapterFactory<ContentEntry>> provideContentEntryRuntimeTypeAdapterFactoryProvider;

    /**
     * Adapter for AdUnit subtypes, built from the NKAppConfig. It feeds only the NewsKit
     * GsonBuilder and not the shared Gson.
     */
    private Provider<RuntimeTypeAdapterFactory<AdUnit>> provideAdRuntimeTypeAdapterFactoryProvider;

    /**
     * Adapter for FrameParams subtypes, driven by the same FrameRegistry that feeds the
     * view-holder registry and DataTransforms.
     */
    private Provider<RuntimeTypeAdapterFactory<FrameParams>> provideFramesRuntimeTypeAdapterFactoryProvider;


    /**
     * Memoized schedulers provider shared by frames, activities, the ticker and weather updaters,
     * the kill-list manager and the subcomponents.
     */
    private Provider<SchedulersProvider> provideSchedulersProvider;

    /**
     * Unscoped time provider from SKUtilsModule, asked again on each get(). It feeds the memory
     * cache and every repository built here.
     */
    private Provider<TimeProvider> providesTimeProvider;

    /**
     * Module domain-key provider, unscoped. The persistence manager, the media storage provider,
     * the media persistence manager and the default storage provider all read it.
     */
    private Provider<DomainKeyProvider> providesDomainKeyProvider;

    /**
     * Defaults-module domain-key provider, memoized; only the dynamic provider receives it.
     */
    private Provider<DomainKeyProvider> provideDomainKeyProvider;

    /**
     * Repository cache directory from DataModule; its only reader is the default disk cache.
     */
    private Provider<File> provideRepositoryCacheDirProvider;

    /**
     * Memoized StatFs provider shared by the general persistence manager and the media persistence
     * manager.
     */
    private Provider<StatFsProvider> provideStatFsProvider;

    /**
     * Module disk cache, unscoped. It feeds the default storage provider, which is why that
     * default depends on the module rather than on the default disk cache.
     */
    private Provider<DiskCache> providesDiskCacheProvider;

    /**
     * Default disk cache, memoized and built from the repository cache directory and the app
     * config; only the dynamic provider receives it.
     */
    private Provider<DiskCache> provideDiskCacheProvider;

    /**
     * Default storage provider, memoized and built from the module disk cache, the time provider
     * and the module domain-key provider; only the dynamic provider receives it.
     */
    private Provider<StorageProvider> provideStorageProvider;

    /**
     * Module storage provider, unscoped. It is the one inside the general persistence manager.
     */
    private Provider<StorageProvider> providesStorageProvider;

    /**
     * Memoized memory cache, built from the app config and time provider. Every repository created
     * here, whether app, default or NewsKit, shares this one cache.
     */
    private Provider<MemoryCache> provideMemoryCacheProvider;

    /**
     * Memoized persistence manager, built from the module storage provider, the file cache
     * directory, the StatFs provider and the module domain-key provider. Settings, the NewsKit
     * offline manager and most repositories share it.
     */
    private Provider<PersistenceManager> providePersistenceManagerProvider;

    /**
     * Default Twitter network, memoized and built from the Network and the module Twitter parser;
     * it goes only to the dynamic provider.
     */
    private Provider<TwitterNetwork> provideTwitterNetworkProvider;

    /**
     * HTTP cache directory, memoized. The OkHttp Cache, the file cache directory and the Vimeo
     * view holders all derive from this one directory.
     */
    private Provider<File> provideHttpCacheDirProvider;

    /**
     * One OkHttp Cache shared by the frame client, the default client and the NewsKit offline
     * manager.
     */
    private Provider<Cache> provideHttpCacheProvider;

    /**
     * Module certificate pinner, unscoped; the default HTTP client is built with it.
     */
    private Provider<CertificatePinner> providesCertificatePinnerProvider;

    /**
     * Default certificate pinner, memoized and built from the app config; it goes only to the
     * dynamic provider.
     */
    private Provider<CertificatePinner> provideCertificatePinnerProvider;

    /**
     * Set holding the app-version interceptor only. Both the frame client and the default client
     * receive it.
     */
    private Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

    /**
     * Set holding the access-token interceptor and the device-info interceptor. Only the default
     * client receives it, so frame requests do not carry those two.
     */
    private Provider<Set<Interceptor>> namedSetOfInterceptorProvider2;

    /**
     * Memoized default OkHttpClient, built from the cache, app config, module pinner and both
     * interceptor sets. The Network singleton wraps it.
     */
    private Provider<OkHttpClient> provideDefaultClientProvider;

    /**
     * Module offline manager, unscoped. It feeds the push-intent handler default and is what the
     * application receives.
     */
    private Provider<OfflineManager> providesOfflineManagerProvider;


    /**
     * Memoized RxSharedPreferences wrapping the same SharedPreferences singleton. It backs the
     * text-scale preference and the downloads helper.
     */
    private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

    /**
     * Memoized screens Network, built from the default client and the request builder. Every
     * repository and the default Twitter network share it.
     */
    private Provider<Network> provideNetworkProvider;

    /**
     * Memoized network receiver built from the Application and shared by the application, the
     * NewsKit offline manager and container views.
     */
    private Provider<NetworkReceiver> provideNetworkReceiverProvider;

    /**
     * FileModule work-constraints provider, memoized; only the dynamic provider receives it.
     */
    private Provider<WorkConstraintsProvider> provideWorkConstraintsProvider;

    /**
     * NewsKit module work-constraints provider, unscoped; the downloads scheduler is built with
     * this one rather than with the FileModule default.
     */
    private Provider<WorkConstraintsProvider> provideWorkConstraintsProviderFactoryProvider;

    /**
     * FileModule back-off provider, memoized; only the dynamic provider receives it.
     */
    private Provider<WorkBackOffProvider> provideWorkBackOffProvider;

    /**
     * NewsKit module back-off provider, unscoped; it feeds the downloads scheduler.
     */
    private Provider<WorkBackOffProvider> provideWorkBackOffProviderFactoryProvider;

    /**
     * Memoized WorkManager obtained for the Application; only the downloads scheduler reads it.
     */
    private Provider<WorkManager> providesWorkManagerProvider;

    /**
     * Memoized request builder; only the Network reads it.
     */
    private Provider<RequestBuilder> provideRequestBuilderProvider;

    /**
     * Device-info interceptor, unscoped. Its only reader is the second interceptor set, and that
     * set is read once, when the memoized default client is built.
     */
    private Provider<Interceptor> provideDeviceInfoInterceptorProvider;

    /**
     * Default article parser built from Gson and memoized; only the dynamic provider receives it.
     */
    private Provider<ArticleParser> provideArticleParserProvider;

    /**
     * Module article parser, unscoped; the default article repository is built with this one, not
     * with the default parser above.
     */
    private Provider<ArticleParser> provideArticleParserProvider2;

    /**
     * Module article repository, unscoped; it is an input to the NewsKit offline manager.
     */
    private Provider<ArticleRepository> provideArticleRepositoryProvider;

    /**
     * Default article repository, memoized; it is built from the NKAppConfig, memory cache,
     * Network, module parser, persistence manager, time and config, and handed to the dynamic
     * provider.
     */
    private Provider<ArticleRepository> provideArticleRepositoryProvider2;

    /**
     * Default collection parser from Gson, memoized, dynamic provider only.
     */
    private Provider<CollectionParser> provideCollectionParserProvider;

    /**
     * Module collection parser, unscoped, used to build the default collection repository.
     */
    private Provider<CollectionParser> provideCollectionParserProvider2;

    /**
     * Module collection repository, unscoped; it is an input to the NewsKit offline manager.
     */
    private Provider<CollectionRepository> provideCollectionRepositoryProvider;

    /**
     * Default collection repository, memoized, built like the default article repository but with
     * the module collection parser.
     */
    private Provider<CollectionRepository> provideCollectionRepositoryProvider2;

    /**
     * Default edition parser from Gson, memoized, dynamic provider only.
     */
    private Provider<EditionParser> provideEditionParserProvider;

    /**
     * Module edition parser, unscoped, used to build the default edition repository.
     */
    private Provider<EditionParser> provideEditionParserProvider2;

    /**
     * Module edition repository, unscoped; it is an input to the NewsKit offline manager.
     */
    private Provider<EditionRepository> provideEditionRepositoryProvider;

    /**
     * Default edition repository, memoized, built with the module edition parser.
     */
    private Provider<EditionRepository> provideEditionRepositoryProvider2;

    /**
     * App router, memoized and built from the module intent helper; it is one of the nine
     * providers passed into the ApplicationDynamicProvider constructor.
     */
    private Provider<Router> provideRouterProvider;

    /**
     * Default push-intent handler, memoized and built from the module offline manager.
     */
    private Provider<PushIntentHandler> providePushIntentHandlerProvider;

    /**
     * Wraps the NKAppConfig passed to the builder; the appConfig2 field holds the same instance.
     */
    private Provider<NKAppConfig> appConfigProvider2;

    /**
     * Default interstitial trigger, memoized, built from the Application and the NKAppConfig.
     */
    private Provider<InterstitialTrigger> provideInterstitialTriggerProvider;

    /**
     * Default app-rating object, memoized, built from the Application, the NKAppConfig and the
     * shared preferences.
     */
    private Provider<AppRating> provideAppRatingProvider;

    /**
     * Default recently-viewed manager, memoized, built from Gson, the module user manager and the
     * NKAppConfig.
     */
    private Provider<RecentlyViewedManager> provideRecentlyViewedManagerProvider;

    /**
     * Default manifest parser from Gson, memoized, dynamic provider only.
     */
    private Provider<ManifestParser> provideManifestParserProvider;

    /**
     * Module manifest parser, unscoped, used to build the default manifest repository.
     */
    private Provider<ManifestParser> provideManifestParserProvider2;

    /**
     * Media directory, memoized; the media storage provider and media persistence manager both sit
     * on it.
     */
    private Provider<File> provideMediaDirProvider;

    /**
     * Media storage provider, memoized, built from the media directory and the module domain-key
     * provider.
     */
    private Provider<StorageProvider> provideMediaStorageProvider;

    /**
     * Media persistence manager, memoized. It is kept apart from the general persistence manager
     * and uses the media directory instead of the file cache directory.
     */
    private Provider<PersistenceManager> provideMediaPersistenceManagerProvider;

    /**
     * App media-file repository, memoized; it uses the general persistence manager and is one of
     * the nine providers passed to the ApplicationDynamicProvider constructor.
     */
    private Provider<FileRepository> provideMediaFileRepositoryProvider;

    /**
     * FileModule media-file repository, memoized; it uses the media persistence manager and goes
     * to the dynamic provider as its default.
     */
    private Provider<FileRepository> provideMediaFileRepositoryProvider2;

    /**
     * NewsKit module media-file repository, unscoped. The banner frame, the download worker
     * provider and the media file manager read it.
     */
    private Provider<FileRepository> provideMediaFileRepositoryProvider3;

    /**
     * Module manifest repository, unscoped; it is an input to the NewsKit offline manager.
     */
    private Provider<ManifestRepository> provideManifestRepositoryProvider;

    /**
     * Default manifest repository, memoized, built with the module manifest parser.
     */
    private Provider<ManifestRepository> provideManifestRepositoryProvider2;

    /**
     * Module saved-file parser, unscoped; both the app and the FileModule media-file repositories
     * are built with it.
     */
    private Provider<SavedFileParser> provideFileParserProvider;

    /**
     * Default saved-file parser from Gson, memoized, dynamic provider only.
     */
    private Provider<SavedFileParser> provideFileParserProvider2;

    /**
     * Default runtime frame-state manager, memoized, dynamic provider only.
     */
    private Provider<RuntimeFrameStateManager> provideRuntimeFrameStateManagerProvider;

    /**
     * NewsKit default bookmark manager, memoized, built from Gson, the module user manager, the
     * NKAppConfig and the EventBus. It is a separate object from the MEBookmarkManager singleton.
     */
    private Provider<BookmarkManager> provideBookmarkManagerProvider;

    /**
     * MEBookmarkManager singleton. The bottom bar, menu actions, saved-articles screens, the
     * kill-list manager and the ApplicationDynamicProvider constructor all receive it.
     */
    private Provider<MEBookmarkManager> providesBookmarkManagerProvider;

    /**
     * Default persisted-screen manager, memoized, dynamic provider only.
     */
    private Provider<PersistedScreenManager> providePersistedScreenManagerProvider;

    /**
     * MEAppConfig obtained from the Application and memoized; it configures the Id5, Snowplow and
     * WhatsNew services.
     */
    private Provider<MEAppConfig> provideAppConfigProvider;


    /**
     * File cache directory, derived from the HTTP cache directory; the general persistence manager
     * stores under it.
     */
    private Provider<File> providesFileCacheDirProvider;

    /**
     * Module follow manager, unscoped; the app theater repository and both default theater
     * repositories are built with it.
     */
    private Provider<FollowManager> provideFollowManagerProvider;


    /**
     * Default app parser from Gson, memoized, dynamic provider only.
     */
    private Provider<AppParser> provideAppParserProvider;

    /**
     * App parser from Gson, unscoped; it is the first provider passed to the
     * ApplicationDynamicProvider constructor.
     */
    private Provider<AppParser> providesAppParserProvider;

    /**
     * Default theater parser from Gson, memoized, dynamic provider only.
     */
    private Provider<TheaterParser> provideTheaterParserProvider;

    /**
     * Module theater parser, unscoped; the app theater repository and the defaults theater
     * repository are both built with this one.
     */
    private Provider<TheaterParser> providesTheaterParserProvider;

    /**
     * Default Twitter parser from Gson, memoized, dynamic provider only.
     */
    private Provider<TwitterParser> provideTwitterParserProvider;

    /**
     * Module Twitter parser, unscoped; the default Twitter network is built with it.
     */
    private Provider<TwitterParser> providesTwitterParserProvider;

    /**
     * Color parser from SKUtilsModule, unscoped; it feeds the color-string validator and the
     * default color style helper.
     */
    private Provider<ColorParser> providesColorParserProvider;

    /**
     * NewsKit app parser from Gson, unscoped, handed to the dynamic provider as its NewsKit app
     * parser.
     */
    private Provider<AppParser> provideAppParserProvider2;

    /**
     * Module app parser, unscoped; the default app repository is built with it.
     */
    private Provider<AppParser> providesAppParserProvider2;


    /**
     * App intent helper, memoized, built from the Application and the video URI transformer; it is
     * passed to the ApplicationDynamicProvider constructor.
     */
    private Provider<IntentHelper> provideIntentHelperProvider;

    /**
     * Module intent helper, unscoped. The app router, the NewsKit router and the app and default
     * text style helpers are built with it.
     */
    private Provider<IntentHelper> providesIntentHelperProvider;

    /**
     * Default intent helper, memoized, dynamic provider only.
     */
    private Provider<IntentHelper> provideIntentHelperProvider2;

    /**
     * NewsKit intent helper with the same two inputs as the app one but unscoped, so each get()
     * asks the NewsKit module again.
     */
    private Provider<IntentHelper> provideIntentHelperProvider3;


    /**
     * Default router, memoized, dynamic provider only.
     */
    private Provider<Router> providesRouterProvider;

    /**
     * App image loader, memoized, built from the image URI transformer; it is passed to the
     * ApplicationDynamicProvider constructor.
     */
    private Provider<ImageLoader> providesImageLoaderProvider;

    /**
     * Module image loader, unscoped. The background helper, bar-style applier, NewsKit offline
     * manager and the audio notification helper are built with it.
     */
    private Provider<ImageLoader> providesImageLoaderProvider2;

    /**
     * Memoized image URI transformer shared by frames, gallery activities and both non-module
     * image loaders.
     */
    private Provider<ImageUriTransformer> provideImageUriTransformerProvider;

    /**
     * Memoized video URI transformer; both the app and NewsKit intent helpers are built with it.
     */
    private Provider<VideoUriTransformer> provideVideoUriTransformerProvider;


    /**
     * Map from view-model class to a provider of that view model, read by ViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized ViewModelFactory; WhatsNewActivity and the Id5Manager share it.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Identifier provider from UtilsModule, unscoped; only the downloads helper reads it.
     */
    private Provider<IdentifierProvider> providesIdentifierProvider;

    /**
     * Module UI-mode helper, unscoped; the default color style helper is built with it.
     */
    private Provider<UiModeHelper> providesUiModeHelperProvider;

    /**
     * Default UI-mode helper, memoized, built from the Application; dynamic provider only.
     */
    private Provider<UiModeHelper> provideUiModeHelperProvider;

    /**
     * Module gradient style helper, unscoped; the background helper is built with it.
     */
    private Provider<GradientStyleHelper> providesGradientStyleHelperProvider;

    /**
     * Default gradient style helper, memoized, built from the module color style helper.
     */
    private Provider<GradientStyleHelper> provideGradientStyleHelperProvider;

    /**
     * Module color style helper, unscoped. Several defaults and the app text style helper are
     * built with it.
     */
    private Provider<ColorStyleHelper> providesColorStyleHelperProvider;

    /**
     * Default color style helper, memoized, built from the module UI-mode helper and the color
     * parser.
     */
    private Provider<ColorStyleHelper> provideColorStyleHelperProvider;

    /**
     * App text style helper, memoized; it is passed to the ApplicationDynamicProvider constructor.
     */
    private Provider<TextStyleHelper> providesTextStyleHelperProvider;

    /**
     * Default text style helper, memoized; unlike the app one it takes no version checker.
     */
    private Provider<TextStyleHelper> provideTextStyleHelperProvider;

    /**
     * Default image loader, memoized, built from the image URI transformer; dynamic provider only.
     */
    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * Module typeface cache, unscoped; the app and default text style helpers read it.
     */
    private Provider<TypefaceCache> providesTypefaceCacheProvider;

    /**
     * Default typeface cache, memoized, dynamic provider only.
     */
    private Provider<TypefaceCache> provideTypefaceCacheProvider;

    /**
     * Default follow manager, memoized, built from Gson, the module user manager and the app
     * config.
     */
    private Provider<FollowManager> provideFollowManagerProvider2;

    /**
     * MERequestParamsBuilderImpl singleton; only MECollectionPaginator receives it.
     */
    private Provider<MERequestParamsBuilderImpl> providesMERequestParamsBuilderImplProvider;

    /**
     * Module request-params builder, unscoped; several repositories, the kill-list manager and the
     * NewsKit offline manager read it.
     */
    private Provider<RequestParamsBuilder> providesRequestParamsBuilderProvider;

    /**
     * Default request-params builder, memoized, dynamic provider only.
     */
    private Provider<RequestParamsBuilder> provideRequestParamsBuilderProvider;

    /**
     * App request-params builder, memoized. It has the same inputs as the ME implementation but is
     * a separate object, and it is passed to the ApplicationDynamicProvider constructor.
     */
    private Provider<RequestParamsBuilder> providesRequestParamsBuilderProvider2;

    /**
     * Retrofit instance used only for the weather API.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Default GoogleRemoteMediaParser from Gson, memoized; the field name differs from its type.
     */
    private Provider<GoogleRemoteMediaParser> provideAutomotiveParserProvider;

    /**
     * Module GoogleRemoteMediaParser, unscoped; the default remote-media repository is built with
     * it.
     */
    private Provider<GoogleRemoteMediaParser> provideGoogleRemoteMediaParserProvider;

    /**
     * Default remote-media repository, memoized; the dynamic provider receives it as its default.
     */
    private Provider<GoogleRemoteMediaRepository> provideAutomotiveRepositoryProvider;

    /**
     * Module theater repository, unscoped. The kill-list manager and the NewsKit offline manager
     * are built with it.
     */
    private Provider<TheaterRepository> providesTheaterRepositoryProvider;

    /**
     * App theater repository, memoized, built from ten inputs; it is passed to the
     * ApplicationDynamicProvider constructor.
     */
    private Provider<TheaterRepository> providesTheaterRepositoryProvider2;

    /**
     * Default theater repository, memoized, with the same ten inputs as the app one; it goes to
     * the dynamic provider as its default.
     */
    private Provider<TheaterRepository> providesTheaterRepositoryProvider3;

    /**
     * Module app repository, unscoped. Both theater repositories and the NewsKit offline manager
     * read it.
     */
    private Provider<AppRepository> providesAppRepositoryProvider;

    /**
     * Default app repository, memoized, built with the module app parser.
     */
    private Provider<AppRepository> providesAppRepositoryProvider2;

  /**
   * Memoized HTTP client used by frames. It is built from the shared cache and only the
   * app-version interceptor set.
   */
  private Provider<OkHttpClient> provideFrameHttpClientProvider;

    /**
     * Wraps the FrameRegistry passed to the builder; the frames adapter and the view-holder
     * registry read it.
     */
    private Provider<FrameRegistry> frameRegistryProvider;

    /**
     * Default frame injector, memoized, dynamic provider only.
     */
    private Provider<FrameInjector> provideFrameInjectorProvider;

    /**
     * Module weather data service, unscoped; the weather updater is built with it.
     */
    private Provider<DataService<WeatherInfo>> provideWeatherServiceProvider;

    /**
     * Memoized weather updater; WeatherFrame instances share it.
     */
    private Provider<DataUpdater<WeatherInfo>> provideWeatherUpdaterProvider;


    /**
     * Module ticker data service, unscoped; the ticker updater is built with it.
     */
    private Provider<DataService<TickerInfo>> provideTickerServiceProvider;

    /**
     * Memoized ticker updater; TickerListFrame instances share it.
     */
    private Provider<DataUpdater<TickerInfo>> provideTickerUpdaterProvider;

    /**
     * Memoized view-holder registry built from the frame registry. FrameAdapter, ExpandableFrame
     * and MEDefconFrame all resolve view holders through this one object.
     */
    private Provider<FrameViewHolderRegistry> provideFrameViewHolderRegistryProvider;

    /**
     * Default theater screens load config, memoized, dynamic provider only.
     */
    private Provider<TheaterScreensLoadConfig> provideTheaterScreensLoadConfigProvider;

    /**
     * Default bar-style applier, unscoped, built from the module image loader, color style helper,
     * version checker and the app config.
     */
    private Provider<BarStyleApplier> provideBarStyleApplierProvider;

    /**
     * Wraps the backgrounds registry passed to the builder.
     */
    private Provider<TypeRegistry<Background>> backgroundsRegistryProvider;

    /**
     * Default background-change animator factory, memoized, dynamic provider only.
     */
    private Provider<AnimatorFactory> provideBackgroundChangeAnimatorFactoryProvider;

    /**
     * Module background-change animator factory, unscoped; the background helper is built with it.
     */
    private Provider<AnimatorFactory> providesBackgroundChangeAnimatorFactoryProvider;

    /**
     * Default screen background helper, unscoped, so each get() builds a new helper from four
     * module inputs.
     */
    private Provider<ScreenBackgroundHelper> provideScreenBackgroundHelperProvider;

    /**
     * Default analytics manager, memoized, built from the EventBus.
     */
    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Default user manager, memoized, built from the Application and the module paywall manager.
     */
    private Provider<UserManager> provideUserManagerProvider;

    /**
     * Module user manager, unscoped. Both bookmark managers, the recently-viewed manager and the
     * default follow manager are built with it.
     */
    private Provider<UserManager> providesUserManagerProvider;

    /**
     * Default version checker, memoized, dynamic provider only.
     */
    private Provider<VersionChecker> provideVersionCheckerProvider;

    /**
     * Module version checker, unscoped. The app text style helper, bitmap saver, bar-style applier
     * and audio notification helper read it.
     */
    private Provider<VersionChecker> providesVersionCheckerProvider;

    /**
     * Default theater error handler, memoized, dynamic provider only.
     */
    private Provider<TheaterErrorHandler> provideTheaterErrorHandlerProvider;

    /**
     * Default permissions manager, memoized, dynamic provider only.
     */
    private Provider<NKPermissionsManager> providePermissionsManagerProvider;

    /**
     * Default location manager, memoized, built from the Application.
     */
    private Provider<ReelLocationManager> provideLocationManagerProvider;

    /**
     * Memoized interceptor added to the weather HTTP client.
     */
    private Provider<WeatherAuthInterceptor> provideWeatherAuthInterceptorProvider;

    /**
     * Memoized weather HTTP client, built from the app config and the weather interceptor; it is
     * kept apart from the default client.
     */
    private Provider<OkHttpClient> provideWeatherHttpClientProvider;

    /**
     * Gson used only for weather responses, separate from the shared Gson.
     */
    private Provider<Gson> provideWeatherGsonProvider;

    /**
     * Memoized weather API, created by the weather Retrofit.
     */
    private Provider<WeatherApi> provideWeatherApiProvider;

    /**
     * Memoized weather repository. The home header, set-location, weather activity and ME weather
     * frame share it.
     */
    private Provider<WeatherRepository> provideWeatherRepositoryProvider;

    /**
     * Default offline manager, memoized, dynamic provider only.
     */
    private Provider<OfflineManager> provideOfflineManagerProvider;

    /**
     * NewsKit offline manager, memoized, built from fifteen inputs; it goes to the dynamic
     * provider.
     */
    private Provider<OfflineManager> provideNkOfflineManagerProvider;

    /**
     * Default paywall manager, memoized, dynamic provider only.
     */
    private Provider<PaywallManager> providePaywallManagerProvider;

    /**
     * Module paywall manager, unscoped; the default user manager is built with it.
     */
    private Provider<PaywallManager> providesPaywallManagerProvider;

    /**
     * Default remote config, memoized, dynamic provider only; remoteConfig() returns the module's
     * instead.
     */
    private Provider<RemoteConfig> provideRemoteConfigProvider;

    /**
     * Memoized AuthAPI built from the Application. The app, the c3po repository, the comment
     * frames, FacetFollowButton and the comments subcomponent's HTTP client share it.
     */
    private Provider<AuthAPI> providesAuthAPIProvider;

    /**
     * NewsKit router, unscoped, built from the module intent helper.
     */
    private Provider<Router> providesRouterProvider2;

    /**
     * Memoized media file manager, built from three NewsKit module sources.
     */
    private Provider<FileManager> providesMediaFileManagerProvider;

    /**
     * FileModule downloads scheduler, memoized, built from the WorkManager and the module
     * constraints and back-off providers.
     */
    private Provider<DownloadsScheduler> providesDownloadsSchedulerProvider;

    /**
     * NewsKit module downloads scheduler, unscoped; the media file manager is built with it.
     */
    private Provider<DownloadsScheduler> provideDownloadsSchedulerProvider;

    /**
     * NewsKit module downloads helper, unscoped; the media file manager is built with it.
     */
    private Provider<DownloadsHelper> providesDownloadsHelperProvider;

    /**
     * FileModule downloads helper, memoized, built from RxSharedPreferences and the identifier
     * provider.
     */
    private Provider<DownloadsHelper> providesDownloadsHelperProvider2;

    /**
     * Memoized SharedPreferences obtained for the Application. RxSharedPreferences wraps this same
     * object, and RadioListFrame receives it directly.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Memoized ME weather preferences, built from the Application and shared by every
     * weather-related screen and frame.
     */
    private Provider<MEWeatherSharedPreferences> providesMEWeatherSharedPreferencesProvider;

    /**
     * Module search-result parser, unscoped; the search repository is built with it.
     */
    private Provider<SearchParser> provideSearchResultParserProvider;

    /**
     * Default search parser from Gson, memoized; the dynamic provider receives it as its
     * search-result parser.
     */
    private Provider<SearchParser> provideSearchParserProvider;

    /**
     * Default search repository, memoized, built with the module search-result parser.
     */
    private Provider<SearchRepository> provideSearchRepositoryProvider;

    /**
     * Default bitmap saver, unscoped, built from the module version checker.
     */
    private Provider<BitmapSaver> provideBitmapSaverProvider;

    /**
     * Memoized kill-list manager built from the MEBookmarkManager singleton, the module theater
     * repository, the module request-params builder and the schedulers.
     */
    private Provider<KillListManager> providesKillListManagerProvider;


    /**
     * WhatsNew service, unscoped, so each new repository gets a service freshly asked of the
     * module.
     */
    private Provider<WhatsNewService> provideWhatsNewServiceProvider;

    /**
     * WhatsNew repository, unscoped, so each view model request builds a new repository.
     */
    private Provider<WhatsNewRepository> whatsNewRepositoryProvider;

    /**
     * WhatsNew view-model provider, unscoped; every request yields a new view model.
     */
    private Provider<WhatsNewViewModel> whatsNewViewModelProvider;


    /**
     * Memoized Id5 service configured by MEAppConfig.
     */
    private Provider<Id5Service> provideId5ServiceProvider;

    /**
     * Memoized Snowplow service configured by MEAppConfig.
     */
    private Provider<SnowplowService> provideSnowplowServiceProvider;

    /**
     * Id5 repository, unscoped, built from the two memoized services.
     */
    private Provider<Id5Repository> id5RepositoryProvider;

    /**
     * Id5 view-model provider, unscoped; each request yields a new view model over a new
     * repository.
     */
    private Provider<Id5ViewModel> id5ViewModelProvider;

    /**
     * Memoized Id5Manager holding the shared ViewModelFactory; MESplashActivity receives it.
     */
    private Provider<Id5Manager> id5ManagerProvider;

    /**
     * Self-reference handed to every subcomponent builder, through which the nested classes read
     * this component's providers and final fields.
     */
    private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Same SKAppConfig object that appConfigProvider wraps; inject methods read this field directly
   * instead of going through the provider.
   */
  private final SKAppConfig appConfig;

  /**
   * The module the builder received or a new default one. Every static provides call in the inject
   * methods, and in the nested subcomponents, goes through this instance, so a caller-supplied
   * module decides what those objects are.
   */
  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;


    /**
     * The builder's FrameRegistry, used directly by DataTransforms; frameRegistryProvider wraps
     * the same object.
     */
    private final FrameRegistry frameRegistry;


    /**
     * Read by the screen and theater view-model entry methods each time a factory provider is
     * assembled.
     */
    private final FragmentsModule fragmentsModule;


    /**
     * Read by the NewsKit article, collection and theater view-model entry methods.
     */
    private final NewsKitFragmentsModule newsKitFragmentsModule;


    /**
     * The builder's NKAppConfig, read directly by NewsKit activities, frames, the application and
     * the view-model entries.
     */
    private final NKAppConfig appConfig2;


    /**
     * The NewsKit module the builder received or a new default one; inject methods ask it directly
     * for bookmark manager, repositories, location and permissions objects.
     */
    private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;


    /**
     * The builder's Application, used by c3poRepo(), network() and the audio subcomponent's
     * podcast preferences.
     */
    private final Application application;


    /**
     * Kept for provideDownloadWorkerProvider(), which runs each time a WorkerFactoryImpl is
     * injected.
     */
    private final FileModule fileModule;


    /**
     * Kept for c3poRepo(), which runs on every injection that needs a c3po repository.
     */
    private final C3poModule c3poModule;


    /**
     * The final fields are stored before any provider is built. initialize must run before
     * initialize2, because the second half reads providers the first assigns, such as
     * appConfigProvider, provideGsonProvider, provideMemoryCacheProvider and
     * provideNetworkProvider. Swapping them would hand null into those factories.
     */
    private DaggerApplicationComponent(FragmentsModule fragmentsModuleParam, GsonModule gsonModuleParam, DataModule dataModuleParam, NetworkModule networkModuleParam, PreferenceModule preferenceModuleParam, SKUtilsModule sKUtilsModuleParam, ScreenKitDynamicProviderModule screenKitDynamicProviderModuleParam, NKGsonModule nKGsonModuleParam, FileModule fileModuleParam, UtilsModule utilsModuleParam, NewsKitFragmentsModule newsKitFragmentsModuleParam, NewsKitDynamicProviderModule newsKitDynamicProviderModuleParam, C3poModule c3poModuleParam, WeatherModule weatherModuleParam, Id5ServiceModule id5ServiceModuleParam, WhatsNewServiceApiModule whatsNewServiceApiModuleParam, Application applicationParam, SKAppConfig appConfigParam, FrameRegistry frameRegistryParam, TypeRegistry<Theater<?, ?>> theaterRegistryParam, TypeRegistry<Addition> additionsRegistryParam, TypeRegistry<Action> actionsRegistryParam, TypeRegistry<Background> backgroundsRegistryParam, Class<? extends VendorExtensions> vendorExtensionsTypeParam, NKAppConfig nkAppConfigParam) {
        this.appConfig = appConfigParam;

        this.screenKitDynamicProviderModule = screenKitDynamicProviderModuleParam;

        this.frameRegistry = frameRegistryParam;

        this.fragmentsModule = fragmentsModuleParam;

        this.newsKitFragmentsModule = newsKitFragmentsModuleParam;

        this.appConfig2 = nkAppConfigParam;

        this.newsKitDynamicProviderModule = newsKitDynamicProviderModuleParam;

        this.application = applicationParam;

        this.fileModule = fileModuleParam;

        this.c3poModule = c3poModuleParam;

        // First pass: shared infrastructure, Gson, networking, persistence, the ME-specific
        // singletons and the first of the ScreenKit defaults.
        initialize(fragmentsModuleParam, gsonModuleParam, dataModuleParam, networkModuleParam, preferenceModuleParam, sKUtilsModuleParam, screenKitDynamicProviderModuleParam, nKGsonModuleParam, fileModuleParam, utilsModuleParam, newsKitFragmentsModuleParam, newsKitDynamicProviderModuleParam, c3poModuleParam, weatherModuleParam, id5ServiceModuleParam, whatsNewServiceApiModuleParam, applicationParam, appConfigParam, frameRegistryParam, theaterRegistryParam, additionsRegistryParam, actionsRegistryParam, backgroundsRegistryParam, vendorExtensionsTypeParam, nkAppConfigParam);
        // Second pass: the remaining ScreenKit defaults, the NewsKit defaults and the file and
        // download chain, which all depend on fields set by the first pass.
        initialize2(fragmentsModuleParam, gsonModuleParam, dataModuleParam, networkModuleParam, preferenceModuleParam, sKUtilsModuleParam, screenKitDynamicProviderModuleParam, nKGsonModuleParam, fileModuleParam, utilsModuleParam, newsKitFragmentsModuleParam, newsKitDynamicProviderModuleParam, c3poModuleParam, weatherModuleParam, id5ServiceModuleParam, whatsNewServiceApiModuleParam, applicationParam, appConfigParam, frameRegistryParam, theaterRegistryParam, additionsRegistryParam, actionsRegistryParam, backgroundsRegistryParam, vendorExtensionsTypeParam, nkAppConfigParam);
    }


    /**
     * Returns a {@link C3poRepo} built by the C3po module.
     *
     * @return {@link C3poRepo}
     */
    private C3poRepo c3poRepo() {
        // The AuthAPI singleton is created here if nothing has asked for it yet. The module is
        // called on every use rather than the result being cached, so whether MEApp and each
        // FacetFollowButton share one repository is up to the module.
        return C3poModule_GetRepoFactory.getRepo(c3poModule, application, providesAuthAPIProvider.get());
    }


    /**
     * Each call returns a new Builder with its own state, so two calls can build two independent
     * components.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }


  /**
   * Runs once from the constructor. The order of assignments is significant because each factory
   * captures the field values at the moment it is created, and a field read before its assignment
   * would be captured as null.
   */
  private void initialize(final FragmentsModule fragmentsModuleParam, final GsonModule gsonModuleParam, final DataModule dataModuleParam, final NetworkModule networkModuleParam, final PreferenceModule preferenceModuleParam, final SKUtilsModule sKUtilsModuleParam, final ScreenKitDynamicProviderModule screenKitDynamicProviderModuleParam, final NKGsonModule nKGsonModuleParam, final FileModule fileModuleParam, final UtilsModule utilsModuleParam, final NewsKitFragmentsModule newsKitFragmentsModuleParam, final NewsKitDynamicProviderModule newsKitDynamicProviderModuleParam, final C3poModule c3poModuleParam, final WeatherModule weatherModuleParam, final Id5ServiceModule id5ServiceModuleParam, final WhatsNewServiceApiModule whatsNewServiceApiModuleParam, final Application applicationParam, final SKAppConfig appConfigParam, final FrameRegistry frameRegistryParam, final TypeRegistry<Theater<?, ?>> theaterRegistryParam, final TypeRegistry<Addition> additionsRegistryParam, final TypeRegistry<Action> actionsRegistryParam, final TypeRegistry<Background> backgroundsRegistryParam, final Class<? extends VendorExtensions> vendorExtensionsTypeParam, final NKAppConfig appConfigParam2) {
    // Memoized, so the first get() creates the bus and every later get() returns it.
    this.eventBusProvider = DoubleCheck.provider(EventBus_Factory.create());
    // Also assigns applicationProvider within the argument list. This must stay the first use of
    // the Application in the method, since every later line that passes applicationProvider relies
    // on this assignment.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModuleParam, applicationProvider = InstanceFactory.create(applicationParam)));
    // Wraps the memoized SharedPreferences, so the Rx wrapper and direct readers work on one
    // preferences object.
    this.provideRxSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideRxSharedPreferencesFactory.create(preferenceModuleParam, provideSharedPreferencesProvider));
    this.provideSchedulersProvider = DoubleCheck.provider(ScreenKitModule_ProvideSchedulersProviderFactory.create());
    // The text-scale preference needs the Rx preferences assigned just above.
    this.provideTextScaleProvider = DoubleCheck.provider(ScreenKitModule_ProvideTextScaleFactory.create(provideRxSharedPreferencesProvider));
    // Wraps the builder's registry. It must be assigned before the view-holder registry and the
    // frames adapter factory that capture it.
    this.frameRegistryProvider = InstanceFactory.create(frameRegistryParam);
    // Memoized, so every adapter and view holder resolves frames through one registry object.
    this.provideFrameViewHolderRegistryProvider = DoubleCheck.provider(ScreenKitModule_ProvideFrameViewHolderRegistryFactory.create(frameRegistryProvider));
    this.provideHttpCacheDirProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheDirFactory.create(dataModuleParam, applicationProvider));
    // The cache sits on the directory from the line above; both must exist before the frame client
    // captures them.
    this.provideHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheFactory.create(dataModuleParam, provideHttpCacheDirProvider));
    // builder(1, 0) sizes the set for one individual provider and no collection provider, matching
    // the single addProvider call. A second interceptor here would need the first count raised to
    // 2.
    this.namedSetOfInterceptorProvider = SetFactory.<Interceptor>builder(1, 0).addProvider(ApplicationModule_ProvideAppVersionInterceptorFactory.create()).build();
    // Memoized frame client built from the shared cache and the one-interceptor set; FrameInjected
    // receives it.
    this.provideFrameHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideFrameHttpClientFactory.create(networkModuleParam, provideHttpCacheProvider, namedSetOfInterceptorProvider));
    this.provideImageUriTransformerProvider = DoubleCheck.provider(ScreenKitModule_ProvideImageUriTransformerFactory.create());
    // Wraps the SKAppConfig. It precedes the Gson factory, which captures it.
    this.appConfigProvider = InstanceFactory.create(appConfigParam);
    // The module GsonBuilder is unscoped, but the memoized Gson asks for it only once, on first
    // creation.
    this.providesGsonBuilderProvider = ScreenKitDynamicProviderModule_ProvidesGsonBuilderFactory.create(screenKitDynamicProviderModuleParam);
    // Each adapter below is paired with the registry it reads, and the registries are wrapped just
    // before their adapters so that the adapters capture non-null providers.
    this.provideFramesRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, frameRegistryProvider);
    this.provideContentEntryRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam);
    this.vendorExtensionsTypeProvider = InstanceFactory.create(vendorExtensionsTypeParam);
    // Built from the wrapped vendor-extensions class on the line above.
    this.provideVendorExtensionsTypeAdapterProvider = GsonModule_ProvideVendorExtensionsTypeAdapterFactory.create(gsonModuleParam, vendorExtensionsTypeProvider);
    this.theaterRegistryProvider = InstanceFactory.create(theaterRegistryParam);
    this.providesTheaterRuntimeTypeAdapterFactoryProvider = GsonModule_ProvidesTheaterRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, theaterRegistryProvider);
    this.additionsRegistryProvider = InstanceFactory.create(additionsRegistryParam);
    this.provideAdditionsRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, additionsRegistryProvider);
    this.actionsRegistryProvider = InstanceFactory.create(actionsRegistryParam);
    this.provideActionsRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, actionsRegistryProvider);
    this.backgroundsRegistryProvider = InstanceFactory.create(backgroundsRegistryParam);
    this.provideBackgroundsRuntimeTypeAdapterFactoryProvider = GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory.create(gsonModuleParam, backgroundsRegistryProvider);
    this.providesColorParserProvider = SKUtilsModule_ProvidesColorParserFactory.create(sKUtilsModuleParam);
    // The validator needs the color parser assigned on the line above.
    this.provideColorStringValidatorProvider = GsonModule_ProvideColorStringValidatorFactory.create(gsonModuleParam, providesColorParserProvider);
    // One entry keyed by ColorString.class; the verify factory below looks up validators through
    // this map.
    this.namedMapOfClassOfAndFieldValidatorProvider = MapFactory.<Class<?>, FieldValidator>builder(1).put(ColorString.class, provideColorStringValidatorProvider).build();
    this.provideVerifyTypeAdapterFactoryProvider = GsonModule_ProvideVerifyTypeAdapterFactoryFactory.create(gsonModuleParam, namedMapOfClassOfAndFieldValidatorProvider);
    // Memoized Gson taking eleven providers: the app config, the module builder and eight adapter
    // factories. Every provider in its argument list must already be assigned above this line.
    this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam, appConfigProvider, providesGsonBuilderProvider, provideFramesRuntimeTypeAdapterFactoryProvider, provideContentEntryRuntimeTypeAdapterFactoryProvider, provideVendorExtensionsTypeAdapterProvider, providesTheaterRuntimeTypeAdapterFactoryProvider, provideAdditionsRuntimeTypeAdapterFactoryProvider, provideActionsRuntimeTypeAdapterFactoryProvider, provideBackgroundsRuntimeTypeAdapterFactoryProvider, provideVerifyTypeAdapterFactoryProvider));
    // Memoized receiver built from the Application.
    this.provideNetworkReceiverProvider = DoubleCheck.provider(ScreenKitModule_ProvideNetworkReceiverFactory.create(applicationProvider));
    this.provideTickerServiceProvider = NewsKitDynamicProviderModule_ProvideTickerServiceFactory.create(newsKitDynamicProviderModuleParam);
    // Memoized ticker updater built from the module ticker service and the schedulers. The service
    // provider is unscoped but is read only when the updater is first created.
    this.provideTickerUpdaterProvider = DoubleCheck.provider(NewsKitModule_ProvideTickerUpdaterFactory.create(provideTickerServiceProvider, provideSchedulersProvider));
    this.provideWeatherServiceProvider = NewsKitDynamicProviderModule_ProvideWeatherServiceFactory.create(newsKitDynamicProviderModuleParam);
    // Same pattern as the ticker updater, for weather data.
    this.provideWeatherUpdaterProvider = DoubleCheck.provider(NewsKitModule_ProvideWeatherUpdaterFactory.create(provideWeatherServiceProvider, provideSchedulersProvider));
    // Memoized cycler over the text-scale preference assigned earlier in this method.
    this.provideTextScaleCyclerProvider = DoubleCheck.provider(ScreenKitModule_ProvideTextScaleCyclerFactory.create(provideTextScaleProvider));
    // Memoized AuthAPI; c3poRepo() and the comments subcomponent both read it, so it must exist
    // before either can be used.
    this.providesAuthAPIProvider = DoubleCheck.provider(ApplicationModule_ProvidesAuthAPIFactory.create(applicationProvider));
    this.provideWeatherAuthInterceptorProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherAuthInterceptorFactory.create(weatherModuleParam));
    // The weather client needs the app config and the weather interceptor from the line above.
    this.provideWeatherHttpClientProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherHttpClientFactory.create(weatherModuleParam, appConfigProvider, provideWeatherAuthInterceptorProvider));
    this.provideWeatherGsonProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherGsonFactory.create(weatherModuleParam));
    // The weather Retrofit combines the weather client and the weather-only Gson, both memoized.
    this.provideRetrofitProvider = DoubleCheck.provider(WeatherModule_ProvideRetrofitFactory.create(weatherModuleParam, provideWeatherHttpClientProvider, provideWeatherGsonProvider));
    this.provideWeatherApiProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherApiFactory.create(weatherModuleParam, provideRetrofitProvider));
    // Ends the weather chain: interceptor, client, Gson, Retrofit, API, then this repository, each
    // memoized so all weather screens share one chain.
    this.provideWeatherRepositoryProvider = DoubleCheck.provider(WeatherModule_ProvideWeatherRepositoryFactory.create(weatherModuleParam, provideWeatherApiProvider));
    this.providesMEWeatherSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesMEWeatherSharedPreferencesFactory.create(applicationProvider));
    this.providesStorageProvider = ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory.create(screenKitDynamicProviderModuleParam);
    // The file cache directory is derived from the HTTP cache directory, so both rest on one
    // location.
    this.providesFileCacheDirProvider = DoubleCheck.provider(DataModule_ProvidesFileCacheDirFactory.create(dataModuleParam, provideHttpCacheDirProvider));
    this.provideStatFsProvider = DoubleCheck.provider(DataModule_ProvideStatFsProviderFactory.create(dataModuleParam));
    this.providesDomainKeyProvider = ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized persistence manager built from the unscoped module storage provider, the file cache
    // directory, StatFs and the module domain-key provider, all assigned just above.
    this.providePersistenceManagerProvider = DoubleCheck.provider(DataModule_ProvidePersistenceManagerFactory.create(dataModuleParam, providesStorageProvider, providesFileCacheDirProvider, provideStatFsProvider, providesDomainKeyProvider));
    this.provideConfigProvider = ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized ME request-params builder from the app config and module config provider; it is a
    // different object from the app request-params builder assigned later with the same inputs.
    this.providesMERequestParamsBuilderImplProvider = DoubleCheck.provider(ApplicationModule_ProvidesMERequestParamsBuilderImplFactory.create(appConfigProvider, provideConfigProvider));
    this.providesUserManagerProvider = ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.create(screenKitDynamicProviderModuleParam);
    this.appConfigProvider2 = InstanceFactory.create(appConfigParam2);
    // Memoized MEBookmarkManager built from the Application, the shared Gson, the module user
    // manager, the NKAppConfig and the EventBus. The NKAppConfig provider is wrapped on the line
    // above for this reason.
    this.providesBookmarkManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesBookmarkManagerFactory.create(applicationProvider, provideGsonProvider, providesUserManagerProvider, appConfigProvider2, eventBusProvider));
    // MEAppConfig is obtained from the Application and memoized; the Id5, Snowplow and WhatsNew
    // services below all read it.
    this.provideAppConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideAppConfigFactory.create(applicationProvider));
    this.provideId5ServiceProvider = DoubleCheck.provider(Id5ServiceModule_ProvideId5ServiceFactory.create(id5ServiceModuleParam, provideAppConfigProvider));
    this.provideSnowplowServiceProvider = DoubleCheck.provider(Id5ServiceModule_ProvideSnowplowServiceFactory.create(id5ServiceModuleParam, provideAppConfigProvider));
    // Unscoped repository built from the two memoized services, so every Id5 view model gets a new
    // repository over the same services.
    this.id5RepositoryProvider = Id5Repository_Factory.create(provideId5ServiceProvider, provideSnowplowServiceProvider);
    this.id5ViewModelProvider = Id5ViewModel_Factory.create(applicationProvider, id5RepositoryProvider);
    // Unscoped WhatsNew service configured by MEAppConfig.
    this.provideWhatsNewServiceProvider = WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory.create(whatsNewServiceApiModuleParam, provideAppConfigProvider);
    this.whatsNewRepositoryProvider = WhatsNewRepository_Factory.create(provideWhatsNewServiceProvider);
    this.whatsNewViewModelProvider = WhatsNewViewModel_Factory.create(applicationProvider, whatsNewRepositoryProvider);
    // builder(2) sizes the map for its two puts, Id5ViewModel.class and WhatsNewViewModel.class.
    // Values are providers, not instances, so a view model is built only when ViewModelFactory
    // asks for its class. The raw Provider casts let providers typed to subclasses sit in a map
    // whose values are Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(Id5ViewModel.class, ((Provider) id5ViewModelProvider)).put(WhatsNewViewModel.class, ((Provider) whatsNewViewModelProvider)).build();
    // Memoized factory over the two-entry map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Memoized Id5Manager. The first MESplashActivity injection creates it, and with it the
    // ViewModelFactory.
    this.id5ManagerProvider = DoubleCheck.provider(Id5Manager_Factory.create(viewModelFactoryProvider));
    this.providesTheaterRepositoryProvider = ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.create(screenKitDynamicProviderModuleParam);
    this.providesRequestParamsBuilderProvider = ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized kill-list manager built from the MEBookmarkManager singleton, the module theater
    // repository, the module request-params builder and the schedulers.
    this.providesKillListManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesKillListManagerFactory.create(providesBookmarkManagerProvider, providesTheaterRepositoryProvider, providesRequestParamsBuilderProvider, provideSchedulersProvider));
    // Memoized factory shared by every theater-style activity.
    this.theaterActivityViewModelFactoryProvider = DoubleCheck.provider(TheaterActivityViewModelFactory_Factory.create());
    this.providesTimeProvider = SKUtilsModule_ProvidesTimeProviderFactory.create(sKUtilsModuleParam);
    // Unscoped app parser reading the shared Gson; it is the first argument to the
    // ApplicationDynamicProvider constructor.
    this.providesAppParserProvider = ApplicationModule_ProvidesAppParserFactory.create(provideGsonProvider);
    // Memoized app request-params builder, separate from the ME implementation despite identical
    // inputs.
    this.providesRequestParamsBuilderProvider2 = DoubleCheck.provider(ApplicationModule_ProvidesRequestParamsBuilderFactory.create(appConfigProvider, provideConfigProvider));
    this.providesColorStyleHelperProvider = ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.create(screenKitDynamicProviderModuleParam);
    this.providesTypefaceCacheProvider = ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory.create(screenKitDynamicProviderModuleParam);
    this.providesVersionCheckerProvider = ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.create(screenKitDynamicProviderModuleParam);
    this.providesIntentHelperProvider = ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized app text style helper built from four unscoped module providers that are read once,
    // on its first creation.
    this.providesTextStyleHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesTextStyleHelperFactory.create(providesColorStyleHelperProvider, providesTypefaceCacheProvider, providesVersionCheckerProvider, providesIntentHelperProvider));
    // Memoized memory cache built from the app config and time provider; every repository created
    // later captures this one cache.
    this.provideMemoryCacheProvider = DoubleCheck.provider(DataModule_ProvideMemoryCacheFactory.create(dataModuleParam, appConfigProvider, providesTimeProvider));
    this.providesCertificatePinnerProvider = ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory.create(screenKitDynamicProviderModuleParam);
    this.provideDeviceInfoInterceptorProvider = NetworkModule_ProvideDeviceInfoInterceptorFactory.create(networkModuleParam, applicationProvider);
    // builder(2, 0) sizes the set for the two addProvider calls, the access-token and device-info
    // interceptors.
    this.namedSetOfInterceptorProvider2 = SetFactory.<Interceptor>builder(2, 0).addProvider(ApplicationModule_ProvideAccessTokenInterceptorFactory.create()).addProvider(provideDeviceInfoInterceptorProvider).build();
    // Memoized default client. The two interceptor sets go in as the second-to-last and last
    // arguments, and the factory's parameter order decides how each set is applied, so swapping
    // them would swap their roles.
    this.provideDefaultClientProvider = DoubleCheck.provider(NetworkModule_ProvideDefaultClientFactory.create(networkModuleParam, provideHttpCacheProvider, appConfigProvider, providesCertificatePinnerProvider, namedSetOfInterceptorProvider2, namedSetOfInterceptorProvider));
    this.provideRequestBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideRequestBuilderFactory.create(networkModuleParam));
    // Memoized Network built from the default client and request builder; every repository below
    // captures it.
    this.provideNetworkProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkFactory.create(networkModuleParam, provideDefaultClientProvider, provideRequestBuilderProvider));
    this.providesTheaterParserProvider = ScreenKitDynamicProviderModule_ProvidesTheaterParserFactory.create(screenKitDynamicProviderModuleParam);
    this.provideFollowManagerProvider = ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.create(screenKitDynamicProviderModuleParam);
    this.providesAppRepositoryProvider = ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized app theater repository built from ten inputs, four of which come from the module:
    // theater parser, follow manager, app repository and request-params builder.
    this.providesTheaterRepositoryProvider2 = DoubleCheck.provider(ApplicationModule_ProvidesTheaterRepositoryFactory.create(appConfigProvider, provideMemoryCacheProvider, provideNetworkProvider, providesTheaterParserProvider, providePersistenceManagerProvider, providesTimeProvider, provideConfigProvider, provideFollowManagerProvider, providesAppRepositoryProvider, providesRequestParamsBuilderProvider));
    // Memoized app router built from the module intent helper.
    this.provideRouterProvider = DoubleCheck.provider(ApplicationModule_ProvideRouterFactory.create(providesIntentHelperProvider));
    this.provideVideoUriTransformerProvider = DoubleCheck.provider(ScreenKitModule_ProvideVideoUriTransformerFactory.create());
    // Memoized app intent helper built from the Application and the video URI transformer assigned
    // just above.
    this.provideIntentHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentHelperFactory.create(applicationProvider, provideVideoUriTransformerProvider));
    // Memoized app image loader built from the image URI transformer.
    this.providesImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesImageLoaderFactory.create(provideImageUriTransformerProvider));
    this.provideFileParserProvider = NewsKitDynamicProviderModule_ProvideFileParserFactory.create(newsKitDynamicProviderModuleParam);
    // Memoized app media-file repository over the NKAppConfig, memory cache, Network, module file
    // parser, general persistence manager, time and config.
    this.provideMediaFileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMediaFileRepositoryFactory.create(appConfigProvider2, provideMemoryCacheProvider, provideNetworkProvider, provideFileParserProvider, providePersistenceManagerProvider, providesTimeProvider, provideConfigProvider));
    // The ScreenKit defaults for the dynamic provider begin here and continue through initialize2.
    this.provideConfigProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory.create());
    this.provideAppParserProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideAppParserFactory.create(provideGsonProvider));
    // Default router with no inputs, memoized.
    this.providesRouterProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory.create());
    this.provideIntentHelperProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory.create());
  }


  /**
   * Second half of construction, called right after initialize with the same arguments. It reads
   * fields the first half assigned, such as appConfigProvider, provideGsonProvider and
   * provideNetworkProvider, so it must not run first.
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
    // Unscoped module app parser; the default app repository on the next line captures it.
    this.providesAppParserProvider2 = ScreenKitDynamicProviderModule_ProvidesAppParserFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized default app repository built from the shared memory cache and Network and the
    // module app parser.
    this.providesAppRepositoryProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory.create(appConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, providesAppParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    // Memoized default theater parser built from Gson; the dynamic provider receives it.
    this.provideTheaterParserProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory.create(provideGsonProvider));
    // Memoized default theater repository with the same ten inputs as the app theater repository,
    // including the module theater parser.
    this.providesTheaterRepositoryProvider3 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory.create(appConfigProvider,
        provideMemoryCacheProvider, provideNetworkProvider, providesTheaterParserProvider,
        providePersistenceManagerProvider, providesTimeProvider, provideConfigProvider,
        provideFollowManagerProvider, providesAppRepositoryProvider, providesRequestParamsBuilderProvider));
    // Memoized default offline manager with no inputs.
    this.provideOfflineManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory.create());
    // Memoized default image loader over the image URI transformer.
    this.provideImageLoaderProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory.create(provideImageUriTransformerProvider));
    // Unscoped module image loader; the background helper, bar-style applier, NewsKit offline
    // manager and audio notification helper capture it.
    this.providesImageLoaderProvider2 = ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.create(screenKitDynamicProviderModuleParam);
    this.providesGradientStyleHelperProvider = ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory.create(screenKitDynamicProviderModuleParam);
    this.providesBackgroundChangeAnimatorFactoryProvider = ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory.create(screenKitDynamicProviderModuleParam);
    // Unscoped background helper, so each get() builds a new helper from four module providers.
    this.provideScreenBackgroundHelperProvider = ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory.create(providesImageLoaderProvider2,
        providesColorStyleHelperProvider, providesGradientStyleHelperProvider, providesBackgroundChangeAnimatorFactoryProvider);
    this.provideFrameInjectorProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory.create());
    // Memoized default analytics manager built on the shared EventBus.
    this.provideAnalyticsManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory.create(eventBusProvider));
    this.providePaywallManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory.create());
    // Memoized default follow manager built from Gson, the module user manager and the app config.
    this.provideFollowManagerProvider2 = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory.create(provideGsonProvider,
        providesUserManagerProvider, appConfigProvider));
    this.providesPaywallManagerProvider = ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized default user manager built from the Application and the module paywall manager
    // assigned just above.
    this.provideUserManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory.create(applicationProvider,
        providesPaywallManagerProvider));
    this.provideTypefaceCacheProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory.create());
    this.provideTheaterScreensLoadConfigProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory.create());
    this.provideRuntimeFrameStateManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory.create());
    // Default UI-mode helper from the Application, memoized.
    this.provideUiModeHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory.create(applicationProvider));
    this.providesUiModeHelperProvider = ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized default color style helper built from the module UI-mode helper on the line above
    // and the color parser.
    this.provideColorStyleHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory.create(providesUiModeHelperProvider,
        providesColorParserProvider));
    // Memoized default gradient helper built from the module color style helper, not the default
    // one.
    this.provideGradientStyleHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory.create(providesColorStyleHelperProvider));
    // Memoized default text style helper built from the module color style helper, typeface cache
    // and intent helper.
    this.provideTextStyleHelperProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory.create(providesColorStyleHelperProvider,
        providesTypefaceCacheProvider, providesIntentHelperProvider));
    this.provideVersionCheckerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory.create());
    // Repository cache directory; the default disk cache on the next line captures it.
    this.provideRepositoryCacheDirProvider = DoubleCheck.provider(DataModule_ProvideRepositoryCacheDirFactory.create(dataModuleParam,
        applicationProvider));
    // Memoized default disk cache built from the repository cache directory and the app config.
    this.provideDiskCacheProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory.create(provideRepositoryCacheDirProvider,
        appConfigProvider));
    this.provideDomainKeyProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory.create());
    this.providesDiskCacheProvider = ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized default storage provider built from the module disk cache assigned just above, the
    // time provider and the module domain-key provider.
    this.provideStorageProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory.create(providesDiskCacheProvider,
        providesTimeProvider, providesDomainKeyProvider));
    // Memoized default request-params builder from the app config and module config provider.
    this.provideRequestParamsBuilderProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory.create(appConfigProvider,
        provideConfigProvider));
    this.provideTheaterErrorHandlerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory.create());
    // Unscoped default bitmap saver built from the module version checker.
    this.provideBitmapSaverProvider = ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory.create(providesVersionCheckerProvider);
    this.provideGsonBuilderProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory.create());
    // Unscoped default bar-style applier; each get() builds a new applier.
    this.provideBarStyleApplierProvider = ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory.create(providesImageLoaderProvider2,
        providesColorStyleHelperProvider, providesVersionCheckerProvider, appConfigProvider);
    this.providePersistedScreenManagerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory.create());
    this.providesTwitterParserProvider = ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized default Twitter network built from the Network and the module Twitter parser
    // assigned on the line above.
    this.provideTwitterNetworkProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory.create(provideNetworkProvider,
        providesTwitterParserProvider));
    // Memoized default Twitter parser built from Gson.
    this.provideTwitterParserProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory.create(provideGsonProvider));
    this.provideRemoteConfigProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory.create());
    // Memoized default certificate pinner built from the app config.
    this.provideCertificatePinnerProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory.create(appConfigProvider));
    this.provideBackgroundChangeAnimatorFactoryProvider = DoubleCheck.provider(ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory.create());
    // Ad-unit adapter built from the NKAppConfig; the NewsKit GsonBuilder on the next line
    // captures it.
    this.provideAdRuntimeTypeAdapterFactoryProvider = NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory.create(nKGsonModuleParam,
        appConfigProvider2);
    // Memoized NewsKit GsonBuilder carrying the ad-unit adapter.
    this.provideGsonBuilderProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory.create(provideAdRuntimeTypeAdapterFactoryProvider));
    // NewsKit app parser over Gson, unscoped.
    this.provideAppParserProvider2 = NewsKitModule_ProvideAppParserFactory.create(provideGsonProvider);
    // NewsKit router from the module intent helper, unscoped.
    this.providesRouterProvider2 = NewsKitModule_ProvidesRouterFactory.create(providesIntentHelperProvider);
    // NewsKit intent helper with the same inputs as the app one but unscoped.
    this.provideIntentHelperProvider3 = NewsKitModule_ProvideIntentHelperFactory.create(applicationProvider,
        provideVideoUriTransformerProvider);
    // The four module repositories assigned here are unscoped and exist so the NewsKit offline
    // manager below can capture them.
    this.provideArticleRepositoryProvider = NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideEditionRepositoryProvider = NewsKitDynamicProviderModule_ProvideEditionRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideManifestRepositoryProvider = NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideCollectionRepositoryProvider = NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    // Memoized NewsKit offline manager taking fifteen providers, including the shared preferences,
    // persistence manager, HTTP cache and six module repositories. Each must be assigned above
    // this line.
    this.provideNkOfflineManagerProvider = DoubleCheck.provider(NewsKitModule_ProvideNkOfflineManagerFactory.create(applicationProvider,
        appConfigProvider2, provideNetworkReceiverProvider, providePersistenceManagerProvider,
        provideSharedPreferencesProvider, providesTimeProvider, providesAppRepositoryProvider,
        providesTheaterRepositoryProvider, provideArticleRepositoryProvider, provideEditionRepositoryProvider,
        provideManifestRepositoryProvider, provideCollectionRepositoryProvider, providesRequestParamsBuilderProvider,
        providesImageLoaderProvider2, provideHttpCacheProvider));
    // Each NewsKit content type below follows one pattern: a memoized default parser from Gson, an
    // unscoped module parser, and a memoized default repository built with the module parser. For
    // articles these are provideArticleParserProvider, provideArticleParserProvider2 and
    // provideArticleRepositoryProvider2.
    this.provideArticleParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory.create(provideGsonProvider));
    this.provideArticleParserProvider2 = NewsKitDynamicProviderModule_ProvideArticleParserFactory.create(newsKitDynamicProviderModuleParam);
    // Default article repository built with the NKAppConfig and the module article parser from the
    // line above.
    this.provideArticleRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideArticleParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideEditionParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory.create(provideGsonProvider));
    this.provideEditionParserProvider2 = NewsKitDynamicProviderModule_ProvideEditionParserFactory.create(newsKitDynamicProviderModuleParam);
    // Default edition repository built with the module edition parser.
    this.provideEditionRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideEditionParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideManifestParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory.create(provideGsonProvider));
    this.provideManifestParserProvider2 = NewsKitDynamicProviderModule_ProvideManifestParserFactory.create(newsKitDynamicProviderModuleParam);
    // Default manifest repository built with the module manifest parser.
    this.provideManifestRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideManifestParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    this.provideCollectionParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideCollectionParserFactory.create(provideGsonProvider));
    this.provideCollectionParserProvider2 = NewsKitDynamicProviderModule_ProvideCollectionParserFactory.create(newsKitDynamicProviderModuleParam);
    // Default collection repository built with the module collection parser.
    this.provideCollectionRepositoryProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideCollectionParserProvider2, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    // The search names differ from the others: provideSearchParserProvider is the default parser
    // and provideSearchResultParserProvider is the module one.
    this.provideSearchParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideSearchParserFactory.create(provideGsonProvider));
    this.provideSearchResultParserProvider = NewsKitDynamicProviderModule_ProvideSearchResultParserFactory.create(newsKitDynamicProviderModuleParam);
    // Default search repository built with the module search-result parser.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideSearchRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideSearchResultParserProvider, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    // Default GoogleRemoteMediaParser from Gson; the field and factory use the word Automotive for
    // it.
    this.provideAutomotiveParserProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory.create(provideGsonProvider));
    this.provideGoogleRemoteMediaParserProvider = NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory.create(newsKitDynamicProviderModuleParam);
    // Default remote-media repository built with the module GoogleRemoteMediaParser.
    this.provideAutomotiveRepositoryProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory.create(appConfigProvider2,
        provideMemoryCacheProvider, provideNetworkProvider, provideGoogleRemoteMediaParserProvider, providePersistenceManagerProvider,
        providesTimeProvider, provideConfigProvider));
    // Default saved-file parser from Gson, memoized.
    this.provideFileParserProvider2 = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory.create(provideGsonProvider));
    // Memoized NewsKit default bookmark manager; it shares Gson, the user manager, config and bus
    // with the MEBookmarkManager but is a different object.
    this.provideBookmarkManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory.create(provideGsonProvider,
        providesUserManagerProvider, appConfigProvider2, eventBusProvider));
    // Memoized default recently-viewed manager from Gson, the module user manager and the
    // NKAppConfig.
    this.provideRecentlyViewedManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory.create(provideGsonProvider,
        providesUserManagerProvider, appConfigProvider2));
    // Memoized default app-rating object reading the shared preferences.
    this.provideAppRatingProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory.create(applicationProvider,
        appConfigProvider2, provideSharedPreferencesProvider));
    this.provideInterstitialTriggerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory.create(applicationProvider,
        appConfigProvider2));
    // Memoized default location manager from the Application.
    this.provideLocationManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory.create(applicationProvider));
    this.providePermissionsManagerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory.create());
    // Unscoped module offline manager; the push-intent handler below captures it.
    this.providesOfflineManagerProvider = ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory.create(screenKitDynamicProviderModuleParam);
    // Memoized default push-intent handler built from the module offline manager.
    this.providePushIntentHandlerProvider = DoubleCheck.provider(NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory.create(providesOfflineManagerProvider));
    // Start of the media storage chain: directory, storage provider, persistence manager, then
    // repository, each capturing the one before.
    this.provideMediaDirProvider = DoubleCheck.provider(FileModule_ProvideMediaDirFactory.create(fileModuleParam,
        applicationProvider));
    this.provideMediaStorageProvider = DoubleCheck.provider(FileModule_ProvideMediaStorageProviderFactory.create(fileModuleParam,
        provideMediaDirProvider, providesDomainKeyProvider));
    // Memoized media persistence manager on the media directory, sharing StatFs and the module
    // domain-key provider with the general one.
    this.provideMediaPersistenceManagerProvider = DoubleCheck.provider(FileModule_ProvideMediaPersistenceManagerFactory.create(fileModuleParam,
        provideMediaStorageProvider, provideMediaDirProvider, provideStatFsProvider, providesDomainKeyProvider));
    // Memoized FileModule media-file repository; it differs from the app one only in using the
    // media persistence manager.
    this.provideMediaFileRepositoryProvider2 = DoubleCheck.provider(FileModule_ProvideMediaFileRepositoryFactory.create(fileModuleParam,
        appConfigProvider2, provideMemoryCacheProvider, provideNetworkProvider, provideFileParserProvider,
        provideMediaPersistenceManagerProvider, providesTimeProvider, provideConfigProvider));
    this.provideMediaFileRepositoryProvider3 = NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideDownloadsSchedulerProvider = NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory.create(newsKitDynamicProviderModuleParam);
    this.providesDownloadsHelperProvider = NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory.create(newsKitDynamicProviderModuleParam);
    // Memoized media file manager built from the unscoped NewsKit module repository, scheduler and
    // helper.
    this.providesMediaFileManagerProvider = DoubleCheck.provider(FileModule_ProvidesMediaFileManagerFactory.create(fileModuleParam,
        provideMediaFileRepositoryProvider3, provideDownloadsSchedulerProvider, providesDownloadsHelperProvider));
    this.provideWorkConstraintsProvider = DoubleCheck.provider(FileModule_ProvideWorkConstraintsProviderFactory.create(fileModuleParam));
    this.provideWorkBackOffProvider = DoubleCheck.provider(FileModule_ProvideWorkBackOffProviderFactory.create(fileModuleParam));
    // Memoized WorkManager from the Application; the downloads scheduler below is its only reader.
    this.providesWorkManagerProvider = DoubleCheck.provider(FileModule_ProvidesWorkManagerFactory.create(fileModuleParam,
        applicationProvider));
    this.provideWorkConstraintsProviderFactoryProvider = NewsKitDynamicProviderModule_ProvideWorkConstraintsProviderFactoryFactory.create(newsKitDynamicProviderModuleParam);
    this.provideWorkBackOffProviderFactoryProvider = NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory.create(newsKitDynamicProviderModuleParam);
    // Memoized FileModule downloads scheduler built from the WorkManager and the module
    // constraints and back-off providers on the two lines above, not the FileModule defaults.
    this.providesDownloadsSchedulerProvider = DoubleCheck.provider(FileModule_ProvidesDownloadsSchedulerFactory.create(fileModuleParam,
        providesWorkManagerProvider, provideWorkConstraintsProviderFactoryProvider, provideWorkBackOffProviderFactoryProvider));
    this.providesIdentifierProvider = UtilsModule_ProvidesIdentifierProviderFactory.create(utilsModuleParam);
    // Memoized FileModule downloads helper built from RxSharedPreferences and the identifier
    // provider.
    this.providesDownloadsHelperProvider2 = DoubleCheck.provider(FileModule_ProvidesDownloadsHelperFactory.create(fileModuleParam,
        provideRxSharedPreferencesProvider, providesIdentifierProvider));
  }


  /**
   * The bookmark manager, article repository and config provider are asked of the dynamic-provider
   * modules on each call, while the schedulers provider is the component-wide singleton. The
   * bookmark manager here comes from NewsKitDynamicProviderModule, a different source from the
   * MEBookmarkManager given to the ME screens.
   */
  @SuppressWarnings("unchecked")
  private BaseArticleFrame.ArticleFrameInjected injectArticleFrameInjected(
      BaseArticleFrame.ArticleFrameInjected instance) {
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectBookmarkManager(instance,
        NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(
        newsKitDynamicProviderModule));
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectArticleRepository(instance,
        NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory.provideArticleRepository(
        newsKitDynamicProviderModule));
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectConfigProvider(instance,
        ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.provideConfigProvider(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The bookmark manager comes from NewsKitDynamicProviderModule on each call.
   */
  @SuppressWarnings("unchecked")
  private BookmarkedArticleFrame.BookmarkArticleFrameInjected injectBookmarkArticleFrameInjected(
      BookmarkedArticleFrame.BookmarkArticleFrameInjected instance) {
    BookmarkedArticleFrame_BookmarkArticleFrameInjected_MembersInjector.injectBookmarkManager(instance,
        NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(
        newsKitDynamicProviderModule));
    return instance;
  }


  /**
   * Combines the MEBookmarkManager singleton and shared EventBus with a router asked of the
   * ScreenKit module on each call.
   */
  @SuppressWarnings("unchecked")
  private BottomBarHelper injectBottomBarHelper(BottomBarHelper instance) {
    BottomBarHelper_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    BottomBarHelper_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BottomBarHelper_MembersInjector.injectRouter(instance,
        ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The app config comes from the final field. The recycler strategy and color style helper are
   * asked of the module each time, and the bus and schedulers are singletons.
   */
  @SuppressWarnings("unchecked")
  private ContainerInjected injectContainerInjected(ContainerInjected instance) {
    ContainerInjected_MembersInjector.injectAppConfig(instance, appConfig);
    ContainerInjected_MembersInjector.injectRecyclerViewStrategy(instance,
        ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory.providesRecyclerViewStrategy(
        screenKitDynamicProviderModule));
    ContainerInjected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    ContainerInjected_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    ContainerInjected_MembersInjector.injectColorStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Gets the cycler singleton, which shares its preference with every TextScale, plus a text style
   * helper asked of the module.
   */
  @SuppressWarnings("unchecked")
  private CustomFontSettingFragment injectCustomFontSettingFragment(
      CustomFontSettingFragment instance) {
    CustomFontSettingFragment_MembersInjector.injectTextScaleCycler(instance, provideTextScaleCyclerProvider.get());
    CustomFontSettingFragment_MembersInjector.injectTextStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Gives the builder's own FrameRegistry, the same object behind the frames adapter and the
   * view-holder registry.
   */
  @SuppressWarnings("unchecked")
  private DataTransforms injectDataTransforms(DataTransforms instance) {
    DataTransforms_MembersInjector.injectFrameRegistry(instance, frameRegistry);
    return instance;
  }


  /**
   * The intent helper is asked of the ScreenKit module on each injection.
   */
  @SuppressWarnings("unchecked")
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
    DeepLinkActivity_MembersInjector.injectIntentHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The bookmark manager comes from NewsKitDynamicProviderModule.
   */
  @SuppressWarnings("unchecked")
  private EmptyBookmarkFrame.EmptyBookmarkFrameInjected injectEmptyBookmarkFrameInjected(
      EmptyBookmarkFrame.EmptyBookmarkFrameInjected instance) {
    EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector.injectBookmarkManager(instance,
        NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(
        newsKitDynamicProviderModule));
    return instance;
  }


  /**
   * Both values rest on the AuthAPI singleton: it is injected directly and is also the input
   * c3poRepo() builds its repository from.
   */
  @SuppressWarnings("unchecked")
  private FacetFollowButton injectFacetFollowButton(FacetFollowButton instance) {
    FacetFollowButton_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    FacetFollowButton_MembersInjector.injectC3poRepo(instance, c3poRepo());
    return instance;
  }


  /**
   * Same module call as the public followManager().
   */
  @SuppressWarnings("unchecked")
  private FollowFrame.FollowFrameInjected injectFollowFrameInjected(
      FollowFrame.FollowFrameInjected instance) {
    FollowFrame_FollowFrameInjected_MembersInjector.injectFollowManager(instance,
        ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The frame HTTP client is the memoized one built with only the app-version interceptor set and
   * the cache. Frames therefore do not use the default client, which adds the access-token and
   * device-info interceptors and the certificate pinner. Router, intent helper, image loader, app
   * repository and state manager come from the module on each call.
   */
  @SuppressWarnings("unchecked")
  private FrameInjected injectFrameInjected(FrameInjected instance) {
    FrameInjected_MembersInjector.injectAppConfig(instance, appConfig);
    FrameInjected_MembersInjector.injectRouter(instance,
        ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(
        screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectIntentHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(
        screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectHttpClient(instance, provideFrameHttpClientProvider.get());
    FrameInjected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    FrameInjected_MembersInjector.injectImageUriTransformer(instance, provideImageUriTransformerProvider.get());
    FrameInjected_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    FrameInjected_MembersInjector.injectImageLoader(instance,
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(
        screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectAppRepository(instance,
        ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(
        screenKitDynamicProviderModule));
    FrameInjected_MembersInjector.injectStateManager(instance,
        ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory.providesRuntimeFrameStateManager(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Receives the MEBookmarkManager singleton.
   */
  @SuppressWarnings("unchecked")
  private FrameMenuPresenter injectFrameMenuPresenter(FrameMenuPresenter instance) {
    FrameMenuPresenter_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }


  /**
   * All three helpers are asked of the ScreenKit module on each call.
   */
  @SuppressWarnings("unchecked")
  private FrameViewHolderInjected injectFrameViewHolderInjected(FrameViewHolderInjected instance) {
    FrameViewHolderInjected_MembersInjector.injectTextStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(
        screenKitDynamicProviderModule));
    FrameViewHolderInjected_MembersInjector.injectVersionChecker(instance,
        ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(
        screenKitDynamicProviderModule));
    FrameViewHolderInjected_MembersInjector.injectColorStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * textScale() builds a new TextScale for each activity, all reading the shared text-scale
   * preference.
   */
  @SuppressWarnings("unchecked")
  private FullscreenGalleryActivity injectFullscreenGalleryActivity(
      FullscreenGalleryActivity instance) {
    FullscreenGalleryActivity_MembersInjector.injectTextScale(instance, textScale());
    FullscreenGalleryActivity_MembersInjector.injectImageLoader(instance,
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(
        screenKitDynamicProviderModule));
    FullscreenGalleryActivity_MembersInjector.injectImageUriTransformer(instance, provideImageUriTransformerProvider.get());
    return instance;
  }


  /**
   * Each adapter gets its own TextScale but the shared view-holder registry singleton.
   */
  @SuppressWarnings("unchecked")
  private FrameAdapter.Injected injectInjected(FrameAdapter.Injected instance) {
    FrameAdapter_Injected_MembersInjector.injectAppConfig(instance, appConfig);
    FrameAdapter_Injected_MembersInjector.injectTextScale(instance, textScale());
    FrameAdapter_Injected_MembersInjector.injectViewHolderFactory(instance, provideFrameViewHolderRegistryProvider.get());
    FrameAdapter_Injected_MembersInjector.injectColorStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(
        screenKitDynamicProviderModule));
    FrameAdapter_Injected_MembersInjector.injectGradientStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory.providesGradientStyleHelper(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The Twitter network comes from the module, not from the memoized default Twitter network,
   * which only the dynamic provider receives.
   */
  @SuppressWarnings("unchecked")
  private TwitterFrame.Injected injectInjected10(TwitterFrame.Injected instance) {
    TwitterFrame_Injected_MembersInjector.injectVersionChecker(instance,
        ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(
        screenKitDynamicProviderModule));
    TwitterFrame_Injected_MembersInjector.injectUiModeHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(
        screenKitDynamicProviderModule));
    TwitterFrame_Injected_MembersInjector.injectTwitterNetwork(instance,
        ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory.providesTwitterNetwork(
        screenKitDynamicProviderModule));
    TwitterFrame_Injected_MembersInjector.injectIntentHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Version checker and UI-mode helper are asked of the module on each call.
   */
  @SuppressWarnings("unchecked")
  private InstagramFrame.Injected injectInjected11(InstagramFrame.Injected instance) {
    InstagramFrame_Injected_MembersInjector.injectVersionChecker(instance,
        ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(
        screenKitDynamicProviderModule));
    InstagramFrame_Injected_MembersInjector.injectUiModeHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Uses the NewsKit module media-file repository, not the app or FileModule ones.
   */
  @SuppressWarnings("unchecked")
  private BannerFrame.Injected injectInjected12(BannerFrame.Injected instance) {
    BannerFrame_Injected_MembersInjector.injectFileRepository(instance,
        NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.provideMediaFileRepository(
        newsKitDynamicProviderModule));
    return instance;
  }


  /**
   * The bitmap saver is asked of the ScreenKit module.
   */
  @SuppressWarnings("unchecked")
  private ShareQuoteFrame.Injected injectInjected13(
      ShareQuoteFrame.Injected instance) {
    ShareQuoteFrame_Injected_MembersInjector.injectBitmapSaver(instance,
        ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory.provideBitmapSaver(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Receives only the shared EventBus, so this dialog and the edit dialog below post to the same
   * bus as the rest of the app.
   */
  @SuppressWarnings("unchecked")
  private MEFlagCommentDialogFragment.Injected injectInjected14(
      MEFlagCommentDialogFragment.Injected instance) {
    MEFlagCommentDialogFragment_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * Receives only the shared EventBus.
   */
  @SuppressWarnings("unchecked")
  private MEEditCommentDialogFragment.Injected injectInjected15(
      MEEditCommentDialogFragment.Injected instance) {
    MEEditCommentDialogFragment_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * theaterViewModelFactoryProvider() builds a new two-entry set and a new factory provider for
   * every fragment injected. Error handler and persisted-screen manager are asked of the module
   * each time.
   */
  @SuppressWarnings("unchecked")
  private BaseTheaterFragment.Injected injectInjected2(
      BaseTheaterFragment.Injected instance) {
    BaseTheaterFragment_Injected_MembersInjector.injectAppConfig(instance, appConfig);
    BaseTheaterFragment_Injected_MembersInjector.injectTheaterViewModelFactoryProvider(instance, theaterViewModelFactoryProvider());
    BaseTheaterFragment_Injected_MembersInjector.injectErrorHandler(instance,
        ScreenKitDynamicProviderModule_ProvidesTheaterErrorHandlerFactory.providesTheaterErrorHandler(
        screenKitDynamicProviderModule));
    BaseTheaterFragment_Injected_MembersInjector.injectPersistedScreenManager(instance,
        ScreenKitDynamicProviderModule_ProvidesPersistenceScreenManagerFactory.providesPersistenceScreenManager(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Like FullscreenGalleryActivity, plus the shared EventBus; each instance gets its own
   * TextScale.
   */
  @SuppressWarnings("unchecked")
  private FullscreenImageGalleryActivity.Injected injectInjected3(
      FullscreenImageGalleryActivity.Injected instance) {
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectTextScale(instance, textScale());
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectImageLoader(instance,
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(
        screenKitDynamicProviderModule));
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectImageUriTransformer(instance, provideImageUriTransformerProvider.get());
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * Bus singleton plus image loader, bitmap saver and version checker asked of the module.
   */
  @SuppressWarnings("unchecked")
  private ArticleShareContent.Injected injectInjected4(
      ArticleShareContent.Injected instance) {
    ArticleShareContent_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    ArticleShareContent_Injected_MembersInjector.injectImageLoader(instance,
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(
        screenKitDynamicProviderModule));
    ArticleShareContent_Injected_MembersInjector.injectBitmapSaver(instance,
        ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory.provideBitmapSaver(
        screenKitDynamicProviderModule));
    ArticleShareContent_Injected_MembersInjector.injectVersionChecker(instance,
        ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(
        screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Gives the module theater repository; ScreenSubcomponentImpl wires this type the same way.
   */
  private ArticleScreenView.Injected injectInjected5(ArticleScreenView.Injected instance) {
    ArticleScreenView_Injected_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * NKAppConfig from the field, with the theater and search repositories asked of their modules.
   */
  private CollectionScreenView.Injected injectInjected6(CollectionScreenView.Injected instance) {
    CollectionScreenView_Injected_MembersInjector.injectNkAppConfig(instance, appConfig2);
    CollectionScreenView_Injected_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    CollectionScreenView_Injected_MembersInjector.injectSearchRepository(instance, NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory.provideSearchRepository(newsKitDynamicProviderModule));
    return instance;
  }


  /**
   * The bookmark manager comes from NewsKitDynamicProviderModule.
   */
  private BookmarkScreenView.Injected injectInjected7(BookmarkScreenView.Injected instance) {
    BookmarkScreenView_Injected_MembersInjector.injectBookmarkManager(instance, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule));
    return instance;
  }


  /**
   * screenViewModelFactoryProvider() builds four new entries and a new factory provider for each
   * fragment.
   */
  private BaseContainerScreenFragment.Injected injectInjected8(BaseContainerScreenFragment.Injected instance) {
    BaseContainerScreenFragment_Injected_MembersInjector.injectScreenViewModelFactoryProvider(instance, screenViewModelFactoryProvider());
    return instance;
  }


  /**
   * Version checker and UI-mode helper are asked of the module.
   */
  private WebViewFrame.Injected injectInjected9(WebViewFrame.Injected instance) {
    WebViewFrame_Injected_MembersInjector.injectVersionChecker(instance, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    WebViewFrame_Injected_MembersInjector.injectUiModeHelper(instance, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Runs the NewsKitApplication setters first, then the MEApp ones. Gson is set through both and
   * both receive the same singleton. Analytics and offline managers come from the ScreenKit
   * module, and the c3po repository is built from the AuthAPI singleton.
   */
  private MEApp injectMEApp(MEApp instance) {
    NewsKitApplication_MembersInjector.injectAppConfig(instance, appConfig2);
    NewsKitApplication_MembersInjector.injectNetworkReceiver(instance, provideNetworkReceiverProvider.get());
    NewsKitApplication_MembersInjector.injectGson(instance, provideGsonProvider.get());
    NewsKitApplication_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    NewsKitApplication_MembersInjector.injectAnalyticsManager(instance, ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory.providesAnalyticsManager(screenKitDynamicProviderModule));
    NewsKitApplication_MembersInjector.injectOfflineManager(instance, ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory.providesOfflineManager(screenKitDynamicProviderModule));
    MEApp_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    MEApp_MembersInjector.injectGson(instance, provideGsonProvider.get());
    MEApp_MembersInjector.injectC3poRepo(instance, c3poRepo());
    return instance;
  }


  /**
   * Fills three layers in order: TheaterActivity, then ArticleTheaterActivity, then
   * MEDefaultArticleActivity. The last layer asks the module again for a theater repository and
   * request-params builder, separately from the calls made for the TheaterActivity layer.
   */
  private MEDefaultArticleActivity injectMEDefaultArticleActivity(
      MEDefaultArticleActivity instance) {
    TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfig);
    TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, provideTextScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    ArticleTheaterActivity_MembersInjector.injectNkAppConfig(instance, appConfig2);
    ArticleTheaterActivity_MembersInjector.injectIntentHelper(instance, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
    ArticleTheaterActivity_MembersInjector.injectBookmarkManager(instance, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule));
    ArticleTheaterActivity_MembersInjector.injectInterstitialTrigger(instance, NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory.provideInterstitialTrigger(newsKitDynamicProviderModule));
    ArticleTheaterActivity_MembersInjector.injectRecentlyViewedManager(instance, NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(newsKitDynamicProviderModule));
    MEDefaultArticleActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEDefaultArticleActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The image loader is asked of the ScreenKit module.
   */
  private LatestNewsRemoteViewService injectLatestNewsRemoteViewService(
      LatestNewsRemoteViewService instance) {
    LatestNewsRemoteViewService_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Pairs the MEBookmarkManager singleton with a module theater repository and request-params
   * builder.
   */
  private MEBookmarkFrameMenuAction injectMEBookmarkFrameMenuAction(
      MEBookmarkFrameMenuAction instance) {
    MEBookmarkFrameMenuAction_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    MEBookmarkFrameMenuAction_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEBookmarkFrameMenuAction_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Receives the MEBookmarkManager singleton.
   */
  private MEDeleteFrameMenuAction injectMEDeleteFrameMenuAction(MEDeleteFrameMenuAction instance) {
    MEDeleteFrameMenuAction_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }


  /**
   * The kill-list manager singleton wraps the same MEBookmarkManager the menu actions receive, so
   * deletions through either act on one manager.
   */
  private MEBookmarkScreenView injectMEBookmarkScreenView(MEBookmarkScreenView instance) {
    MEBookmarkScreenView_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    MEBookmarkScreenView_MembersInjector.injectKillListManager(instance, providesKillListManagerProvider.get());
    return instance;
  }


  /**
   * Receives the ME request-params builder singleton, not the module or app builder.
   */
  private MECollectionPaginator injectMECollectionPaginator(MECollectionPaginator instance) {
    MECollectionPaginator_MembersInjector.injectRequestParamsBuilder(instance, providesMERequestParamsBuilderImplProvider.get());
    return instance;
  }


  /**
   * Receives the AuthAPI singleton.
   */
  private MEEmptyCommentsFrame.MEEmptyContentFrameInjected injectMEEmptyContentFrameInjected(
      MEEmptyCommentsFrame.MEEmptyContentFrameInjected instance) {
    MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }


  /**
   * Receives the MEBookmarkManager singleton.
   */
  private MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected injectMEBookmarkedArticleFrameInjected(
      MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected instance) {
    MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }


  /**
   * Image loader, collection repository and config provider are asked of their modules on each
   * call; the app config is the NKAppConfig field.
   */
  private LatestNewsRemoteViewService.LatestNewsRemoteViewFactory injectLatestNewsRemoteViewFactory(
      LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance) {
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectAppConfig(instance, appConfig2);
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectсollectionRepository(instance, NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory.provideCollectionRepository(newsKitDynamicProviderModule));
    LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectConfigProvider(instance, ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.provideConfigProvider(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The location manager comes from NewsKitDynamicProviderModule.
   */
  private LocationFrame.LocationFrameInjected injectLocationFrameInjected(LocationFrame.LocationFrameInjected instance) {
    LocationFrame_LocationFrameInjected_MembersInjector.injectReelLocationManager(instance, NewsKitDynamicProviderModule_ProvideLocationManagerFactory.provideLocationManager(newsKitDynamicProviderModule));
    return instance;
  }


  /**
   * The TheaterActivity setters, then the NKAppConfig for the CollectionTheaterActivity layer.
   */
  private MEBaseCollectionActivity injectMEBaseCollectionActivity(
      MEBaseCollectionActivity instance) {
    TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfig);
    TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, provideTextScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, appConfig2);
    return instance;
  }


  /**
   * Weather repository and weather preferences are singletons shared with the other weather
   * screens. Each injection gets a new MERouter.
   */
  private MEHomeHeaderView injectMEHomeHeaderView(MEHomeHeaderView instance) {
    MEHomeHeaderView_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MEHomeHeaderView_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    MEHomeHeaderView_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    MEHomeHeaderView_MembersInjector.injectRouter(instance, mERouter());
    return instance;
  }


  /**
   * Receives the AuthAPI singleton.
   */
  private MECommentFrame.MEInjected injectMEInjected(MECommentFrame.MEInjected instance) {
    MECommentFrame_MEInjected_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }


  /**
   * Receives the AuthAPI singleton.
   */
  private MENewCommentFrame.MEInjected injectMEInjected2(MENewCommentFrame.MEInjected instance) {
    MENewCommentFrame_MEInjected_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }


  /**
   * Receives the AuthAPI singleton.
   */
  private MEBrightCoveFrame.MEInlineBrightcoveViewHolder injectMEInlineBrightcoveViewHolder(
      MEBrightCoveFrame.MEInlineBrightcoveViewHolder instance) {
    MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }


  /**
   * Receives only the shared EventBus.
   */
  private MELoginActivity injectMELoginActivity(MELoginActivity instance) {
    MELoginActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * The app and theater repositories and the request-params builder are asked of the ScreenKit
   * module; the config and schedulers are shared.
   */
  private MEMyLocalSetupActivity injectMEMyLocalSetupActivity(
      MEMyLocalSetupActivity instance) {
    MEMyLocalSetupActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    MEMyLocalSetupActivity_MembersInjector.injectAppConfig(instance, appConfig);
    MEMyLocalSetupActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    MEMyLocalSetupActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEMyLocalSetupActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Same repositories as the local setup screen, without schedulers.
   */
  private MEMyNewsSetupActivity injectMEMyNewsSetupActivity(MEMyNewsSetupActivity instance) {
    MEMyNewsSetupActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    MEMyNewsSetupActivity_MembersInjector.injectAppConfig(instance, appConfig);
    MEMyNewsSetupActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEMyNewsSetupActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Receives a new MERouter.
   */
  private MEOnboardingActivity injectMEOnboardingActivity(MEOnboardingActivity instance) {
    MEOnboardingActivity_MembersInjector.injectRouter(instance, mERouter());
    return instance;
  }


  /**
   * Receives the MEBookmarkManager singleton.
   */
  private MESavedArticlesActivity.MESavedArticlesInjection injectMESavedArticlesInjection(
      MESavedArticlesActivity.MESavedArticlesInjection instance) {
    MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }


  /**
   * Weather repository and weather preferences are the shared singletons; permission and location
   * managers come from the NewsKit module.
   */
  private MESetLocationActivity.MESetLocationInjection injectMESetLocationInjection(
      MESetLocationActivity.MESetLocationInjection instance) {
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectPermissionManager(instance, NewsKitDynamicProviderModule_ProvidePermissionsManagerFactory.providePermissionsManager(newsKitDynamicProviderModule));
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectLocationManager(instance, NewsKitDynamicProviderModule_ProvideLocationManagerFactory.provideLocationManager(newsKitDynamicProviderModule));
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * Receives the general persistence manager singleton and a new MERouter.
   */
  private MESettingsActivity injectMESettingsActivity(MESettingsActivity instance) {
    MESettingsActivity_MembersInjector.injectPersistenceManager(instance, providePersistenceManagerProvider.get());
    MESettingsActivity_MembersInjector.injectRouter(instance, mERouter());
    return instance;
  }


  /**
   * Router and Network are new per injection. The Id5Manager get() here creates the manager, and
   * with it the ViewModelFactory, the first time a splash activity is injected.
   */
  private MESplashActivity injectMESplashActivity(MESplashActivity instance) {
    MESplashActivity_MembersInjector.injectRouter(instance, mERouter());
    MESplashActivity_MembersInjector.injectNetwork(instance, network());
    MESplashActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    MESplashActivity_MembersInjector.injectAppConfig(instance, appConfig);
    MESplashActivity_MembersInjector.injectId5Manager(instance, id5ManagerProvider.get());
    return instance;
  }


  /**
   * Module theater repository and request-params builder; the live-score view holder below is
   * wired the same way.
   */
  private MESportEventFrame.MESportEventFrameViewHolder injectMESportEventFrameViewHolder(
      MESportEventFrame.MESportEventFrameViewHolder instance) {
    MESportEventFrame_MESportEventFrameViewHolder_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MESportEventFrame_MESportEventFrameViewHolder_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Same two module dependencies as the sport event view holder.
   */
  private MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder injectMESportLiveScoreFrameViewHolder(
      MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder instance) {
    MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The TheaterActivity setters, the CollectionTheaterActivity NKAppConfig, then its own module
   * theater repository and request-params builder.
   */
  private MESportsStatisticsActivity injectMESportsStatisticsActivity(
      MESportsStatisticsActivity instance) {
    TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfig);
    TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, provideTextScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, appConfig2);
    MESportsStatisticsActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MESportsStatisticsActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Shares the weather repository and preferences singletons.
   */
  private MEWeatherActivity.MEWeatherActivityInjection injectMEWeatherActivityInjection(
      MEWeatherActivity.MEWeatherActivityInjection instance) {
    MEWeatherActivity_MEWeatherActivityInjection_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MEWeatherActivity_MEWeatherActivityInjection_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    return instance;
  }


  /**
   * Shares the weather repository and preferences singletons.
   */
  private MEWeatherFrame.MEWeatherFrameInjection injectMEWeatherFrameInjection(
      MEWeatherFrame.MEWeatherFrameInjection instance) {
    MEWeatherFrame_MEWeatherFrameInjection_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MEWeatherFrame_MEWeatherFrameInjection_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    return instance;
  }


  /**
   * The same six setters that open injectMEApp, without the MEApp ones.
   */
  private NewsKitApplication injectNewsKitApplication(NewsKitApplication instance) {
    NewsKitApplication_MembersInjector.injectAppConfig(instance, appConfig2);
    NewsKitApplication_MembersInjector.injectNetworkReceiver(instance, provideNetworkReceiverProvider.get());
    NewsKitApplication_MembersInjector.injectGson(instance, provideGsonProvider.get());
    NewsKitApplication_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    NewsKitApplication_MembersInjector.injectAnalyticsManager(instance, ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory.providesAnalyticsManager(screenKitDynamicProviderModule));
    NewsKitApplication_MembersInjector.injectOfflineManager(instance, ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory.providesOfflineManager(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Gets the SharedPreferences singleton that RxSharedPreferences also wraps.
   */
  private RadioListFrame.RadioListInjected injectRadioListInjected(
      RadioListFrame.RadioListInjected instance) {
    RadioListFrame_RadioListInjected_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }


  /**
   * Receives only the shared EventBus.
   */
  private ScrollingGalleryFrame.ScrollingGalleryFrameInjected injectScrollingGalleryFrameInjected(
      ScrollingGalleryFrame.ScrollingGalleryFrameInjected instance) {
    ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * Receives only the shared EventBus.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * The image loader is asked of the ScreenKit module.
   */
  private TabImageBackgroundAnimator injectTabImageBackgroundAnimator(
      TabImageBackgroundAnimator instance) {
    TabImageBackgroundAnimator_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Completes the TextScale that textScale() creates. The preference is shared, while the text
   * style helper is asked of the module on each call.
   */
  private TextScale injectTextScale(TextScale instance) {
    TextScale_MembersInjector.injectTextScale(instance, provideTextScaleProvider.get());
    TextScale_MembersInjector.injectTextStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Receives the SKAppConfig field.
   */
  private TextView injectTextView(TextView instance) {
    TextView_MembersInjector.injectAppConfig(instance, appConfig);
    return instance;
  }


  /**
   * The ticker updater is the shared singleton; the Network is new per frame.
   */
  private TickerListFrame injectTickerListFrame(TickerListFrame instance) {
    TickerListFrame_MembersInjector.injectTickerDataUpdater(instance, provideTickerUpdaterProvider.get());
    TickerListFrame_MembersInjector.injectNetwork(instance, network());
    return instance;
  }


  /**
   * The cache directory is the same one the OkHttp cache sits on.
   */
  private VimeoFrame.ViewHolder injectViewHolder(VimeoFrame.ViewHolder instance) {
    VimeoFrame_ViewHolder_MembersInjector.injectAppConfig(instance, appConfig2);
    VimeoFrame_ViewHolder_MembersInjector.injectCacheDir(instance, provideHttpCacheDirProvider.get());
    return instance;
  }


  /**
   * Receives only the shared EventBus.
   */
  private ScreenFrame.ViewHolder injectViewHolder2(ScreenFrame.ViewHolder instance) {
    ScreenFrame_ViewHolder_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * Receives the shared view-holder registry, so nested frames resolve through the same registry
   * as top-level ones.
   */
  private ExpandableFrame.ViewHolder injectViewHolder3(ExpandableFrame.ViewHolder instance) {
    ExpandableFrame_ViewHolder_MembersInjector.injectViewHolderFactory(instance, provideFrameViewHolderRegistryProvider.get());
    return instance;
  }


  /**
   * Receives only the shared EventBus.
   */
  private DropdownWithInnerScrollFrame.ViewHolder injectViewHolder4(DropdownWithInnerScrollFrame.ViewHolder instance) {
    DropdownWithInnerScrollFrame_ViewHolder_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }


  /**
   * Receives the shared view-holder registry.
   */
  private MEDefconFrame.ViewHolderFactory injectViewHolderFactory(MEDefconFrame.ViewHolderFactory instance) {
    MEDefconFrame_ViewHolderFactory_MembersInjector.injectViewHolderFactory(instance, provideFrameViewHolderRegistryProvider.get());
    return instance;
  }


  /**
   * The weather updater is the NewsKit data-service singleton, unrelated to the weather repository
   * the ME weather screens use; the Network is new per frame.
   */
  private WeatherFrame injectWeatherFrame(WeatherFrame instance) {
    WeatherFrame_MembersInjector.injectWeatherDataUpdater(instance, provideWeatherUpdaterProvider.get());
    WeatherFrame_MembersInjector.injectNetwork(instance, network());
    return instance;
  }


  /**
   * Web view client, chrome client, version checker and UI-mode helper are asked of the module;
   * the bus is shared.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    WebViewActivity_MembersInjector.injectSKWebViewClient(instance, ScreenKitDynamicProviderModule_ProvideWebViewClientFactory.provideWebViewClient(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectSkWebChromeClient(instance, ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory.provideWebChromeClient(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    WebViewActivity_MembersInjector.injectVersionChecker(instance, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectUiModeHelper(instance, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * The version checker is asked of the module.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectVersionChecker(instance, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    return instance;
  }


  /**
   * Receives the same ViewModelFactory singleton the Id5Manager holds.
   */
  private WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity instance) {
    WhatsNewActivity_MembersInjector.injectViewModelProvider(instance, viewModelFactoryProvider.get());
    return instance;
  }


  /**
   * setOfWorkerProvider() builds a new one-element set on every injection.
   */
  private WorkerFactoryImpl injectWorkerFactoryImpl(WorkerFactoryImpl instance) {
    WorkerFactoryImpl_MembersInjector.injectProviders(instance, setOfWorkerProvider());
    return instance;
  }


  /**
   * New router per call, wrapping an intent helper asked of the ScreenKit module.
   */
  private MERouter mERouter() {
    return new MERouter(ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
  }


  /**
   * The fully qualified name keeps this NewsKit utility apart from the imported screens Network; a
   * new instance is created on every call from the Application field.
   */
  private com.sylavel.newskit.util.Network network() {
    return new com.sylavel.newskit.util.Network(application);
  }


  /**
   * Built from the FileModule and the NewsKit module's media-file repository each time a
   * WorkerFactoryImpl is injected.
   */
  private WorkerProvider provideDownloadWorkerProvider() {
    return FileModule_ProvideDownloadWorkerProviderFactory.provideDownloadWorkerProvider(fileModule, NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.provideMediaFileRepository(newsKitDynamicProviderModule));
  }


  /**
   * The article entry takes the cycler, bookmark manager, bus, recently-viewed manager and
   * bar-style applier; all but the cycler and bus are asked of their modules on each call.
   */
  private ScreenViewModelEntry providesArticleScreenViewModelEntry() {
    return NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory.providesArticleScreenViewModelEntry(newsKitFragmentsModule, provideTextScaleCyclerProvider.get(), NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule), eventBusProvider.get(), NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(newsKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }


  /**
   * Collection entry from the cycler and a module bar-style applier.
   */
  private ScreenViewModelEntry providesCollectionScreenViewModelEntry() {
    return NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory.providesCollectionScreenViewModelEntry(newsKitFragmentsModule, provideTextScaleCyclerProvider.get(), ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }


  /**
   * Empty-screen entry from a module bar-style applier.
   */
  private ScreenViewModelEntry providesEmptyScreenViewModelEntry() {
    return FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory.providesEmptyScreenViewModelEntry(fragmentsModule, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }


  /**
   * Simple-screen entry from a module bar-style applier.
   */
  private ScreenViewModelEntry providesSimpleScreenViewModelEntry() {
    return FragmentsModule_ProvidesSimpleScreenViewModelEntryFactory.providesSimpleScreenViewModelEntry(fragmentsModule, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }


  /**
   * ScreenKit simple theater entry using the SKAppConfig.
   */
  private TheaterViewModelEntry providesSimpleTheaterViewModelEntry() {
    return FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory.providesSimpleTheaterViewModelEntry(fragmentsModule, appConfig, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
  }


  /**
   * NewsKit simple theater entry; it differs from the ScreenKit one only in its module and in
   * using the NKAppConfig.
   */
  private TheaterViewModelEntry providesSimpleTheaterViewModelEntry2() {
    return NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory.providesSimpleTheaterViewModelEntry(newsKitFragmentsModule, appConfig2, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
  }


  /**
   * Builds the factory provider from a freshly built entry set each time it is called.
   */
  private ScreenViewModelFactoryProvider screenViewModelFactoryProvider() {
    return FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory.providesScreenViewModelFactoryProvider(fragmentsModule, setOfScreenViewModelEntry());
  }


  /**
   * ImmutableSet.of keeps the given order and drops any element equal to an earlier one, so this
   * set holds four entries unless two of them compare equal. All four entry methods run on every
   * call.
   */
  private Set<ScreenViewModelEntry> setOfScreenViewModelEntry() {
    return ImmutableSet.<ScreenViewModelEntry>of(providesSimpleScreenViewModelEntry(), providesEmptyScreenViewModelEntry(), providesCollectionScreenViewModelEntry(), providesArticleScreenViewModelEntry());
  }


  /**
   * Two entries in order, the ScreenKit simple theater entry then the NewsKit one, rebuilt on
   * every call.
   */
  private Set<TheaterViewModelEntry> setOfTheaterViewModelEntry() {
    return ImmutableSet.<TheaterViewModelEntry>of(providesSimpleTheaterViewModelEntry(), providesSimpleTheaterViewModelEntry2());
  }


  /**
   * One-element set, rebuilt on every injection of a WorkerFactoryImpl.
   */
  private Set<WorkerProvider> setOfWorkerProvider() {
    return ImmutableSet.<WorkerProvider>of(provideDownloadWorkerProvider());
  }


  /**
   * New TextScale per call, filled by injectTextScale before it is returned.
   */
  private TextScale textScale() {
    return injectTextScale(TextScale_Factory.newInstance());
  }


  /**
   * Builds the theater factory provider from a freshly built two-entry set each time.
   */
  private TheaterViewModelFactoryProvider theaterViewModelFactoryProvider() {
    return FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory.providesTheaterViewModelFactoryProvider(fragmentsModule, setOfTheaterViewModelEntry());
  }


  /**
   * Each call makes a new builder bound to this component; an AudioConfig must be set before
   * building.
   */
  @Override
  public MEAudioSubComponent.Builder audioSubcomponentBuilder() {
    return new MEAudioSubComponentBuilder(applicationComponent);
  }


  /**
   * Each call makes a new builder bound to this component; a BrightcoveConfig must be set before
   * building.
   */
  @Override
  public MEBrightcoveSubComponent.Builder brightcoveSubcomponentBuilder() {
    return new MEBrightcoveSubComponentBuilder(applicationComponent);
  }


  /**
   * Each call makes a new builder bound to this component; a CoralCommentsConfig must be set
   * before building.
   */
  @Override
  public MECommentsSubcomponent.Builder commentsSubcomponentBuilder() {
    return new MECommentsSubcomponentBuilder(applicationComponent);
  }


  /**
   * Builds a new ApplicationDynamicProvider on every call. The nine constructor providers are
   * passed in the constructor's parameter order, from the app parser through the app media-file
   * repository, and most are memoized, so separate dynamic-provider objects still share the
   * objects those providers create.
   */
  @Override
  protected ApplicationDynamicProvider dynamicProvider() {
    return injectApplicationDynamicProvider(ApplicationDynamicProvider_Factory.newInstance(providesAppParserProvider, providesRequestParamsBuilderProvider2, providesBookmarkManagerProvider, providesTextStyleHelperProvider, providesTheaterRepositoryProvider2, provideRouterProvider, provideIntentHelperProvider, providesImageLoaderProvider, provideMediaFileRepositoryProvider));
  }


  /**
   * The framework defaults (ScreenKit's, then NewsKit's) are set after construction; the nine
   * app providers given to the constructor override them.
   */
  private ApplicationDynamicProvider injectApplicationDynamicProvider(
      ApplicationDynamicProvider instance) {
    // The ScreenKit setters run from here through the background-change animator factory, 41 in
    // all, each passing a provider rather than an object, so nothing is built until the dynamic
    // provider asks.
    ScreenKitDynamicProvider_MembersInjector.injectConfigProvider(instance, provideConfigProvider2);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultAppParserProvider(instance, provideAppParserProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRouterProvider(instance, providesRouterProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultIntentHelperProvider(instance, provideIntentHelperProvider2);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultAppRepositoryProvider(instance, providesAppRepositoryProvider2);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterParserProvider(instance, provideTheaterParserProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterRepository(instance, providesTheaterRepositoryProvider3);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultOfflineManagerProvider(instance, provideOfflineManagerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultImageLoaderProvider(instance, provideImageLoaderProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultScreenBackgroundHelperProvider(instance, provideScreenBackgroundHelperProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultFrameInjectorProvider(instance, provideFrameInjectorProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultAnalyticsManagerProvider(instance, provideAnalyticsManagerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultPaywallManagerProvider(instance, providePaywallManagerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultFollowManagerProvider(instance, provideFollowManagerProvider2);
    // The recycler-view strategy, web view client and web chrome client defaults are new unscoped
    // factories made on each call, unlike the field providers around them.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRecyclerViewStrategyProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory.create());
    ScreenKitDynamicProvider_MembersInjector.injectDefaultUserManagerProvider(instance, provideUserManagerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultWebViewClientProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory.create());
    ScreenKitDynamicProvider_MembersInjector.injectDefaultWebChromeClientProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory.create());
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTypefaceCacheProvider(instance, provideTypefaceCacheProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterScreensLoadConfigProvider(instance, provideTheaterScreensLoadConfigProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRuntimeFrameStateManagerProvider(instance, provideRuntimeFrameStateManagerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultUiModeHelperProvider(instance, provideUiModeHelperProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultColorStyleHelperProvider(instance, provideColorStyleHelperProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultGradientStyleHelperProvider(instance, provideGradientStyleHelperProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTextStyleHelperProvider(instance, provideTextStyleHelperProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultVersionCheckerProvider(instance, provideVersionCheckerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultDiskCacheProvider(instance, provideDiskCacheProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultDomainKeyProvider(instance, provideDomainKeyProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultStorageProvider(instance, provideStorageProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRequestParamsBuilderProvider(instance, provideRequestParamsBuilderProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTheaterErrorHandlerProvider(instance, provideTheaterErrorHandlerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultBitmapSaverProvider(instance, provideBitmapSaverProvider);
    // This is the defaults GsonBuilder, not the module one the shared Gson was built from.
    ScreenKitDynamicProvider_MembersInjector.injectGsonBuilderProvider(instance, provideGsonBuilderProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultBarStyleApplier(instance, provideBarStyleApplierProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultPersistedScreenManager(instance, providePersistedScreenManagerProvider);
    // The persisted-screen positioner default is also a new unscoped factory per call.
    ScreenKitDynamicProvider_MembersInjector.injectDefaultPersistedScreenPositionerProvider(instance, ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory.create());
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTwitterNetworkProvider(instance, provideTwitterNetworkProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultTwitterParserProvider(instance, provideTwitterParserProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultRemoteConfigProvider(instance, provideRemoteConfigProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultCertificatePinner(instance, provideCertificatePinnerProvider);
    ScreenKitDynamicProvider_MembersInjector.injectDefaultBackgroundChangeAnimatorFactorProvider(instance, provideBackgroundChangeAnimatorFactoryProvider);
    // The 33 NewsKit setters start here. The first five pass NewsKit-specific parser, router,
    // intent-helper and offline-manager providers; the rest pass defaults.
    NewsKitDynamicProvider_MembersInjector.injectNkGsonBuilderProvider(instance, provideGsonBuilderProvider2);
    NewsKitDynamicProvider_MembersInjector.injectNkAppParserProvider(instance, provideAppParserProvider2);
    NewsKitDynamicProvider_MembersInjector.injectNkRouterProvider(instance, providesRouterProvider2);
    NewsKitDynamicProvider_MembersInjector.injectNkIntentHelperProvider(instance, provideIntentHelperProvider3);
    NewsKitDynamicProvider_MembersInjector.injectNkOfflineManagerProvider(instance, provideNkOfflineManagerProvider);
    // Each parser and repository pair below gives the default parser alongside a default
    // repository that was built with the module parser.
    NewsKitDynamicProvider_MembersInjector.injectDefaultArticleParserProvider(instance, provideArticleParserProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultArticleRepositoryProvider(instance, provideArticleRepositoryProvider2);
    NewsKitDynamicProvider_MembersInjector.injectDefaultEditionParserProvider(instance, provideEditionParserProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultEditionRepositoryProvider(instance, provideEditionRepositoryProvider2);
    NewsKitDynamicProvider_MembersInjector.injectDefaultManifestParserProvider(instance, provideManifestParserProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultManifestRepositoryProvider(instance, provideManifestRepositoryProvider2);
    NewsKitDynamicProvider_MembersInjector.injectDefaultCollectionParserProvider(instance, provideCollectionParserProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultCollectionRepositoryProvider(instance, provideCollectionRepositoryProvider2);
    NewsKitDynamicProvider_MembersInjector.injectDefaultSearchResultParserProvider(instance, provideSearchParserProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultSearchRepositoryProvider(instance, provideSearchRepositoryProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultGoogleRemoteMediaParserProvider(instance, provideAutomotiveParserProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultGoogleRemoteMediaRepositoryProvider(instance, provideAutomotiveRepositoryProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultFileParserProvider(instance, provideFileParserProvider2);
    NewsKitDynamicProvider_MembersInjector.injectDefaultBookmarkManagerProvider(instance, provideBookmarkManagerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultRecentlyViewedManagerProvider(instance, provideRecentlyViewedManagerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultAppRatingProvider(instance, provideAppRatingProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultInterstitialTriggerProvider(instance, provideInterstitialTriggerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultLocationManagerProvider(instance, provideLocationManagerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultPermissionsManagerProvider(instance, providePermissionsManagerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultPushIntentHandlerProvider(instance, providePushIntentHandlerProvider);
    // The ticker default is a new factory over the Application and the weather default a new
    // factory with no inputs, both made fresh on each call.
    NewsKitDynamicProvider_MembersInjector.injectDefaultTickerServiceProvider(instance, NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory.create(applicationProvider));
    NewsKitDynamicProvider_MembersInjector.injectDefaultWeatherServiceProvider(instance, NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory.create());
    NewsKitDynamicProvider_MembersInjector.injectDefaultMediaFileRepositoryProvider(instance, provideMediaFileRepositoryProvider2);
    // The file manager default is built from NewsKit module sources, while the scheduler and
    // helper defaults that follow come from the FileModule.
    NewsKitDynamicProvider_MembersInjector.injectDefaultFileManagerProvider(instance, providesMediaFileManagerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultWorkConstraintsProvider(instance, provideWorkConstraintsProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultWorkBackOffProvider(instance, provideWorkBackOffProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultDownloadsSchedulerProvider(instance, providesDownloadsSchedulerProvider);
    NewsKitDynamicProvider_MembersInjector.injectDefaultDownloadsHelperProvider(instance, providesDownloadsHelperProvider2);
    return instance;
  }


  /**
   * Returns the component-wide bus singleton.
   */
  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }


  /**
   * Asks the ScreenKit module on each call, the same call FollowFrame injection uses.
   */
  @Override
  public FollowManager followManager() {
    return ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(screenKitDynamicProviderModule);
  }


  /**
   * Returns the shared Gson, building it on the first call.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }


  /**
   * Wires the application via injectMEApp, which fills the NewsKitApplication fields before the
   * MEApp ones.
   */
  @Override
  public void inject(MEApp meApp) {
    injectMEApp(meApp);
  }


  /**
   * The edit dialog goes to the helper numbered 15 and the flag dialog to the one numbered 14; the
   * numbers only tell the overloads apart.
   */
  @Override
  public void inject(MEEditCommentDialogFragment.Injected injected) {
    injectInjected15(injected);
  }


  @Override
  public void inject(MEFlagCommentDialogFragment.Injected injected) {
    injectInjected14(injected);
  }


  @Override
  public void inject(MECommentFrame.MEInjected injected) {
    injectMEInjected(injected);
  }


  @Override
  public void inject(MEEmptyCommentsFrame.MEEmptyContentFrameInjected injected) {
    injectMEEmptyContentFrameInjected(injected);
  }


  @Override
  public void inject(MENewCommentFrame.MEInjected injected) {
    injectMEInjected2(injected);
  }


  /**
   * Dropdown view holders go to the helper numbered 4 among the view-holder injectors.
   */
  @Override
  public void inject(DropdownWithInnerScrollFrame.ViewHolder viewHolder) {
    injectViewHolder4(viewHolder);
  }


  @Override
  public void inject(MEBrightCoveFrame.MEInlineBrightcoveViewHolder meInlineBrightcoveViewHolder) {
    injectMEInlineBrightcoveViewHolder(meInlineBrightcoveViewHolder);
  }


  @Override
  public void inject(MECollectionPaginator meCollectionPaginator) {
    injectMECollectionPaginator(meCollectionPaginator);
  }


  @Override
  public void inject(MEDefconFrame.ViewHolderFactory viewHolderFactory) {
    injectViewHolderFactory(viewHolderFactory);
  }


  @Override
  public void inject(MESportEventFrame.MESportEventFrameViewHolder meSportEventFrameViewHolder) {
    injectMESportEventFrameViewHolder(meSportEventFrameViewHolder);
  }


  @Override
  public void inject(MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder meSportLiveScoreFrameViewHolder) {
    injectMESportLiveScoreFrameViewHolder(meSportLiveScoreFrameViewHolder);
  }


  @Override
  public void inject(MEWeatherFrame.MEWeatherFrameInjection injection) {
    injectMEWeatherFrameInjection(injection);
  }


  @Override
  public void inject(MEBookmarkFrameMenuAction meBookmarkFrameMenuAction) {
    injectMEBookmarkFrameMenuAction(meBookmarkFrameMenuAction);
  }


  @Override
  public void inject(MEDeleteFrameMenuAction deleteFrameMenuAction) {
    injectMEDeleteFrameMenuAction(deleteFrameMenuAction);
  }


  @Override
  public void inject(FrameMenuPresenter frameMenuPresenter) {
    injectFrameMenuPresenter(frameMenuPresenter);
  }


  @Override
  public void inject(MEBaseCollectionActivity.MECollectionView meCollectionView) {
  }


  /**
   * Collection activities get the TheaterActivity fields plus the NKAppConfig.
   */
  @Override
  public void inject(MEBaseCollectionActivity activity) {
    injectMEBaseCollectionActivity(activity);
  }


  @Override
  public void inject(MEDefaultArticleActivity activity) {
    injectMEDefaultArticleActivity(activity);
  }


  /**
   * Splash injection is the first point at which the Id5Manager and ViewModelFactory singletons
   * are created.
   */
  @Override
  public void inject(MESplashActivity activity) {
    injectMESplashActivity(activity);
  }


  @Override
  public void inject(MEMyLocalSetupActivity activity) {
    injectMEMyLocalSetupActivity(activity);
  }


  @Override
  public void inject(MEMyNewsSetupActivity meMyNewsSetupActivity) {
    injectMEMyNewsSetupActivity(meMyNewsSetupActivity);
  }


  @Override
  public void inject(MEOnboardingActivity activity) {
    injectMEOnboardingActivity(activity);
  }


  @Override
  public void inject(BottomBarHelper bottomBarHelper) {
    injectBottomBarHelper(bottomBarHelper);
  }


  @Override
  public void inject(MEBookmarkScreenView injection) {
    injectMEBookmarkScreenView(injection);
  }


  @Override
  public void inject(
      MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected meBookmarkedArticleFrameInjected) {
    injectMEBookmarkedArticleFrameInjected(meBookmarkedArticleFrameInjected);
  }


  @Override
  public void inject(MESavedArticlesActivity.MESavedArticlesInjection meSavedArticlesInjection) {
    injectMESavedArticlesInjection(meSavedArticlesInjection);
  }


  @Override
  public void inject(CustomFontSettingFragment customFontSettingFragment) {
    injectCustomFontSettingFragment(customFontSettingFragment);
  }


  @Override
  public void inject(MELoginActivity meLoginActivity) {
    injectMELoginActivity(meLoginActivity);
  }


  @Override
  public void inject(MESettingsActivity meSettingsActivity) {
    injectMESettingsActivity(meSettingsActivity);
  }


  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }


  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }


  @Override
  public void inject(MESportsStatisticsActivity meSportsStatisticsActivity) {
    injectMESportsStatisticsActivity(meSportsStatisticsActivity);
  }


  @Override
  public void inject(MESetLocationActivity.MESetLocationInjection meSetLocationInjection) {
    injectMESetLocationInjection(meSetLocationInjection);
  }


  @Override
  public void inject(MEWeatherActivity.MEWeatherActivityInjection meWeatherActivityInjection) {
    injectMEWeatherActivityInjection(meWeatherActivityInjection);
  }


  @Override
  public void inject(WhatsNewActivity whatsNewActivity) {
    injectWhatsNewActivity(whatsNewActivity);
  }


  @Override
  public void inject(FacetFollowButton facetFollowButton) {
    injectFacetFollowButton(facetFollowButton);
  }


  @Override
  public void inject(MEHomeHeaderView meHomeHeaderView) {
    injectMEHomeHeaderView(meHomeHeaderView);
  }


  /**
   * Base frames get the frame HTTP client and module-supplied helpers.
   */
  @Override
  public void inject(FrameInjected injected) {
    injectFrameInjected(injected);
  }


  @Override
  public void inject(FrameViewHolderInjected injected) {
    injectFrameViewHolderInjected(injected);
  }


  @Override
  public void inject(ContainerInjected injected) {
    injectContainerInjected(injected);
  }


  /**
   * Frame adapters get their own TextScale and the shared view-holder registry.
   */
  @Override
  public void inject(FrameAdapter.Injected injected) {
    injectInjected(injected);
  }


  @Override
  public void inject(TextView textView) {
    injectTextView(textView);
  }


  /**
   * Container screen fragments get a newly assembled screen view-model factory provider.
   */
  @Override
  public void inject(BaseContainerScreenFragment.Injected injected) {
    injectInjected8(injected);
  }


  /**
   * Theater fragments get a newly assembled theater view-model factory provider.
   */
  @Override
  public void inject(BaseTheaterFragment.Injected injected) {
    injectInjected2(injected);
  }


  @Override
  public void inject(DataTransforms transforms) {
    injectDataTransforms(transforms);
  }


  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }


  @Override
  public void inject(NewsKitApplication app) {
    injectNewsKitApplication(app);
  }


  /**
   * Worker factories get a newly assembled one-element set of worker providers.
   */
  @Override
  public void inject(WorkerFactoryImpl workerFactory) {
    injectWorkerFactoryImpl(workerFactory);
  }


  @Override
  public void inject(BannerFrame.Injected injected) {
    injectInjected12(injected);
  }


  public void inject(BannerFrame bannerFrame) {
  }


  @Override
  public void inject(BaseArticleFrame.ArticleFrameInjected injected) {
    injectArticleFrameInjected(injected);
  }


  @Override
  public void inject(BookmarkedArticleFrame.BookmarkArticleFrameInjected injected) {
    injectBookmarkArticleFrameInjected(injected);
  }


  @Override
  public void inject(EmptyBookmarkFrame.EmptyBookmarkFrameInjected injected) {
    injectEmptyBookmarkFrameInjected(injected);
  }


  @Override
  public void inject(ExpandableFrame.ViewHolder viewHolder) {
    injectViewHolder3(viewHolder);
  }


  @Override
  public void inject(FollowFrame.FollowFrameInjected injected) {
    injectFollowFrameInjected(injected);
  }


  @Override
  public void inject(InstagramFrame.Injected injected) {
    injectInjected11(injected);
  }


  @Override
  public void inject(LocationFrame.LocationFrameInjected injected) {
    injectLocationFrameInjected(injected);
  }


  @Override
  public void inject(RadioListFrame.RadioListInjected injected) {
    injectRadioListInjected(injected);
  }


  @Override
  public void inject(ScreenFrame.ViewHolder viewHolder) {
    injectViewHolder2(viewHolder);
  }


  @Override
  public void inject(ScrollingGalleryFrame.ScrollingGalleryFrameInjected injected) {
    injectScrollingGalleryFrameInjected(injected);
  }


  public void inject(ScrollingGalleryFrame.ViewHolder viewHolder) {
  }


  @Override
  public void inject(ShareQuoteFrame.Injected injected) {
    injectInjected13(injected);
  }


  /**
   * Ticker frames share the memoized ticker updater.
   */
  @Override
  public void inject(TickerListFrame tickerListFrame) {
    injectTickerListFrame(tickerListFrame);
  }


  @Override
  public void inject(TwitterFrame.Injected injected) {
    injectInjected10(injected);
  }


  @Override
  public void inject(VimeoFrame.ViewHolder viewHolder) {
    injectViewHolder(viewHolder);
  }


  /**
   * Weather frames share the memoized weather updater.
   */
  @Override
  public void inject(WeatherFrame weatherFrame) {
    injectWeatherFrame(weatherFrame);
  }


  @Override
  public void inject(WebViewFrame.Injected injected) {
    injectInjected9(injected);
  }


  @Override
  public void inject(ArticleShareContent.Injected injected) {
    injectInjected4(injected);
  }


  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
    injectDeepLinkActivity(deepLinkActivity);
  }


  @Override
  public void inject(ArticleScreenView.Injected injected) {
    injectInjected5(injected);
  }


  @Override
  public void inject(FullscreenGalleryActivity target) {
    injectFullscreenGalleryActivity(target);
  }


  @Override
  public void inject(FullscreenImageGalleryActivity.Injected injected) {
    injectInjected3(injected);
  }


  @Override
  public void inject(BookmarkScreenView.Injected injected) {
    injectInjected7(injected);
  }


  @Override
  public void inject(CollectionScreenView.Injected injected) {
    injectInjected6(injected);
  }


  @Override
  public void inject(TabImageBackgroundAnimator target) {
    injectTabImageBackgroundAnimator(target);
  }


  @Override
  public void inject(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory injected) {
    injectLatestNewsRemoteViewFactory(injected);
  }


  @Override
  public void inject(LatestNewsRemoteViewService injected) {
    injectLatestNewsRemoteViewService(injected);
  }


  /**
   * Each call makes a new builder that needs no inputs.
   */
  @Override
  public NAComponent.Builder naComponentBuilder() {
    return new NAComponentBuilder(applicationComponent);
  }


  /**
   * Asks the ScreenKit module each time; the memoized default remote config is not what this
   * returns.
   */
  @Override
  public RemoteConfig remoteConfig() {
    return ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory.providesRemoteConfig(screenKitDynamicProviderModule);
  }


  /**
   * Each call makes a new builder, which requires an Activity before building.
   */
  @Override
  public TheaterSubcomponent.Builder theaterSubcomponentBuilder() {
    return new TheaterSubcomponentBuilder(applicationComponent);
  }


  /**
   * Asks the ScreenKit module each time rather than returning the default typeface cache.
   */
  @Override
  public TypefaceCache typefaceCache() {
    return ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory.providesTypefaceCache(screenKitDynamicProviderModule);
  }


  /**
   * Brightcove subcomponent. Module providers are memoized per subcomponent instance and go to
   * frames and activities; defaults-module providers are unscoped and go only to the
   * BrightcoveDynamicProvider. It reaches the parent for the Application provider and for
   * network().
   */
  private static final class MEBrightcoveSubComponentImpl extends MEBrightcoveSubComponent {
    private final MEBrightcoveSubComponentImpl mEBrightcoveSubComponentImpl = this;


    /**
     * Memoized module model transform; BrightcoveFrame instances injected by this subcomponent
     * share it.
     */
    private Provider<BrightcoveModelTransform> providesBrightcoveModelTransformProvider;


    /**
     * Memoized module helper factory shared by BrightcoveFrame, BrightcoveActivity and
     * MEBrightcoveActivity.
     */
    private Provider<BrightcoveHelperFactory> providesBrightcoveHelperFactoryProvider;


    /**
     * Memoized module intent helper given to frames.
     */
    private Provider<BrightcoveIntentHelper> providesBrightcoveIntentHelperProvider;


    /**
     * Memoized module loader. Frames use it, and the default helper factory is built with it.
     */
    private Provider<BrightcoveLoader> providesBrightcoveLoaderProvider;


    /**
     * Default intent helper built from the parent's Application provider, unscoped.
     */
    private Provider<BrightcoveIntentHelper> providesBrightcoveIntentHelperProvider2;


    /**
     * Wraps the BrightcoveConfig the builder required.
     */
    private Provider<BrightcoveConfig> brightcoveConfigProvider;


    /**
     * Default loader built from the config, unscoped.
     */
    private Provider<BrightcoveLoader> providesBrightcoveLoaderProvider2;


    /**
     * Default model transform, unscoped.
     */
    private Provider<BrightcoveModelTransform> providesBrightcoveModelTransformProvider2;


    /**
     * Default helper factory built from the config and the memoized module loader, unscoped.
     */
    private Provider<BrightcoveHelperFactory> providesBrightcoveHelperFactoryProvider2;


    /**
     * Parent component, read for its Application provider and network().
     */
    private final DaggerApplicationComponent applicationComponent;


    /**
     * Stores the parent first, since initialize reads its Application provider.
     */
    private MEBrightcoveSubComponentImpl(DaggerApplicationComponent applicationComponent,
        BrightcoveDynamicProviderModule brightcoveDynamicProviderModuleParam,
        BrightcoveDynamicProviderDefaultsModule brightcoveDynamicProviderDefaultsModuleParam,
        BrightcoveConfig brightcoveConfigParam) {
      this.applicationComponent = applicationComponent;
      initialize(brightcoveDynamicProviderModuleParam, brightcoveDynamicProviderDefaultsModuleParam, brightcoveConfigParam);
    }


    /**
     * Module providers are assigned first, and the default helper factory last because it captures
     * the module loader.
     */
    private void initialize(final BrightcoveDynamicProviderModule brightcoveDynamicProviderModuleParam,
        final BrightcoveDynamicProviderDefaultsModule brightcoveDynamicProviderDefaultsModuleParam,
        final BrightcoveConfig brightcoveConfigParam) {
      this.providesBrightcoveModelTransformProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory.create(brightcoveDynamicProviderModuleParam));
      this.providesBrightcoveHelperFactoryProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory.create(brightcoveDynamicProviderModuleParam));
      this.providesBrightcoveIntentHelperProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory.create(brightcoveDynamicProviderModuleParam));
      this.providesBrightcoveLoaderProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory.create(brightcoveDynamicProviderModuleParam));
      // Reads the parent's applicationProvider, already set when the parent was constructed.
      this.providesBrightcoveIntentHelperProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory.create(brightcoveDynamicProviderDefaultsModuleParam, applicationComponent.applicationProvider);
      this.brightcoveConfigProvider = InstanceFactory.create(brightcoveConfigParam);
      this.providesBrightcoveLoaderProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory.create(brightcoveDynamicProviderDefaultsModuleParam, brightcoveConfigProvider);
      this.providesBrightcoveModelTransformProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory.create(brightcoveDynamicProviderDefaultsModuleParam);
      // Captures providesBrightcoveLoaderProvider, the memoized module loader, rather than the
      // default loader two lines above.
      this.providesBrightcoveHelperFactoryProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory.create(brightcoveDynamicProviderDefaultsModuleParam, brightcoveConfigProvider, providesBrightcoveLoaderProvider);
    }


    /**
     * Hands the four unscoped defaults to the dynamic provider as providers, so each use builds a
     * new default object.
     */
    private BrightcoveDynamicProvider injectBrightcoveDynamicProvider(BrightcoveDynamicProvider instance) {
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveIntentHelperProvider(instance, providesBrightcoveIntentHelperProvider2);
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveLoaderProvider(instance, providesBrightcoveLoaderProvider2);
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveModelTransformProvider(instance, providesBrightcoveModelTransformProvider2);
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveHelperFactoryProvider(instance, providesBrightcoveHelperFactoryProvider2);
      return instance;
    }


    /**
     * The four Brightcove objects are this subcomponent's memoized ones; the Network is built new
     * by the parent on each call.
     */
    private BrightcoveFrame.Injected injectInjected(BrightcoveFrame.Injected instance) {
      BrightcoveFrame_Injected_MembersInjector.injectModelTransform(instance, providesBrightcoveModelTransformProvider.get());
      BrightcoveFrame_Injected_MembersInjector.injectHelperFactory(instance, providesBrightcoveHelperFactoryProvider.get());
      BrightcoveFrame_Injected_MembersInjector.injectIntentHelper(instance, providesBrightcoveIntentHelperProvider.get());
      BrightcoveFrame_Injected_MembersInjector.injectLoader(instance, providesBrightcoveLoaderProvider.get());
      BrightcoveFrame_Injected_MembersInjector.injectNetwork(instance, applicationComponent.network());
      return instance;
    }


    /**
     * Receives the memoized helper factory.
     */
    private BrightcoveActivity.Injected injectInjected2(BrightcoveActivity.Injected instance) {
      BrightcoveActivity_Injected_MembersInjector.injectHelperFactory(instance, providesBrightcoveHelperFactoryProvider.get());
      return instance;
    }


    /**
     * Receives the same memoized helper factory as BrightcoveActivity.
     */
    private MEBrightcoveActivity injectMEBrightcoveActivity(MEBrightcoveActivity instance) {
      MEBrightcoveActivity_MembersInjector.injectHelperFactory(instance, providesBrightcoveHelperFactoryProvider.get());
      return instance;
    }


    /**
     * New BrightcoveDynamicProvider per call, filled with the four defaults.
     */
    @Override
    protected BrightcoveDynamicProvider dynamicProvider() {
      return injectBrightcoveDynamicProvider(BrightcoveDynamicProvider_Factory.newInstance());
    }


    @Override
    public void inject(BrightcoveFrame.Injected injected) {
      injectInjected(injected);
    }


    @Override
    public void inject(BrightcoveActivity.Injected injected) {
      injectInjected2(injected);
    }


    @Override
    public void inject(MEBrightcoveActivity meBrightcoveActivity) {
      injectMEBrightcoveActivity(meBrightcoveActivity);
    }
  }


  /**
   * Comments subcomponent. Frames get a memoized comment service from
   * CommentsDynamicProviderModule. The dynamic provider gets an MECommentService chain rebuilt on
   * every call from MECommentsModule, together with unscoped framework defaults. The AuthAPI comes
   * from the parent.
   */
  private static final class MECommentsSubcomponentImpl extends MECommentsSubcomponent {
    /**
     * Default comment-frame factory, unscoped, given only to the dynamic provider.
     */
    private Provider<CommentFrameFactory> providesCommentFrameFactoryProvider;


    /**
     * Module Coral frame factory; the default Coral comment service is built with it.
     */
    private Provider<CoralCommentFrameFactory> provideCoralCommentFrameFactoryProvider;


    /**
     * Assigned inside the argument list of the repository line in initialize; it wraps the
     * required CoralCommentsConfig.
     */
    private Provider<CoralCommentsConfig> coralCommentsConfigProvider;


    /**
     * Module Coral repository; the default Coral comment service is built with it.
     */
    private Provider<CoralCommentRepository> provideCoralCommentRepositoryProvider;

    private final MECommentsSubcomponentImpl mECommentsSubcomponentImpl = this;


    /**
     * Parent component, read for its AuthAPI and schedulers providers.
     */
    private final DaggerApplicationComponent applicationComponent;


    /**
     * Kept for the named client, repository and service methods, which call it on every
     * dynamicProvider() call.
     */
    private final MECommentsModule mECommentsModule;


    /**
     * Memoized module comment service that every comment, new-comment and comments-list frame
     * injected here shares.
     */
    private Provider<CommentService> providesCommentServiceProvider;


    /**
     * Default comment service, unscoped, dynamic provider only.
     */
    private Provider<CommentService> providesCommentServiceProvider2;


    /**
     * Default Coral frame factory, unscoped, dynamic provider only.
     */
    private Provider<CoralCommentFrameFactory> providesCoralCommentFrameFactoryProvider;


    /**
     * Default Coral comment service built from the module Coral frame factory and repository
     * providers.
     */
    private Provider<CoralCommentService> providesCommentServiceProvider3;


    /**
     * Default Coral repository built from the comments config.
     */
    private Provider<CoralCommentRepository> providesCommentRepositoryProvider;


    /**
     * Stores the parent and MECommentsModule before initialize so that the named methods can use
     * them afterwards.
     */
    private MECommentsSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MECommentsModule mECommentsModuleParam,
        CommentsDynamicProviderModule commentsDynamicProviderModuleParam,
        CommentsDynamicProviderDefaultsModule commentsDynamicProviderDefaultsModuleParam,
        CoralCommentsDynamicProviderModule coralCommentsDynamicProviderModuleParam,
        CoralCommentsDynamicProviderDefaultsModule coralCommentsDynamicProviderDefaultsModuleParam,
        CoralCommentsConfig coralCommentsConfigParam) {
      this.applicationComponent = applicationComponent;
      this.mECommentsModule = mECommentsModuleParam;
      initialize(mECommentsModuleParam, commentsDynamicProviderModuleParam, commentsDynamicProviderDefaultsModuleParam, coralCommentsDynamicProviderModuleParam, coralCommentsDynamicProviderDefaultsModuleParam, coralCommentsConfigParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final MECommentsModule mECommentsModuleParam,
        final CommentsDynamicProviderModule commentsDynamicProviderModuleParam,
        final CommentsDynamicProviderDefaultsModule commentsDynamicProviderDefaultsModuleParam,
        final CoralCommentsDynamicProviderModule coralCommentsDynamicProviderModuleParam,
        final CoralCommentsDynamicProviderDefaultsModule coralCommentsDynamicProviderDefaultsModuleParam,
        final CoralCommentsConfig coralCommentsConfigParam) {

      // The first line is memoized and the rest are unscoped; frames read only this first
      // provider.
      this.providesCommentServiceProvider = DoubleCheck.provider(CommentsDynamicProviderModule_ProvidesCommentServiceFactory.create(commentsDynamicProviderModuleParam));
      this.providesCommentServiceProvider2 = CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory.create(commentsDynamicProviderDefaultsModuleParam);
      this.providesCommentFrameFactoryProvider = CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory.create(commentsDynamicProviderDefaultsModuleParam);
      this.providesCoralCommentFrameFactoryProvider = CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory.create(coralCommentsDynamicProviderDefaultsModuleParam);
      this.provideCoralCommentFrameFactoryProvider = CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory.create(coralCommentsDynamicProviderModuleParam);
      this.provideCoralCommentRepositoryProvider = CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory.create(coralCommentsDynamicProviderModuleParam);
      // Needs the two module providers from the lines above, so it must come after them.
      this.providesCommentServiceProvider3 = CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory.create(coralCommentsDynamicProviderDefaultsModuleParam, provideCoralCommentFrameFactoryProvider, provideCoralCommentRepositoryProvider);
      // Assigns coralCommentsConfigProvider inside the argument list and passes it straight to the
      // default repository factory.
      this.providesCommentRepositoryProvider = CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory.create(coralCommentsDynamicProviderDefaultsModuleParam, coralCommentsConfigProvider = InstanceFactory.create(coralCommentsConfigParam));
    }


    /**
     * New client per call, built with the parent's AuthAPI singleton.
     */
    private OkHttpClient namedOkHttpClient() {
      return MECommentsModule_ProvidesCoralOkHttpClientFactory.providesCoralOkHttpClient(mECommentsModule, (AuthAPI) applicationComponent.providesAuthAPIProvider.get());
    }


    /**
     * New repository per call over a new client and the module's endpoint.
     */
    private CoralCommentRepository namedCoralCommentRepository() {
      return MECommentsModule_ProvidesCommentRepositoryFactory.providesCommentRepository(mECommentsModule, namedOkHttpClient(), MECommentsModule_ProvidesCoralEndpointFactory.providesCoralEndpoint(mECommentsModule));
    }


    /**
     * New service per call over the module frame factory and a new repository, so each
     * dynamicProvider() call starts the whole client, repository and service chain again.
     */
    private MECommentService namedMECommentService() {
      return MECommentsModule_ProvidesCommentServiceFactory.providesCommentService(mECommentsModule, MECommentsModule_ProvidesCommentFrameFactoryFactory.providesCommentFrameFactory(mECommentsModule), namedCoralCommentRepository());
    }


    @Override
    public void inject(CommentFrame.Injected commentFrame) {
      // Comment frames receive the memoized module service.
      injectInjected(commentFrame);
    }


    @Override
    public void inject(NewCommentFrame.Injected newCommentFrame) {
      // New-comment frames receive the memoized module service.
      injectInjected2(newCommentFrame);
    }


    @Override
    public void inject(CommentsListFrame.Injected commentsListFrame) {
      // Comments-list frames receive the memoized module service.
      injectInjected3(commentsListFrame);
    }


    /**
     * Returns a new MECommentsDynamicProvider on every call, together with a new client,
     * repository and service chain, never a shared instance. The module's frame factory method is
     * called once here and once again inside namedMECommentService.
     */
    @Override
    protected MECommentsDynamicProvider dynamicProvider() {
      return injectMECommentsDynamicProvider(MECommentsDynamicProvider_Factory.newInstance(MECommentsModule_ProvidesCommentFrameFactoryFactory.providesCommentFrameFactory(mECommentsModule), namedMECommentService()));
    }


    /**
     * Sets the five framework defaults as providers after construction; the two Coral setters
     * apply because MECommentsDynamicProvider is also a CoralCommentsDynamicProvider.
     */
    private MECommentsDynamicProvider injectMECommentsDynamicProvider(
        MECommentsDynamicProvider instance) {
      CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentServiceProvider(instance, providesCommentServiceProvider2);
      CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentFrameFactory(instance, providesCommentFrameFactoryProvider);
      CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentFrameFactoryProvider(instance, providesCoralCommentFrameFactoryProvider);
      CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentServiceProvider(instance, providesCommentServiceProvider3);
      CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentRepositoryProvider(instance, providesCommentRepositoryProvider);
      return instance;
    }


    /**
     * All frame types here share one memoized comment service.
     */
    private CommentFrame.Injected injectInjected(CommentFrame.Injected instance) {
      CommentFrame_Injected_MembersInjector.injectCommentService(instance, providesCommentServiceProvider.get());
      return instance;
    }


    /**
     * Adds the parent's schedulers singleton to the shared comment service.
     */
    private NewCommentFrame.Injected injectInjected2(NewCommentFrame.Injected instance) {
      NewCommentFrame_Injected_MembersInjector.injectCommentService(instance, providesCommentServiceProvider.get());
      NewCommentFrame_Injected_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
      return instance;
    }


    /**
     * Receives the shared memoized comment service.
     */
    private CommentsListFrame.Injected injectInjected3(CommentsListFrame.Injected instance) {
      CommentsListFrame_Injected_MembersInjector.injectCommentService(instance, providesCommentServiceProvider.get());
      return instance;
    }
  }


  /**
   * Audio subcomponent. AudioDynamicProviderModule providers are memoized per instance and go to
   * the service and frames. MEAudioModule providers are unscoped and go to the
   * MEAudioDynamicProvider constructor, and defaults-module providers are unscoped and set on it
   * afterwards. Podcast preferences are asked of MEAudioModule on every injection.
   */
  private static final class MEAudioSubComponentImpl extends MEAudioSubComponent {
    /**
     * Default media model transform, unscoped, dynamic provider only.
     */
    private Provider<MediaModelTransform> provideMediaModelTransformProvider;

    /**
     * Default media session manager, built over the memoized module player manager.
     */
    private Provider<MediaSessionManager> provideMediaSessionManagerProvider;

    /**
     * Default session connector helper, built from the module model transform.
     */
    private Provider<MediaSessionConnectorHelper> provideMediaSessionConnectorHelperProvider;

    /**
     * Default analytics listener, built on the parent's EventBus.
     */
    private Provider<AnalyticsListener> provideAnalyticsListenerProvider;

    /**
     * Default player manager, built from the Application and the module connector helper and
     * analytics listener.
     */
    private Provider<PlayerManager> providePlayerManagerProvider;

    /**
     * Wraps the AudioConfig the builder required; the notification helper default reads it.
     */
    private Provider<AudioConfig> audioConfigProvider;

    /**
     * Default notification helper with six inputs, three of them from the parent.
     */
    private Provider<MediaNotificationHelper> provideMediaNotificationHelperProvider;

    /**
     * Default media browser helper built from the Application.
     */
    private Provider<MediaBrowserHelper> provideMediaBrowserHelperProvider;

    /**
     * Default audio intent helper built from the Application.
     */
    private Provider<AudioIntentHelper> provideAudioIntentHelperProvider;

    /**
     * Memoized module browser helper shared by AudioService, AudioFrame and MEAudioFrameInjected.
     */
    private Provider<MediaBrowserHelper> providesMediaBrowserHelperProvider;

    /**
     * MEAudioModule browser helper, unscoped, passed to the MEAudioDynamicProvider constructor.
     */
    private Provider<MediaBrowserHelper> providesMediaBrowserHelperProvider2;

    /**
     * Memoized module model transform shared by audio frames.
     */
    private Provider<MediaModelTransform> providesMediaModelTransformProvider;

    /**
     * Memoized module session manager given to AudioService.
     */
    private Provider<MediaSessionManager> providesMediaSessionManagerProvider;

    /**
     * Memoized module notification helper given to AudioService.
     */
    private Provider<MediaNotificationHelper> providesMediaNotificationHelperProvider;

    /**
     * Memoized module intent helper given to SleepTimerFrame; the default notification helper is
     * also built with it.
     */
    private Provider<AudioIntentHelper> providesAudioIntentHelperProvider;

    /**
     * Memoized module connector helper that both player-manager providers are built with.
     */
    private Provider<MediaSessionConnectorHelper> providesMediaSessionConnectorHelperProvider;

    /**
     * Memoized module analytics listener that both player-manager providers are built with.
     */
    private Provider<AnalyticsListener> providesAnalyticsListenerProvider;

    /**
     * Memoized module player manager given to AudioService; the default session manager is built
     * with it.
     */
    private Provider<PlayerManager> providesPlayerManagerProvider;

    /**
     * MEAudioModule player manager, unscoped, passed to the MEAudioDynamicProvider constructor.
     */
    private Provider<PlayerManager> providesPlayerManagerProvider2;

    private final MEAudioSubComponentImpl mEAudioSubComponentImpl = this;

    /**
     * Parent component, read for its Application, EventBus, version checker and image loader
     * providers.
     */
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Kept so podcastSharePreferenceManager() can call it on each injection.
     */
    private final MEAudioModule mEAudioModule;

    /**
     * Given directly to AudioService.
     */
    private final AudioConfig audioConfig;

    /**
     * Stores the parent, config and module before initialize so that later methods can use them.
     */
    private MEAudioSubComponentImpl(
        DaggerApplicationComponent applicationComponent,
        MEAudioModule mEAudioModuleParam,
        AudioDynamicProviderModule audioDynamicProviderModuleParam,
        AudioDynamicProviderDefaultsModule audioDynamicProviderDefaultsModuleParam,
        AudioConfig audioConfigParam) {
      this.applicationComponent = applicationComponent;
      this.audioConfig = audioConfigParam;
      this.mEAudioModule = mEAudioModuleParam;
      initialize(
          mEAudioModuleParam,
          audioDynamicProviderModuleParam,
          audioDynamicProviderDefaultsModuleParam,
          audioConfigParam);
    }

    // Order matters: later providers capture the ones assigned before them.
    private void initialize(
        final MEAudioModule mEAudioModuleParam,
        final AudioDynamicProviderModule audioDynamicProviderModuleParam,
        final AudioDynamicProviderDefaultsModule audioDynamicProviderDefaultsModuleParam,
        final AudioConfig audioConfigParam) {
      // The six module providers assigned first are memoized and captured by the MEAudioModule and
      // default providers after them.
      this.providesPlayerManagerProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesPlayerManagerFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaSessionManagerProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaNotificationHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaBrowserHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaModelTransformProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaModelTransformFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesAudioIntentHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory.create(
                  audioDynamicProviderModuleParam));
      // Unscoped; it reads the parent's Application provider, already set during the parent's
      // construction.
      this.providesMediaBrowserHelperProvider2 =
          MEAudioModule_ProvidesMediaBrowserHelperFactory.create(
              mEAudioModuleParam, applicationComponent.applicationProvider);
      this.providesMediaSessionConnectorHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesAnalyticsListenerProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory.create(
                  audioDynamicProviderModuleParam));
      // Built from the memoized connector helper and analytics listener assigned just above, so
      // those two must stay above this line.
      this.providesPlayerManagerProvider2 =
          MEAudioModule_ProvidesPlayerManagerFactory.create(
              mEAudioModuleParam,
              applicationComponent.applicationProvider,
              providesMediaSessionConnectorHelperProvider,
              providesAnalyticsListenerProvider);
      this.provideMediaModelTransformProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory.create(
              audioDynamicProviderDefaultsModuleParam);
      // Captures the memoized module player manager, which is why that provider is assigned first.
      this.provideMediaSessionManagerProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory.create(
              audioDynamicProviderDefaultsModuleParam,
              applicationComponent.applicationProvider,
              providesPlayerManagerProvider);
      this.provideMediaSessionConnectorHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam, providesMediaModelTransformProvider);
      // Uses the parent's EventBus, so audio analytics share the app-wide bus.
      this.provideAnalyticsListenerProvider =
          AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory.create(
              audioDynamicProviderDefaultsModuleParam, applicationComponent.eventBusProvider);
      // Same inputs as the MEAudioModule player manager, but from the defaults module.
      this.providePlayerManagerProvider =
          AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory.create(
              audioDynamicProviderDefaultsModuleParam,
              applicationComponent.applicationProvider,
              providesMediaSessionConnectorHelperProvider,
              providesAnalyticsListenerProvider);
      this.audioConfigProvider = InstanceFactory.create(audioConfigParam);
      // Combines the Application, audio config, the parent's module version checker, this
      // component's module intent helper and the parent's module image loader.
      this.provideMediaNotificationHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam,
              applicationComponent.applicationProvider,
              audioConfigProvider,
              applicationComponent.providesVersionCheckerProvider,
              providesAudioIntentHelperProvider,
              applicationComponent.providesImageLoaderProvider2);
      this.provideMediaBrowserHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam, applicationComponent.applicationProvider);
      this.provideAudioIntentHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam, applicationComponent.applicationProvider);
    }

    /**
     * Asks MEAudioModule on every injection using the parent's Application field.
     */
    private PodcastSharePreferenceManager podcastSharePreferenceManager() {
      return MEAudioModule_ProvidePodcastPreferenceManagerFactory.providePodcastPreferenceManager(
          mEAudioModule, applicationComponent.application);
    }

    /**
     * The player manager given here is the AudioDynamicProviderModule one, not the MEAudioModule
     * player manager passed to the dynamic provider.
     */
    private AudioService.Injected injectInjected(AudioService.Injected instance) {
      AudioService_Injected_MembersInjector.injectAudioConfig(instance, audioConfig);
      AudioService_Injected_MembersInjector.injectVersionChecker(
          instance,
          ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(
              applicationComponent.screenKitDynamicProviderModule));
      AudioService_Injected_MembersInjector.injectPlayerManager(
          instance, providesPlayerManagerProvider.get());
      AudioService_Injected_MembersInjector.injectMediaSessionManager(
          instance, providesMediaSessionManagerProvider.get());
      AudioService_Injected_MembersInjector.injectNotificationHelper(
          instance, providesMediaNotificationHelperProvider.get());
      AudioService_Injected_MembersInjector.injectMediaBrowserHelper(
          instance, providesMediaBrowserHelperProvider.get());
      return instance;
    }

    /**
     * Browser helper and model transform are the memoized module ones.
     */
    private AudioFrame.Injected injectInjected2(AudioFrame.Injected instance) {
      AudioFrame_Injected_MembersInjector.injectMediaBrowserHelper(
          instance, providesMediaBrowserHelperProvider.get());
      AudioFrame_Injected_MembersInjector.injectMediaModelTransform(
          instance, providesMediaModelTransformProvider.get());
      return instance;
    }

    /**
     * Receives the memoized module intent helper.
     */
    private SleepTimerFrame.SleepTimerInjected injectSleepTimerInjected(
        SleepTimerFrame.SleepTimerInjected instance) {
      SleepTimerFrame_SleepTimerInjected_MembersInjector.injectIntentHelper(
          instance, providesAudioIntentHelperProvider.get());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private MEAudioPlayerService injectMEAudioPlayerService(MEAudioPlayerService instance) {
      MEAudioPlayerService_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private MEEpisodeFrame injectMEEpisodeFrame(MEEpisodeFrame instance) {
      MEEpisodeFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private MEDownloadListFrame injectMEDownloadListFrame(MEDownloadListFrame instance) {
      MEDownloadListFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Combines the memoized browser helper and model transform with newly requested podcast
     * preferences.
     */
    private MEAudioFrameInjected injectMEAudioFrameInjected(MEAudioFrameInjected instance) {
      MEAudioFrameInjected_MembersInjector.injectMediaBrowserHelper(
          instance, providesMediaBrowserHelperProvider.get());
      MEAudioFrameInjected_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      MEAudioFrameInjected_MembersInjector.injectMediaModelTransform(
          instance, providesMediaModelTransformProvider.get());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private MEFavouriteListFrame injectMEFavouriteListFrame(MEFavouriteListFrame instance) {
      MEFavouriteListFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private PodcastArticleTrailFrame injectPodcastArticleTrailFrame(
        PodcastArticleTrailFrame instance) {
      PodcastArticleTrailFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private PodcastArticleFrame injectPodcastArticleFrame(PodcastArticleFrame instance) {
      PodcastArticleFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Receives podcast preferences asked of MEAudioModule for this injection.
     */
    private PodcastFrameHelper injectPodcastFrameHelper(PodcastFrameHelper instance) {
      PodcastFrameHelper_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    /**
     * Sets the eight unscoped defaults as providers after construction.
     */
    private MEAudioDynamicProvider injectMEAudioDynamicProvider(MEAudioDynamicProvider instance) {
      AudioDynamicProvider_MembersInjector.injectSetDefaultMediaModelTransformProvider(
          instance, provideMediaModelTransformProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionManagerProvider(
          instance, provideMediaSessionManagerProvider);
      AudioDynamicProvider_MembersInjector
          .injectSetDefaultMediaSessionConnectorHelperProvider(
              instance, provideMediaSessionConnectorHelperProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultAnalyticsListenerProvider(
          instance, provideAnalyticsListenerProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultPlayerManageProvider(
          instance, providePlayerManagerProvider);
      AudioDynamicProvider_MembersInjector
          .injectSetDefaultMedianNotificationHelperProvider(
              instance, provideMediaNotificationHelperProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultMediaBrowserHelper(
          instance, provideMediaBrowserHelperProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultAudioIntentHelperProvider(
          instance, provideAudioIntentHelperProvider);
      return instance;
    }

    /**
     * Returns the same kind of object as dynamicProvider_2, typed as the framework base class.
     */
    @Override
    protected AudioDynamicProvider dynamicProvider() {
      return dynamicProvider_2();
    }

    /**
     * New MEAudioDynamicProvider per call, constructed with the MEAudioModule browser helper and
     * player manager and then given the defaults.
     */
    @Override
    protected MEAudioDynamicProvider dynamicProvider_2() {
      return injectMEAudioDynamicProvider(MEAudioDynamicProvider_Factory.newInstance(
          providesMediaBrowserHelperProvider2, providesPlayerManagerProvider2));
    }

    @Override
    public void inject(AudioService.Injected injected) {
      // AudioService receives the config and memoized module objects.
      injectInjected(injected);
    }

    @Override
    public void inject(AudioFrame.Injected injected) {
      injectInjected2(injected);
    }

    @Override
    public void inject(SleepTimerFrame.SleepTimerInjected injected) {
      injectSleepTimerInjected(injected);
    }

    @Override
    public void inject(MEAudioPlayerService mEAudioPlayerService) {
      injectMEAudioPlayerService(mEAudioPlayerService);
    }

    @Override
    public void inject(MEEpisodeFrame mEEpisodeFrame) {
      injectMEEpisodeFrame(mEEpisodeFrame);
    }

    @Override
    public void inject(MEAudioFrame mEAudioFrame) {
    }

    @Override
    public void inject(MEDownloadListFrame mEDownloadListFrame) {
      injectMEDownloadListFrame(mEDownloadListFrame);
    }

    @Override
    public void inject(MEAudioFrameInjected mEAudioFrameInjected) {
      injectMEAudioFrameInjected(mEAudioFrameInjected);
    }

    @Override
    public void inject(MEFavouriteListFrame mEFavouriteListFrame) {
      injectMEFavouriteListFrame(mEFavouriteListFrame);
    }

    @Override
    public void inject(PodcastArticleTrailFrame podcastArticleTrailFrame) {
      injectPodcastArticleTrailFrame(podcastArticleTrailFrame);
    }

    @Override
    public void inject(PodcastArticleFrame podcastArticleFrame) {
      injectPodcastArticleFrame(podcastArticleFrame);
    }

    @Override
    public void inject(PodcastFrameHelper podcastFrameHelper) {
      injectPodcastFrameHelper(podcastFrameHelper);
    }

    @Override
    public void inject(MEAudioSubComponent meAudioSubComponent) {
    }
  }


    /**
     * Theater subcomponent. It holds a memoized NewsKitTheaterDynamicProvider per instance and
     * fills theater activities from the parent's singletons and ScreenKit module calls. Its screen
     * builder passes both this and the parent on, so screens can reach either.
     */
    private static final class TheaterSubcomponentImpl extends TheaterSubcomponent {
    private final TheaterSubcomponentImpl theaterSubcomponentImpl = this;


    private final DaggerApplicationComponent applicationComponent;


    /**
     * Memoized per subcomponent instance, so every dynamicProvider() call on one subcomponent
     * returns the same object, while a second subcomponent gets its own.
     */
    private Provider<NewsKitTheaterDynamicProvider> newsKitTheaterDynamicProvider;


    /**
     * The builder requires an Activity before calling this constructor.
     */
    private TheaterSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        Activity activityParam) {
      this.applicationComponent = applicationComponent;
      initialize(activityParam);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {

      // The only provider this subcomponent creates.
      this.newsKitTheaterDynamicProvider = DoubleCheck.provider(NewsKitTheaterDynamicProvider_Factory.create());
    }


    /**
     * Same three-layer wiring as the parent's article activity, without the
     * MEDefaultArticleActivity layer, reading all values through the parent reference.
     */
    private ArticleTheaterActivity injectArticleTheaterActivity(
        ArticleTheaterActivity instance) {
      TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
      TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
      TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectTextScaleCycler(instance, (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
      TheaterActivity_MembersInjector.injectEventBus(instance, (EventBus) applicationComponent.eventBusProvider.get());
      TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
      ArticleTheaterActivity_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
      ArticleTheaterActivity_MembersInjector.injectIntentHelper(instance, ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(applicationComponent.screenKitDynamicProviderModule));
      ArticleTheaterActivity_MembersInjector.injectBookmarkManager(instance, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(applicationComponent.newsKitDynamicProviderModule));
      ArticleTheaterActivity_MembersInjector.injectInterstitialTrigger(instance, NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory.provideInterstitialTrigger(applicationComponent.newsKitDynamicProviderModule));
      ArticleTheaterActivity_MembersInjector.injectRecentlyViewedManager(instance, NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(applicationComponent.newsKitDynamicProviderModule));
      return instance;
    }


    /**
     * TheaterActivity fields plus the NKAppConfig, read through the parent.
     */
    private CollectionTheaterActivity injectCollectionTheaterActivity(
        CollectionTheaterActivity instance) {
      TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
      TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
      TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectTextScaleCycler(instance, (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
      TheaterActivity_MembersInjector.injectEventBus(instance, (EventBus) applicationComponent.eventBusProvider.get());
      TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
      TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
      CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
      return instance;
    }


        private TheaterSubcomponentImpl(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            initialize();
        }


        @SuppressWarnings("unchecked")
        private void initialize() {
            this.newsKitTheaterDynamicProvider = DoubleCheck.provider(NewsKitTheaterDynamicProvider_Factory.create());
        }


        /**
         * Returns the memoized provider, creating it on the first call.
         */
        @Override
        public NewsKitTheaterDynamicProvider dynamicProvider() {
            return newsKitTheaterDynamicProvider.get();
        }


        /**
         * Every TheaterActivity2 value is either a parent singleton or a ScreenKit module call;
         * nothing comes from this subcomponent's own state.
         */
        private TheaterActivity2.Injected injectInjected(TheaterActivity2.Injected instance) {
            TheaterActivity2_Injected_MembersInjector.injectRouter(instance,
                    ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectEventBus(instance, (EventBus) applicationComponent.eventBusProvider.get());
            TheaterActivity2_Injected_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            TheaterActivity2_Injected_MembersInjector.injectImageLoader(instance,
                    ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectAppRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTextScaleCycler(instance, (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
            TheaterActivity2_Injected_MembersInjector.injectBarStyleApplier(instance,
                    ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectColorStyleHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            TheaterActivity2_Injected_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTheaterScreensLoadConfig(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTheaterActivityViewModelFactory(instance,
                    (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
            return instance;
        }


        /**
         * NewsKit article fields from the NKAppConfig and NewsKit module calls.
         */
        private ArticleTheaterActivity2.Injected injectInjected2(ArticleTheaterActivity2.Injected instance) {
            ArticleTheaterActivity2_Injected_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            ArticleTheaterActivity2_Injected_MembersInjector.injectIntentHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(applicationComponent.screenKitDynamicProviderModule));
            ArticleTheaterActivity2_Injected_MembersInjector.injectBookmarkManager(instance,
                    NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(applicationComponent.newsKitDynamicProviderModule));
            ArticleTheaterActivity2_Injected_MembersInjector.injectInterstitialTrigger(instance,
                    NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory.provideInterstitialTrigger(applicationComponent.newsKitDynamicProviderModule));
            ArticleTheaterActivity2_Injected_MembersInjector.injectRecentlyViewedManager(instance,
                    NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(applicationComponent.newsKitDynamicProviderModule));
            return instance;
        }


        /**
         * Receives only the NKAppConfig.
         */
        private CollectionTheaterActivity2.Injected injectInjected3(CollectionTheaterActivity2.Injected instance) {
            CollectionTheaterActivity2_Injected_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            return instance;
        }


        /**
         * The positioner is asked of the ScreenKit module.
         */
        private PersistedScreenPresenterInjected injectPersistedScreenPresenterInjected(
                PersistedScreenPresenterInjected instance) {
            PersistedScreenPresenterInjected_MembersInjector.injectPersistedScreenPositioner(instance,
                    ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory.providesPersistedScreenPositioner(applicationComponent.screenKitDynamicProviderModule));
            return instance;
        }


        /**
         * The base TheaterActivity fields without any subclass layer.
         */
        private TheaterActivity injectTheaterActivity(TheaterActivity instance) {
            TheaterActivity_MembersInjector.injectAppRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            TheaterActivity_MembersInjector.injectRouter(instance,
                    ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            TheaterActivity_MembersInjector.injectImageLoader(instance,
                    ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTextScaleCycler(instance, (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
            TheaterActivity_MembersInjector.injectEventBus(instance, (EventBus) applicationComponent.eventBusProvider.get());
            TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectColorStyleHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectBarStyleApplier(instance,
                    ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance,
                    (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
            return instance;
        }


        @Override
        public void inject(TheaterActivity2.Injected _injected) {
            injectInjected(_injected);
        }


        @Override
        public void inject(TheaterActivity theaterActivity) {
            injectTheaterActivity(theaterActivity);
        }


        @Override
        public void inject(PersistedScreenPresenterInjected persistedScreenPresenter) {
            injectPersistedScreenPresenterInjected(persistedScreenPresenter);
        }


        @Override
        public void inject(ArticleTheaterActivity2.Injected _injected) {
            injectInjected2(_injected);
        }


        @Override
        public void inject(ArticleTheaterActivity articleTheaterActivity) {
            injectArticleTheaterActivity(articleTheaterActivity);
        }


        @Override
        public void inject(CollectionTheaterActivity2.Injected _injected) {
            injectInjected3(_injected);
        }


        @Override
        public void inject(CollectionTheaterActivity collectionTheaterActivity) {
            injectCollectionTheaterActivity(collectionTheaterActivity);
        }


        /**
         * Each call makes a new builder carrying both the parent and this theater subcomponent.
         */
        @Override
        public ScreenSubcomponent.Builder screenSubcomponentBuilder() {
            return new ScreenSubcomponentBuilder(applicationComponent, theaterSubcomponentImpl);
        }
  }


    /**
     * Screen subcomponent with no providers of its own; it fills container and screen views from
     * the parent and keeps the theater subcomponent reference it was built with.
     */
    private static final class ScreenSubcomponentImpl extends ScreenSubcomponent {
        private final DaggerApplicationComponent applicationComponent;

        private final TheaterSubcomponentImpl theaterSubcomponentImpl;

        private final ScreenSubcomponentImpl screenSubcomponentImpl = this;

        private ScreenSubcomponentImpl(DaggerApplicationComponent applicationComponent,
                TheaterSubcomponentImpl theaterSubcomponentImpl) {
            this.applicationComponent = applicationComponent;
            this.theaterSubcomponentImpl = theaterSubcomponentImpl;

        }

        /**
         * Every value comes from the parent: the SKAppConfig and the schedulers and
         * network-receiver singletons, plus five ScreenKit module calls.
         */
        private BaseContainerView.Injected injectInjected(BaseContainerView.Injected instance) {
            BaseContainerView_Injected_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            BaseContainerView_Injected_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectFrameInjector(instance,
                    ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory.providesFrameInjector(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            BaseContainerView_Injected_MembersInjector.injectNetworkReceiver(instance,
                    (NetworkReceiver) applicationComponent.provideNetworkReceiverProvider.get());
            BaseContainerView_Injected_MembersInjector.injectUserManager(instance,
                    ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.providesUserManager(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectPaywallManager(instance,
                    ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory.providesPaywallManager(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectBackgroundHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory.providesScreenBackgroundHelper(applicationComponent.screenKitDynamicProviderModule));
            return instance;
        }

        /**
         * Same wiring as the parent's ArticleScreenView injector.
         */
        private ArticleScreenView.Injected injectInjected2(ArticleScreenView.Injected instance) {
            ArticleScreenView_Injected_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            return instance;
        }

        /**
         * Same wiring as the parent's CollectionScreenView injector.
         */
        private CollectionScreenView.Injected injectInjected3(CollectionScreenView.Injected instance) {
            CollectionScreenView_Injected_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            CollectionScreenView_Injected_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            CollectionScreenView_Injected_MembersInjector.injectSearchRepository(instance,
                    NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory.provideSearchRepository(applicationComponent.newsKitDynamicProviderModule));
            return instance;
        }

        /**
         * Same wiring as the parent's BookmarkScreenView injector.
         */
        private BookmarkScreenView.Injected injectInjected4(BookmarkScreenView.Injected instance) {
            BookmarkScreenView_Injected_MembersInjector.injectBookmarkManager(instance,
                    NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(applicationComponent.newsKitDynamicProviderModule));
            return instance;
        }

        /**
         * New NewsKitScreenDynamicProvider per call, unlike the theater subcomponent's memoized
         * one.
         */
        @Override
        protected NewsKitScreenDynamicProvider dynamicProvider() {
            return NewsKitScreenDynamicProvider_Factory.newInstance();
        }

        @Override
        public void inject(BaseContainerView.Injected _injected) {
            injectInjected(_injected);
        }

        @Override
        public void inject(ArticleScreenView.Injected _injected) {
            injectInjected2(_injected);
        }

        @Override
        public void inject(BookmarkScreenView.Injected _injected) {
            injectInjected4(_injected);
        }

        @Override
        public void inject(CollectionScreenView.Injected _injected) {
            injectInjected3(_injected);
        }
    }


    /**
     * NA component. It memoizes one SharedPreferencesManager per instance and otherwise reads the
     * parent's singletons and modules.
     */
    private static final class NAComponentImpl extends NAComponent {
        /**
         * Memoized per NA component instance, built from the parent's Application provider.
         */
        private Provider<SharedPreferencesManager> provideSharedPreferenceManagerProvider;


        private final NAComponentImpl nAComponentImpl = this;


        private final DaggerApplicationComponent applicationComponent;


        /**
         * The builder always passes a new NAAppModule.
         */
        private NAComponentImpl(DaggerApplicationComponent applicationComponent, NAAppModule nAAppModuleParam) {
            this.applicationComponent = applicationComponent;
            initialize(nAAppModuleParam);
        }


        private void initialize(final NAAppModule nAAppModuleParam) {
            provideSharedPreferenceManagerProvider = DoubleCheck.provider(NAAppModule_ProvideSharedPreferenceManagerFactory.create(nAAppModuleParam,
                    applicationComponent.applicationProvider));
        }


        /**
         * The file manager is asked of the NewsKit module; the bus is the parent's singleton.
         */
        private MEMediaDownloadManager injectMEMediaDownloadManager(MEMediaDownloadManager instance) {
            MEMediaDownloadManager_MembersInjector.injectFileManager(instance,
                    NewsKitDynamicProviderModule_ProvidesFileManagerFactory.providesFileManager(applicationComponent.newsKitDynamicProviderModule));
            MEMediaDownloadManager_MembersInjector.injectEventBus(instance,
                    (EventBus) applicationComponent.eventBusProvider.get());
            return instance;
        }


        /**
         * The follow manager is asked of the ScreenKit module; the preferences manager is this
         * component's memoized one.
         */
        private NACategoryHeaderFrame.NACategoryHeaderFrameInjected injectNACategoryHeaderFrameInjected(
                NACategoryHeaderFrame.NACategoryHeaderFrameInjected instance) {
            NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector.injectFollowManager(instance,
                    ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(applicationComponent.screenKitDynamicProviderModule));
            NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector.injectSharedPreferencesManager(instance,
                    provideSharedPreferenceManagerProvider.get());
            return instance;
        }


        /**
         * Same fields as a collection theater activity, all read through the parent.
         */
        private SubCategoryCollectionActivityPodcast injectSubCategoryCollectionActivityPodcast(SubCategoryCollectionActivityPodcast instance) {
            TheaterActivity_MembersInjector.injectAppRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            TheaterActivity_MembersInjector.injectRouter(instance,
                    ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            TheaterActivity_MembersInjector.injectImageLoader(instance,
                    ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTextScaleCycler(instance,
                    (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
            TheaterActivity_MembersInjector.injectEventBus(instance,
                    (EventBus) applicationComponent.eventBusProvider.get());
            TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectColorStyleHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectBarStyleApplier(instance,
                    ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance,
                    (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
            CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            return instance;
        }


        @Override
        public void inject(NAComponent injected) {
        }


        @Override
        public void inject(NACategoryBodyFrame injected) {
        }


        @Override
        public void inject(NACategoryHeaderFrame.NACategoryHeaderFrameInjected injected) {
            injectNACategoryHeaderFrameInjected(injected);
        }


        @Override
        public void inject(PodcastArticleFrame.BaseViewHolder injected) {
        }


        @Override
        public void inject(PodcastArticleTrailFrame.BaseViewHolder injected) {
        }


        @Override
        public void inject(SubCategoryCollectionActivityPodcast activity) {
            injectSubCategoryCollectionActivityPodcast(activity);
        }


        @Override
        public void inject(MEMediaDownloadManager injected) {
            injectMEMediaDownloadManager(injected);
        }
  }


    /**
     * Requires a BrightcoveConfig. The dynamic-provider module is optional and replaced by a new
     * one when unset, and the defaults module is always new.
     */
    private static final class MEBrightcoveSubComponentBuilder extends MEBrightcoveSubComponent.Builder {
        private BrightcoveConfig brightcoveConfig;

        private BrightcoveDynamicProviderModule brightcoveDynamicProviderModule;

        private final DaggerApplicationComponent applicationComponent;

        private MEBrightcoveSubComponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MEBrightcoveSubComponent _build() {
            // Throws IllegalStateException when no config was set, before any module is created.
            Preconditions.checkBuilderRequirement(brightcoveConfig, BrightcoveConfig.class);
            // A module set earlier is kept; otherwise a new default module is used.
            if (brightcoveDynamicProviderModule == null) {
                brightcoveDynamicProviderModule = new BrightcoveDynamicProviderModule();
            }
            return new MEBrightcoveSubComponentImpl(applicationComponent, brightcoveDynamicProviderModule,
                    new BrightcoveDynamicProviderDefaultsModule(), brightcoveConfig);
        }

        @Override
        public MEBrightcoveSubComponentBuilder brightcoveConfig(BrightcoveConfig config) {
            // Rejects null immediately, so the build-time check only fails if this was never
            // called.
            brightcoveConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        protected MEBrightcoveSubComponentBuilder setBrightcoveDynamicProviderModule(BrightcoveDynamicProviderModule module) {
            // Rejects null; a non-null module replaces the default.
            brightcoveDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }


    /**
     * Requires an AudioConfig. The dynamic-provider module is optional, and MEAudioModule and the
     * defaults module are always new.
     */
    private static final class MEAudioSubComponentBuilder extends MEAudioSubComponent.Builder {
        private AudioConfig audioConfig;

        private AudioDynamicProviderModule audioDynamicProviderModule;

        private final DaggerApplicationComponent applicationComponent;

        private MEAudioSubComponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MEAudioSubComponent _build() {
            // Throws IllegalStateException when no audio config was set.
            Preconditions.checkBuilderRequirement(audioConfig, AudioConfig.class);
            if (audioDynamicProviderModule == null) {
                audioDynamicProviderModule = new AudioDynamicProviderModule();
            }
            return new MEAudioSubComponentImpl(applicationComponent, new MEAudioModule(), audioDynamicProviderModule,
                    new AudioDynamicProviderDefaultsModule(), audioConfig);
        }

        @Override
        public MEAudioSubComponentBuilder audioConfig(AudioConfig config) {
            // Rejects null immediately.
            audioConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        protected MEAudioSubComponentBuilder setAudioDynamicProviderModule(AudioDynamicProviderModule module) {
            // Rejects null; a non-null module replaces the default.
            audioDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }


    /**
     * Requires a CoralCommentsConfig. Both dynamic-provider modules are optional, and
     * MECommentsModule and both defaults modules are always new.
     */
    private static final class MECommentsSubcomponentBuilder extends MECommentsSubcomponent.Builder {
        private CommentsDynamicProviderModule commentsDynamicProviderModule;

        private CoralCommentsConfig coralCommentsConfig;

        private CoralCommentsDynamicProviderModule coralCommentsDynamicProviderModule;

        private final DaggerApplicationComponent applicationComponent;

        private MECommentsSubcomponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MECommentsSubcomponent _build() {
            // The comments module default is filled before the config check runs, so a missing
            // config still throws after this step.
            if (commentsDynamicProviderModule == null) {
                commentsDynamicProviderModule = new CommentsDynamicProviderModule();
            }
            // Throws IllegalStateException when no Coral config was set.
            Preconditions.checkBuilderRequirement(coralCommentsConfig, CoralCommentsConfig.class);
            if (coralCommentsDynamicProviderModule == null) {
                coralCommentsDynamicProviderModule = new CoralCommentsDynamicProviderModule();
            }
            return new MECommentsSubcomponentImpl(applicationComponent, new MECommentsModule(),
                    commentsDynamicProviderModule, new CommentsDynamicProviderDefaultsModule(),
                    coralCommentsDynamicProviderModule, new CoralCommentsDynamicProviderDefaultsModule(),
                    coralCommentsConfig);
        }

        @Override
        public MECommentsSubcomponentBuilder coralCommentsConfig(CoralCommentsConfig config) {
            // Rejects null immediately.
            coralCommentsConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        protected MECommentsSubcomponentBuilder setCommentsDynamicProviderModule(CommentsDynamicProviderModule module) {
            // Rejects null; a non-null module replaces the default.
            commentsDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MECommentsSubcomponentBuilder setCoralCommentsDynamicProviderModule(CoralCommentsDynamicProviderModule module) {
            // Rejects null; a non-null module replaces the default.
            coralCommentsDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }


    /**
     * Needs no inputs; it carries the parent and the theater subcomponent that created it.
     */
    private static final class ScreenSubcomponentBuilder extends ScreenSubcomponent.Builder {
        private final DaggerApplicationComponent applicationComponent;

        private final TheaterSubcomponentImpl theaterSubcomponentImpl;

        private ScreenSubcomponentBuilder(DaggerApplicationComponent applicationComponent,
                TheaterSubcomponentImpl theaterSubcomponentImpl) {
            this.applicationComponent = applicationComponent;
            this.theaterSubcomponentImpl = theaterSubcomponentImpl;
        }

        @Override
        public ScreenSubcomponent _build() {
            // New screen subcomponent per build, sharing the parent and theater references.
            return new ScreenSubcomponentImpl(applicationComponent, theaterSubcomponentImpl);
        }

        @Override
        @Deprecated
        protected ScreenSubcomponentBuilder setNewsKitScreenDynamicProviderModule(NewsKitScreenDynamicProviderModule module) {
            // Checks only for null; the module is not stored, so the built subcomponent is the
            // same either way.
            Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        @Deprecated
        protected ScreenSubcomponentBuilder setScreenKitScreenDynamicProviderModule(ScreenKitScreenDynamicProviderModule module) {
            // Checks only for null; the module is not stored.
            Preconditions.checkNotNull(module);
            return this;
        }
    }


    /**
     * Requires an Activity before building.
     */
    private static final class TheaterSubcomponentBuilder extends TheaterSubcomponent.Builder {
        private Activity activity;

        private final DaggerApplicationComponent applicationComponent;

        private TheaterSubcomponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TheaterSubcomponent _build() {
            // Throws IllegalStateException when no activity was set.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new TheaterSubcomponentImpl(applicationComponent, activity);
        }

        @Override
        public TheaterSubcomponentBuilder activity(Activity theaterActivity) {
            // Rejects null immediately.
            activity = Preconditions.checkNotNull(theaterActivity);
            return this;
        }

        @Override
        @Deprecated
        protected TheaterSubcomponentBuilder setNewsKitTheaterDynamicProviderModule(NewsKitTheaterDynamicProviderModule module) {
            // Checks only for null; the module is not stored.
            Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        @Deprecated
        protected TheaterSubcomponentBuilder setScreenKitTheaterDynamicProviderModule(ScreenKitTheaterDynamicProviderModule module) {
            // Checks only for null; the module is not stored.
            Preconditions.checkNotNull(module);
            return this;
        }
    }


    /**
     * Needs no inputs and builds each NA component with a new NAAppModule.
     */
    private static final class NAComponentBuilder implements NAComponent.Builder {
        private final DaggerApplicationComponent applicationComponent;

        private NAComponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NAComponent build() {
            return new NAComponentImpl(applicationComponent, new NAAppModule());
        }
    }


    /**
     * Collects the caller's inputs for the root component. Nine values are required, the two
     * dynamic-provider modules are optional, and every other module is created new at build time.
     */
    private static final class Builder extends ApplicationComponent.Builder {
        private TypeRegistry<Action> actionsRegistry;

        private TypeRegistry<Addition> additionsRegistry;

        private SKAppConfig appConfig;

        private NKAppConfig appConfig2;

        private Application application;

        private TypeRegistry<Background> backgroundsRegistry;

        private FrameRegistry frameRegistry;

        private NewsKitDynamicProviderModule newsKitDynamicProviderModule;

        private ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

        private TypeRegistry<Theater<?, ?>> theaterRegistry;

        private Class<? extends VendorExtensions> vendorExtensionsType;

        /**
         * Checks run in a fixed order, so the first unset value names the exception. For example,
         * with both the Application and the NKAppConfig missing, the message names Application.
         * The ScreenKit module default is filled before the NKAppConfig check.
         */
        @Override
        public ApplicationComponent _build() {
            // Each checkBuilderRequirement throws IllegalStateException naming the class when its
            // value is null. The four registry checks all name TypeRegistry, so the message alone
            // does not say which registry is missing.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(appConfig, SKAppConfig.class);
            Preconditions.checkBuilderRequirement(frameRegistry, FrameRegistry.class);
            Preconditions.checkBuilderRequirement(theaterRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(additionsRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(actionsRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(backgroundsRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(vendorExtensionsType, Class.class);
            // A caller-supplied ScreenKit module is kept; otherwise a new default module is used.
            if (screenKitDynamicProviderModule == null) {
                screenKitDynamicProviderModule = new ScreenKitDynamicProviderModule();
            }
            Preconditions.checkBuilderRequirement(appConfig2, NKAppConfig.class);
            // A caller-supplied NewsKit module is kept; otherwise a new default module is used.
            if (newsKitDynamicProviderModule == null) {
                newsKitDynamicProviderModule = new NewsKitDynamicProviderModule();
            }
            // Fourteen modules are created new here, while the two dynamic-provider modules and
            // all caller values are passed through unchanged.
            return new DaggerApplicationComponent(new FragmentsModule(), new GsonModule(), new DataModule(),
                    new NetworkModule(), new PreferenceModule(), new SKUtilsModule(), screenKitDynamicProviderModule,
                    new NKGsonModule(), new FileModule(), new UtilsModule(), new NewsKitFragmentsModule(),
                    newsKitDynamicProviderModule, new C3poModule(), new WeatherModule(), new Id5ServiceModule(),
                    new WhatsNewServiceApiModule(), application, appConfig, frameRegistry, theaterRegistry,
                    additionsRegistry, actionsRegistry, backgroundsRegistry, vendorExtensionsType, appConfig2);
        }

        @Override
        public DaggerApplicationComponent.Builder actionsRegistry(TypeRegistry<Action> registry) {
            // Rejects null immediately, so a later build only fails on a registry that was never
            // set.
            actionsRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder additionsRegistry(TypeRegistry<Addition> registry) {
            // Rejects null immediately.
            additionsRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder appConfig(SKAppConfig config) {
            // The overload is chosen by the argument's compile-time type, so an SKAppConfig-typed
            // argument fills appConfig only.
            appConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder appConfig(NKAppConfig config) {
            // An NKAppConfig-typed argument fills appConfig2 only; both overloads must be called
            // before building.
            appConfig2 = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder application(Application app) {
            // Rejects null; the Application becomes the root input for preferences, caches,
            // WorkManager, the AuthAPI and every subcomponent.
            application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder backgroundsRegistry(TypeRegistry<Background> registry) {
            // Rejects null immediately.
            backgroundsRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder frameRegistry(FrameRegistry registry) {
            // Rejects null; this one registry object drives the frames adapter, the view-holder
            // registry and DataTransforms.
            frameRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        protected DaggerApplicationComponent.Builder setNewsKitDynamicProviderModule(NewsKitDynamicProviderModule module) {
            // Rejects null; a module set here replaces the default for every NewsKit module call
            // in this component.
            newsKitDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        protected DaggerApplicationComponent.Builder setScreenKitDynamicProviderModule(ScreenKitDynamicProviderModule module) {
            // Rejects null; a module set here replaces the default for every ScreenKit module
            // call, including those made by subcomponents.
            screenKitDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder theaterRegistry(TypeRegistry<Theater<?, ?>> registry) {
            // Rejects null immediately.
            theaterRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder vendorExtensionsType(Class<? extends VendorExtensions> type) {
            // Rejects null; the Class given here is what the vendor-extensions adapter is
            // parameterised with.
            vendorExtensionsType = Preconditions.checkNotNull(type);
            return this;
        }
    }
}
