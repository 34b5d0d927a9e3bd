package com.news.metroreel.di.app;
import com.news.metroreel.comments.MEEditCommentDialogFragment;
import com.news.metroreel.comments.MEEditCommentDialogFragment_Injected_MembersInjector;
import com.news.metroreel.comments.MEFlagCommentDialogFragment;
import com.news.metroreel.comments.MEFlagCommentDialogFragment_Injected_MembersInjector;
import com.news.metroreel.frame.model.menu.frame.FrameMenuPresenter;
import com.news.metroreel.frame.model.menu.frame.FrameMenuPresenter_MembersInjector;
import com.news.metroreel.ui.savedarticles.BottomBarHelper;
import com.news.metroreel.ui.savedarticles.BottomBarHelper_MembersInjector;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.ui.settings.CustomFontSettingFragment;
import com.news.metroreel.ui.settings.CustomFontSettingFragment_MembersInjector;
import com.news.metroreel.ui.widget.FacetFollowButton;
import com.news.metroreel.ui.widget.FacetFollowButton_MembersInjector;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideConfigProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPersistenceScreenManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterErrorHandlerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory;
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameInjected;
import com.news.screens.frames.FrameInjected_MembersInjector;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderInjected;
import com.news.screens.frames.FrameViewHolderInjected_MembersInjector;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.container.ContainerInjected;
import com.news.screens.ui.container.ContainerInjected_MembersInjector;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.container.FrameAdapter_Injected_MembersInjector;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment_Injected_MembersInjector;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.ui.transform.DataTransforms_MembersInjector;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideArticleRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory;
import com.sylavel.newskit.frame.BannerFrame;
import com.sylavel.newskit.frame.BannerFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.BaseArticleFrame;
import com.sylavel.newskit.frame.BaseArticleFrame_ArticleFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.BookmarkedArticleFrame;
import com.sylavel.newskit.frame.BookmarkedArticleFrame_BookmarkArticleFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.EmptyBookmarkFrame;
import com.sylavel.newskit.frame.EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.FollowFrame;
import com.sylavel.newskit.frame.FollowFrame_FollowFrameInjected_MembersInjector;
import com.sylavel.newskit.frame.InstagramFrame;
import com.sylavel.newskit.frame.InstagramFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.ShareQuoteFrame;
import com.sylavel.newskit.frame.ShareQuoteFrame_Injected_MembersInjector;
import com.sylavel.newskit.frame.TwitterFrame;
import com.sylavel.newskit.frame.TwitterFrame_Injected_MembersInjector;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.ArticleShareContent_Injected_MembersInjector;
import com.sylavel.newskit.ui.DeepLinkActivity;
import com.sylavel.newskit.ui.DeepLinkActivity_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity_Injected_MembersInjector;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Sets the members of objects the platform creates itself (frames, fragments, activities, views),
 * one member at a time. Values come from two kinds of source. Provider fields are read with get()
 * at each injection. Module methods are called straight through their static factory helpers, so
 * every injection asks the module again.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * Provider fields are not final, so they must be assigned before any inject method runs. A call
   * made earlier fails with a NullPointerException on get().
   */
  private Provider<OkHttpClient> provideFrameHttpClientProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ImageUriTransformer> provideImageUriTransformerProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<TextScaleCycler> provideTextScaleCyclerProvider;

  private Provider<MEBookmarkManager> providesBookmarkManagerProvider;

  private Provider<AuthAPI> providesAuthAPIProvider;

  /**
   * The modules, the app config and the frame registry are final. Every inject method reads these
   * same references.
   */
  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

  private final SKAppConfig appConfig;

  private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

  private final FrameRegistry frameRegistry;

  private Provider<FrameViewHolderRegistry> provideFrameViewHolderRegistryProvider;

  /**
   * The bookmark manager here comes from the NewsKit module. BottomBarHelper and
   * FrameMenuPresenter instead read providesBookmarkManagerProvider. Changing one source leaves
   * the other untouched.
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
    // The schedulers come from the shared provider, while the other three members are fresh module
    // calls.
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    BaseArticleFrame_ArticleFrameInjected_MembersInjector.injectConfigProvider(instance,
        ScreenKitDynamicProviderModule_ProvideConfigProviderFactory.provideConfigProvider(
        screenKitDynamicProviderModule));
    // Returns the same instance it was given, so injecting and using it can happen in one
    // expression.
    return instance;
  }

  /**
   * Takes its bookmark manager from the same NewsKit module method as article and empty-bookmark
   * frames.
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
   * Gets its router from the same module method that FrameInjected uses.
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
   * The app config is passed by reference, so every container sees the one config object held by
   * this component.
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

  @SuppressWarnings("unchecked")
  private CustomFontSettingFragment injectCustomFontSettingFragment(
      CustomFontSettingFragment instance) {
    // The text scale cycler comes from a provider, but the text style helper is asked of the
    // module on each injection.
    CustomFontSettingFragment_MembersInjector.injectTextScaleCycler(instance, provideTextScaleCyclerProvider.get());
    CustomFontSettingFragment_MembersInjector.injectTextStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory.providesTextStyleHelper(
        screenKitDynamicProviderModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private DataTransforms injectDataTransforms(DataTransforms instance) {
    // Every DataTransforms receives this same registry reference, so all of them look up frames in
    // one place.
    DataTransforms_MembersInjector.injectFrameRegistry(instance, frameRegistry);
    return instance;
  }

  @SuppressWarnings("unchecked")
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
    DeepLinkActivity_MembersInjector.injectIntentHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(
        screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Takes its bookmark manager from the same NewsKit module method as the other bookmark frames.
   */
  @SuppressWarnings("unchecked")
  private EmptyBookmarkFrame.EmptyBookmarkFrameInjected injectEmptyBookmarkFrameInjected(
      EmptyBookmarkFrame.EmptyBookmarkFrameInjected instance) {
    EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector.injectBookmarkManager(instance,
        NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(
        newsKitDynamicProviderModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FacetFollowButton injectFacetFollowButton(FacetFollowButton instance) {
    // The auth API is read from its provider. c3poRepo() is called anew for every button injected.
    FacetFollowButton_MembersInjector.injectAuthAPI(instance, providesAuthAPIProvider.get());
    FacetFollowButton_MembersInjector.injectC3poRepo(instance, c3poRepo());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FollowFrame.FollowFrameInjected injectFollowFrameInjected(
      FollowFrame.FollowFrameInjected instance) {
    // The follow manager is the only member set, so a follow frame depends on nothing else from
    // this component.
    FollowFrame_FollowFrameInjected_MembersInjector.injectFollowManager(instance,
        ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(
        screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Sets the widest group of members of any method here. They are set in this order. If a source
   * throws partway, the members before it stay set and the ones after it stay unset.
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
    // The HTTP client comes from provideFrameHttpClientProvider, not from a module method.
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
    // The runtime frame state manager is asked of the module for each frame injected.
    FrameInjected_MembersInjector.injectStateManager(instance,
        ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory.providesRuntimeFrameStateManager(
        screenKitDynamicProviderModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FrameMenuPresenter injectFrameMenuPresenter(FrameMenuPresenter instance) {
    // Uses the same bookmark provider as BottomBarHelper, not the NewsKit module method.
    FrameMenuPresenter_MembersInjector.injectBookmarkManager(instance, providesBookmarkManagerProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FrameViewHolderInjected injectFrameViewHolderInjected(FrameViewHolderInjected instance) {
    // Text style, version checker and color style helpers all come from module methods, fetched
    // again for each view holder.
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

  @SuppressWarnings("unchecked")
  private FullscreenGalleryActivity injectFullscreenGalleryActivity(
      FullscreenGalleryActivity instance) {
    // textScale() is called for each injection, as it is for FrameAdapter.Injected and
    // FullscreenImageGalleryActivity.Injected.
    FullscreenGalleryActivity_MembersInjector.injectTextScale(instance, textScale());
    FullscreenGalleryActivity_MembersInjector.injectImageLoader(instance,
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(
        screenKitDynamicProviderModule));
    FullscreenGalleryActivity_MembersInjector.injectImageUriTransformer(instance, provideImageUriTransformerProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FrameAdapter.Injected injectInjected(FrameAdapter.Injected instance) {
    FrameAdapter_Injected_MembersInjector.injectAppConfig(instance, appConfig);
    FrameAdapter_Injected_MembersInjector.injectTextScale(instance, textScale());
    // The view holder factory is the FrameViewHolderRegistry held by
    // provideFrameViewHolderRegistryProvider.
    FrameAdapter_Injected_MembersInjector.injectViewHolderFactory(instance, provideFrameViewHolderRegistryProvider.get());
    FrameAdapter_Injected_MembersInjector.injectColorStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(
        screenKitDynamicProviderModule));
    // The gradient style helper is set only here among the methods shown.
    FrameAdapter_Injected_MembersInjector.injectGradientStyleHelper(instance,
        ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory.providesGradientStyleHelper(
        screenKitDynamicProviderModule));
    return instance;
  }

  /**
   * Twitter and Instagram frames take the version checker and UI mode helper from the same module
   * methods. Only the Twitter frame also gets the network and the intent helper.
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

  @SuppressWarnings("unchecked")
  private BannerFrame.Injected injectInjected12(BannerFrame.Injected instance) {
    // The media file repository comes from the NewsKit module on each injection.
    BannerFrame_Injected_MembersInjector.injectFileRepository(instance,
        NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.provideMediaFileRepository(
        newsKitDynamicProviderModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ShareQuoteFrame.Injected injectInjected13(
      ShareQuoteFrame.Injected instance) {
    // Uses the same bitmap saver module method as ArticleShareContent.Injected.
    ShareQuoteFrame_Injected_MembersInjector.injectBitmapSaver(instance,
        ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory.provideBitmapSaver(
        screenKitDynamicProviderModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private MEFlagCommentDialogFragment.Injected injectInjected14(
      MEFlagCommentDialogFragment.Injected instance) {
    // Both comment dialogs take only the event bus, read from the same eventBusProvider that
    // frames and containers use.
    MEFlagCommentDialogFragment_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private MEEditCommentDialogFragment.Injected injectInjected15(
      MEEditCommentDialogFragment.Injected instance) {
    MEEditCommentDialogFragment_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private BaseTheaterFragment.Injected injectInjected2(
      BaseTheaterFragment.Injected instance) {
    BaseTheaterFragment_Injected_MembersInjector.injectAppConfig(instance, appConfig);
    // The value of theaterViewModelFactoryProvider() is handed over as returned, without calling
    // anything on it here.
    BaseTheaterFragment_Injected_MembersInjector.injectTheaterViewModelFactoryProvider(instance, theaterViewModelFactoryProvider());
    BaseTheaterFragment_Injected_MembersInjector.injectErrorHandler(instance,
        ScreenKitDynamicProviderModule_ProvidesTheaterErrorHandlerFactory.providesTheaterErrorHandler(
        screenKitDynamicProviderModule));
    // The error handler and the persisted screen manager are both module calls, made again for
    // each fragment injected.
    BaseTheaterFragment_Injected_MembersInjector.injectPersistedScreenManager(instance,
        ScreenKitDynamicProviderModule_ProvidesPersistenceScreenManagerFactory.providesPersistenceScreenManager(
        screenKitDynamicProviderModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FullscreenImageGalleryActivity.Injected injectInjected3(
      FullscreenImageGalleryActivity.Injected instance) {
    // Takes the same four kinds of members as FullscreenGalleryActivity plus the event bus, from
    // the same sources.
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectTextScale(instance, textScale());
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectImageLoader(instance,
        ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(
        screenKitDynamicProviderModule));
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectImageUriTransformer(instance, provideImageUriTransformerProvider.get());
    FullscreenImageGalleryActivity_Injected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ArticleShareContent.Injected injectInjected4(
      ArticleShareContent.Injected instance) {
    // Takes the event bus from its provider. The image loader, bitmap saver and version checker
    // are fresh module calls.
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
}
