package com.news.metroreel.di.app;
import com.google.gson.Gson;
import com.news.metroreel.MEApp;
import com.news.metroreel.MEApp_MembersInjector;
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame;
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector;
import com.news.metroreel.frame.MECollectionPaginator;
import com.news.metroreel.frame.MECollectionPaginator_MembersInjector;
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction;
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction_MembersInjector;
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction;
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction_MembersInjector;
import com.news.metroreel.ui.MEBaseCollectionActivity;
import com.news.metroreel.ui.MEDefaultArticleActivity;
import com.news.metroreel.ui.MEDefaultArticleActivity_MembersInjector;
import com.news.metroreel.ui.savedarticles.KillListManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkScreenView;
import com.news.metroreel.ui.savedarticles.MEBookmarkScreenView_MembersInjector;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector;
import com.news.metroreel.util.MERequestParamsBuilderImpl;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment_Injected_MembersInjector;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication_MembersInjector;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideCollectionRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideLocationManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory;
import com.sylavel.newskit.frame.LocationFrame;
import com.sylavel.newskit.frame.LocationFrame_LocationFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.WebViewFrame;
import com.sylavel.newskit.frame.WebViewFrame_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.ArticleScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.BookmarkScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.CollectionScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_MembersInjector;

import javax.inject.Provider;

