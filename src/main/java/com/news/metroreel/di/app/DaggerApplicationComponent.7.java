package com.news.metroreel.di.app;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.news.metroreel.comments.frames.MECommentFrame;
import com.news.metroreel.comments.frames.MECommentFrame_MEInjected_MembersInjector;
import com.news.metroreel.comments.frames.MENewCommentFrame;
import com.news.metroreel.comments.frames.MENewCommentFrame_MEInjected_MembersInjector;
import com.news.metroreel.frame.MEBrightCoveFrame;
import com.news.metroreel.frame.MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector;
import com.news.metroreel.frame.MESportEventFrame;
import com.news.metroreel.frame.MESportEventFrame_MESportEventFrameViewHolder_MembersInjector;
import com.news.metroreel.frame.MESportLiveScoreFrame;
import com.news.metroreel.frame.MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector;
import com.news.metroreel.frame.MEWeatherFrame;
import com.news.metroreel.frame.MEWeatherFrame_MEWeatherFrameInjection_MembersInjector;
import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.metroreel.ui.MESplashActivity;
import com.news.metroreel.ui.MESplashActivity_MembersInjector;
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity;
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity_MembersInjector;
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity;
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity_MembersInjector;
import com.news.metroreel.ui.onboarding.MEOnboardingActivity;
import com.news.metroreel.ui.onboarding.MEOnboardingActivity_MembersInjector;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity;
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector;
import com.news.metroreel.ui.settings.MELoginActivity;
import com.news.metroreel.ui.settings.MELoginActivity_MembersInjector;
import com.news.metroreel.ui.settings.MESettingsActivity;
import com.news.metroreel.ui.settings.MESettingsActivity_MembersInjector;
import com.news.metroreel.ui.settings.SettingsFragment;
import com.news.metroreel.ui.settings.SettingsFragment_MembersInjector;
import com.news.metroreel.ui.sport.MESportsStatisticsActivity;
import com.news.metroreel.ui.sport.MESportsStatisticsActivity_MembersInjector;
import com.news.metroreel.ui.weather.MESetLocationActivity;
import com.news.metroreel.ui.weather.MESetLocationActivity_MESetLocationInjection_MembersInjector;
import com.news.metroreel.ui.weather.MEWeatherActivity;
import com.news.metroreel.ui.weather.MEWeatherActivity_MEWeatherActivityInjection_MembersInjector;
import com.news.metroreel.ui.widget.MEHomeHeaderView;
import com.news.metroreel.ui.widget.MEHomeHeaderView_MembersInjector;
import com.news.metroreel.util.id5.Id5Manager;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.preferences.Preference;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.ui.tools.TextScale_MembersInjector;
import com.news.weather.WeatherRepository;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.NewsKitApplication_MembersInjector;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideLocationManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvidePermissionsManagerFactory;
import com.sylavel.newskit.frame.RadioListFrame;
import com.sylavel.newskit.frame.RadioListFrame_RadioListInjected_MembersInjector;
import com.sylavel.newskit.frame.ScrollingGalleryFrame;
import com.sylavel.newskit.frame.ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Component that fills the injectable fields of app screens, frames and helpers. Each inject
 * method writes the values into the given instance and returns that same instance. Values come
 * from the four final fields, from the Provider fields, or from a fresh call into a dynamic
 * provider module on every injection.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * Config typed as SKAppConfig; the ME setup, splash and theater screens receive this one.
   */
  private final SKAppConfig appConfig;

  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

  /**
   * Config typed as NKAppConfig. Only NewsKitApplication and the collection theater layer receive
   * this one, so the two config fields are not interchangeable.
   */
  private final NKAppConfig appConfig2;

  private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

  /**
   * The Provider fields are not final. Each must be assigned before any inject method runs, or its
   * get() call throws NullPointerException. Whether get() returns a shared or a new object depends
   * on the Provider assigned.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<NetworkReceiver> provideNetworkReceiverProvider;

  private Provider<AuthAPI> providesAuthAPIProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private Provider<MEWeatherSharedPreferences> providesMEWeatherSharedPreferencesProvider;

  private Provider<PersistenceManager> providePersistenceManagerProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<Preference<Float>> provideTextScaleProvider;

  private Provider<TextScaleCycler> provideTextScaleCyclerProvider;

  private Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  private Provider<MEBookmarkManager> providesBookmarkManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Id5Manager> id5ManagerProvider;

  /**
   * Four of these values are shared with the weather screens and frames, so the header reads the
   * same repository and preferences bindings they do.
   */
  private MEHomeHeaderView injectMEHomeHeaderView(MEHomeHeaderView instance) {
    MEHomeHeaderView_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MEHomeHeaderView_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    MEHomeHeaderView_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    MEHomeHeaderView_MembersInjector.injectRouter(instance, mERouter());
    return instance;
  }

  /**
   * Comment frames are injected through a nested MEInjected holder rather than the frame itself.
   * The two frame types have separate holder classes, hence the two methods.
   */
  private MECommentFrame.MEInjected injectMEInjected(MECommentFrame.MEInjected instance) {
    MECommentFrame_MEInjected_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }

  private MENewCommentFrame.MEInjected injectMEInjected2(MENewCommentFrame.MEInjected instance) {
    MENewCommentFrame_MEInjected_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }

  private MEBrightCoveFrame.MEInlineBrightcoveViewHolder injectMEInlineBrightcoveViewHolder(
      MEBrightCoveFrame.MEInlineBrightcoveViewHolder instance) {
    MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }

  private MELoginActivity injectMELoginActivity(MELoginActivity instance) {
    MELoginActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Unlike the news setup screen below, this screen also receives a SchedulersProvider.
   */
  private MEMyLocalSetupActivity injectMEMyLocalSetupActivity(
      MEMyLocalSetupActivity instance) {
    // Module factory calls are made anew for each injection. This component keeps no copy, so
    // sharing one instance across screens depends only on the module.
    MEMyLocalSetupActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    MEMyLocalSetupActivity_MembersInjector.injectAppConfig(instance, appConfig);
    MEMyLocalSetupActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    MEMyLocalSetupActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEMyLocalSetupActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  private MEMyNewsSetupActivity injectMEMyNewsSetupActivity(MEMyNewsSetupActivity instance) {
    MEMyNewsSetupActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    MEMyNewsSetupActivity_MembersInjector.injectAppConfig(instance, appConfig);
    MEMyNewsSetupActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEMyNewsSetupActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Router comes from mERouter(), as in the header, settings and splash screens. The sports
   * statistics screen uses the module router instead.
   */
  private MEOnboardingActivity injectMEOnboardingActivity(MEOnboardingActivity instance) {
    MEOnboardingActivity_MembersInjector.injectRouter(instance, mERouter());
    return instance;
  }

  private MESavedArticlesActivity.MESavedArticlesInjection injectMESavedArticlesInjection(
      MESavedArticlesActivity.MESavedArticlesInjection instance) {
    MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }

  private MESetLocationActivity.MESetLocationInjection injectMESetLocationInjection(
      MESetLocationActivity.MESetLocationInjection instance) {
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectPermissionManager(instance, NewsKitDynamicProviderModule_ProvidePermissionsManagerFactory.providePermissionsManager(newsKitDynamicProviderModule));
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectLocationManager(instance, NewsKitDynamicProviderModule_ProvideLocationManagerFactory.provideLocationManager(newsKitDynamicProviderModule));
    MESetLocationActivity_MESetLocationInjection_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private MESettingsActivity injectMESettingsActivity(MESettingsActivity instance) {
    MESettingsActivity_MembersInjector.injectPersistenceManager(instance, providePersistenceManagerProvider.get());
    MESettingsActivity_MembersInjector.injectRouter(instance, mERouter());
    return instance;
  }

  /**
   * Splash receives the Id5Manager and the result of network(); these two are injected nowhere
   * else.
   */
  private MESplashActivity injectMESplashActivity(MESplashActivity instance) {
    MESplashActivity_MembersInjector.injectRouter(instance, mERouter());
    MESplashActivity_MembersInjector.injectNetwork(instance, network());
    MESplashActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    MESplashActivity_MembersInjector.injectAppConfig(instance, appConfig);
    MESplashActivity_MembersInjector.injectId5Manager(instance, id5ManagerProvider.get());
    return instance;
  }

  private MESportEventFrame.MESportEventFrameViewHolder injectMESportEventFrameViewHolder(
      MESportEventFrame.MESportEventFrameViewHolder instance) {
    MESportEventFrame_MESportEventFrameViewHolder_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MESportEventFrame_MESportEventFrameViewHolder_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  private MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder injectMESportLiveScoreFrameViewHolder(
      MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder instance) {
    MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Injection runs from the base class down: TheaterActivity fields first, then the
   * CollectionTheaterActivity config, then this class's own fields. Moving a subclass step before
   * the base steps lets base values be written last.
   */
  private MESportsStatisticsActivity injectMESportsStatisticsActivity(
      MESportsStatisticsActivity instance) {
    TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfig);
    // Router here is the ScreenKit module router, not mERouter() used by the other ME screens.
    TheaterActivity_MembersInjector.injectRouter(instance, ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, provideTextScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectColorStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectBarStyleApplier(instance, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
    // The view model factory is read from its Provider at injection time, after the repositories
    // above are set on the instance.
    TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    // The NewsKit collection layer needs NKAppConfig, distinct from the SKAppConfig set just
    // above.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, appConfig2);
    // The theater repository and request params builder are requested from the module a second
    // time here. The base fields and this class's own fields each get the result of a separate
    // module call, so they refer to one object only if the module returns the same instance.
    MESportsStatisticsActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MESportsStatisticsActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  private MEWeatherActivity.MEWeatherActivityInjection injectMEWeatherActivityInjection(
      MEWeatherActivity.MEWeatherActivityInjection instance) {
    MEWeatherActivity_MEWeatherActivityInjection_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MEWeatherActivity_MEWeatherActivityInjection_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Weather frames use the same two bindings as the weather activity and the set-location screen.
   * A change to either binding affects all of them.
   */
  private MEWeatherFrame.MEWeatherFrameInjection injectMEWeatherFrameInjection(
      MEWeatherFrame.MEWeatherFrameInjection instance) {
    MEWeatherFrame_MEWeatherFrameInjection_MembersInjector.injectWeatherRepo(instance, provideWeatherRepositoryProvider.get());
    MEWeatherFrame_MEWeatherFrameInjection_MembersInjector.injectMeWeatherSharedPreferences(instance, providesMEWeatherSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Application-level injection. It uses NKAppConfig and calls the module for the analytics and
   * offline managers once each time this runs.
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
   * The radio list is the only consumer of the raw SharedPreferences binding. Weather settings go
   * through MEWeatherSharedPreferences instead.
   */
  private RadioListFrame.RadioListInjected injectRadioListInjected(
      RadioListFrame.RadioListInjected instance) {
    RadioListFrame_RadioListInjected_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private ScrollingGalleryFrame.ScrollingGalleryFrameInjected injectScrollingGalleryFrameInjected(
      ScrollingGalleryFrame.ScrollingGalleryFrameInjected instance) {
    ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private TabImageBackgroundAnimator injectTabImageBackgroundAnimator(
      TabImageBackgroundAnimator instance) {
    TabImageBackgroundAnimator_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * The text scale value is a Preference holding a Float, read from its Provider per injection.
   * The text style helper is a new module call each time.
   */
  private TextScale injectTextScale(TextScale instance) {
    TextScale_MembersInjector.injectTextScale(instance, provideTextScaleProvider.get());
    TextScale_MembersInjector.injectTextStyleHelper(instance, ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(screenKitDynamicProviderModule));
    return instance;
  }
}