/**
 * Generated application component. These member-injection helpers push app-level
 * dependencies into screens, activities, frames and widgets.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * SKAppConfig goes only to the TheaterActivity appConfig member. The NKAppConfig below is a
   * separate type with its own injectors, so the two fields must not be swapped.
   */
  private final SKAppConfig appConfig;

  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

  private final NKAppConfig appConfig2;

  /**
   * Values from either dynamic module are fetched through its static factory on every injection
   * and are never cached in this class. A change in what the module returns reaches later
   * injections only.
   */
  private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

  /**
   * Values held behind these providers are read with get() at the moment an instance is injected.
   * Whether two injections share one object depends on how each provider was built.
   */
  private Provider<AuthAPI> providesAuthAPIProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<NetworkReceiver> provideNetworkReceiverProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<TextScaleCycler> provideTextScaleCyclerProvider;

  private Provider<KillListManager> providesKillListManagerProvider;

  /**
   * This MEBookmarkManager is a separate binding from the NewsKit bookmark manager that the
   * NewsKit module supplies. The ME menu actions and the bookmarked-article frame use this one.
   * BookmarkScreenView and the article activity use the other.
   */
  private Provider<MEBookmarkManager> providesBookmarkManagerProvider;

  /**
   * MECollectionPaginator receives this concrete builder, not the request params builder from
   * ScreenKitDynamicProviderModule.
   */
  private Provider<MERequestParamsBuilderImpl> providesMERequestParamsBuilderImplProvider;

  private Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  /**
   * Each inject method fills the members of the object passed in and returns that same object, so
   * a caller can inject and use it in one expression.
   */
  private ArticleScreenView.Injected injectInjected5(ArticleScreenView.Injected instance) {
    ArticleScreenView_Injected_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * The collection screen view gets the NewsKit config, not the SKAppConfig.
   */
  private CollectionScreenView.Injected injectInjected6(CollectionScreenView.Injected instance) {
    CollectionScreenView_Injected_MembersInjector.injectNkAppConfig(instance, appConfig2);
    CollectionScreenView_Injected_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    CollectionScreenView_Injected_MembersInjector.injectSearchRepository(instance, NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory.provideSearchRepository(newsKitDynamicProviderModule));
    return instance;
  }

  /**
   * This is the NewsKit bookmark manager, not the MEBookmarkManager used by the ME bookmark screen
   * and frames.
   */
  private BookmarkScreenView.Injected injectInjected7(BookmarkScreenView.Injected instance) {
    BookmarkScreenView_Injected_MembersInjector.injectBookmarkManager(instance, NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule));
    return instance;
  }

  private BaseContainerScreenFragment.Injected injectInjected8(BaseContainerScreenFragment.Injected instance) {
    BaseContainerScreenFragment_Injected_MembersInjector.injectScreenViewModelFactoryProvider(instance, screenViewModelFactoryProvider());
    return instance;
  }

  private WebViewFrame.Injected injectInjected9(WebViewFrame.Injected instance) {
    WebViewFrame_Injected_MembersInjector.injectVersionChecker(instance, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    WebViewFrame_Injected_MembersInjector.injectUiModeHelper(instance, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Members declared by the NewsKit application base are set first, and then those declared by
   * MEApp. Gson is injected twice, once for each level, with a separate provider read each time.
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
   * Injection runs from the base class down: TheaterActivity, then ArticleTheaterActivity, then
   * MEDefaultArticleActivity. Any setup that reads a member only sees a value once its injector
   * line has run.
   */
  private MEDefaultArticleActivity injectMEDefaultArticleActivity(
      MEDefaultArticleActivity instance) {
    // These TheaterActivity steps are repeated in the same order in
    // injectMEBaseCollectionActivity. A member added to TheaterActivity has to be wired in both
    // places.
    TheaterActivity_MembersInjector.injectAppRepository(instance, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    // TheaterActivity takes the SKAppConfig, while ArticleTheaterActivity below takes the
    // NKAppConfig.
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
    // The theater repository and request params builder are injected again for
    // MEDefaultArticleActivity's own members. Each comes from a fresh factory call, separate from
    // the ones made for TheaterActivity.
    MEDefaultArticleActivity_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEDefaultArticleActivity_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Only the image loader is set on the widget service. Its remote-view factory is injected on its
   * own by injectLatestNewsRemoteViewFactory.
   */
  private LatestNewsRemoteViewService injectLatestNewsRemoteViewService(
      LatestNewsRemoteViewService instance) {
    LatestNewsRemoteViewService_MembersInjector.injectImageLoader(instance, ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(screenKitDynamicProviderModule));
    return instance;
  }

  private MEBookmarkFrameMenuAction injectMEBookmarkFrameMenuAction(
      MEBookmarkFrameMenuAction instance) {
    // The bookmark manager comes from the MEBookmarkManager provider, while the theater repository
    // and request params builder come from the ScreenKit module.
    MEBookmarkFrameMenuAction_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    MEBookmarkFrameMenuAction_MembersInjector.injectTheaterRepository(instance, ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule));
    MEBookmarkFrameMenuAction_MembersInjector.injectRequestParamsBuilder(instance, ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Only the bookmark manager is wired here, from the same provider as the bookmark menu action,
   * so both actions go through the same binding.
   */
  private MEDeleteFrameMenuAction injectMEDeleteFrameMenuAction(MEDeleteFrameMenuAction instance) {
    MEDeleteFrameMenuAction_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }

  /**
   * The event bus and kill list manager are both read from providers, so this view shares their
   * bindings with every other injection that uses them.
   */
  private MEBookmarkScreenView injectMEBookmarkScreenView(MEBookmarkScreenView instance) {
    MEBookmarkScreenView_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    MEBookmarkScreenView_MembersInjector.injectKillListManager(instance, providesKillListManagerProvider.get());
    return instance;
  }

  /**
   * The paginator gets the concrete ME request params builder from its provider, not the ScreenKit
   * request params builder used by the activities and the bookmark menu action.
   */
  private MECollectionPaginator injectMECollectionPaginator(MECollectionPaginator instance) {
    MECollectionPaginator_MembersInjector.injectRequestParamsBuilder(instance, providesMERequestParamsBuilderImplProvider.get());
    return instance;
  }

  private MEEmptyCommentsFrame.MEEmptyContentFrameInjected injectMEEmptyContentFrameInjected(
      MEEmptyCommentsFrame.MEEmptyContentFrameInjected instance) {
    MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    return instance;
  }

  private MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected injectMEBookmarkedArticleFrameInjected(
      MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected instance) {
    MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }

  /**
   * The widget's remote-view factory needs the image loader, the NKAppConfig, a collection
   * repository and a config provider. Each is fetched afresh when the factory is injected.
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
   * The location manager comes from the NewsKit module's factory on each injection.
   */
  private LocationFrame.LocationFrameInjected injectLocationFrameInjected(LocationFrame.LocationFrameInjected instance) {
    LocationFrame_LocationFrameInjected_MembersInjector.injectReelLocationManager(instance, NewsKitDynamicProviderModule_ProvideLocationManagerFactory.provideLocationManager(newsKitDynamicProviderModule));
    return instance;
  }

  /**
   * Unlike the article activity, the collection activity gets only the TheaterActivity members
   * plus the NKAppConfig. It gets no intent helper, bookmark manager, interstitial trigger or
   * recently-viewed manager.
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
}
