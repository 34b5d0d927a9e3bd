package com.news.metroreel.di.app;

import android.app.Activity;
import com.news.metroreel.comments.MECommentService;
import com.news.metroreel.di.comments.MECommentsDynamicProvider;
import com.news.metroreel.di.comments.MECommentsDynamicProvider_Factory;
import com.news.metroreel.di.comments.MECommentsModule;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCommentFrameFactoryFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCommentRepositoryFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCommentServiceFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCoralEndpointFactory;
import com.news.metroreel.di.comments.MECommentsModule_ProvidesCoralOkHttpClientFactory;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.metroreel.di.theater.TheaterSubcomponent;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.coraltalk.service.CoralCommentRepository;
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
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider_Factory;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/*
 * Generated application component, which wires the comments and theater subcomponents
 * and injects their frames and activities.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Comments subcomponent. Each instance keeps its own modules and config. The memoized
   * CommentService lives exactly as long as the instance does.
   */
  private static final class MECommentsSubcomponentImpl extends MECommentsSubcomponent {
    private final MECommentsSubcomponentImpl mECommentsSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private final MECommentsModule mECommentsModule;

    private Provider<CoralCommentRepository> provideCoralCommentRepositoryProvider;

    private Provider<CommentService> providesCommentServiceProvider;

    private Provider<CommentService> providesCommentServiceProvider2;

    private Provider<CommentFrameFactory> providesCommentFrameFactoryProvider;

    private Provider<CoralCommentFrameFactory> providesCoralCommentFrameFactoryProvider;

    private Provider<CoralCommentFrameFactory> provideCoralCommentFrameFactoryProvider;

    private Provider<CoralCommentService> providesCommentServiceProvider3;

    private Provider<CoralCommentRepository> providesCommentRepositoryProvider;

    private Provider<CoralCommentsConfig> coralCommentsConfigProvider;

    /**
     * The module is stored before initialize runs because the named* helpers read mECommentsModule
     * whenever they are called.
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

      // This is the only memoized provider in the subcomponent. All three comment frames injected
      // below share one CommentService for the life of this subcomponent instance. Without
      // DoubleCheck, each frame would get its own service.
      this.providesCommentServiceProvider = DoubleCheck.provider(CommentsDynamicProviderModule_ProvidesCommentServiceFactory.create(commentsDynamicProviderModuleParam));
      this.providesCommentServiceProvider2 = CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory.create(commentsDynamicProviderDefaultsModuleParam);
      this.providesCommentFrameFactoryProvider = CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory.create(commentsDynamicProviderDefaultsModuleParam);
      this.providesCoralCommentFrameFactoryProvider = CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory.create(coralCommentsDynamicProviderDefaultsModuleParam);
      this.provideCoralCommentFrameFactoryProvider = CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory.create(coralCommentsDynamicProviderModuleParam);
      this.provideCoralCommentRepositoryProvider = CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory.create(coralCommentsDynamicProviderModuleParam);
      this.providesCommentServiceProvider3 = CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory.create(coralCommentsDynamicProviderDefaultsModuleParam, provideCoralCommentFrameFactoryProvider, provideCoralCommentRepositoryProvider);
      // The config is wrapped in a provider inline, so this field is set at the same time as the
      // repository default that depends on it. Dagger's InstanceFactory.create rejects a null
      // config, so building this subcomponent without one fails here rather than on first use.
      this.providesCommentRepositoryProvider = CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory.create(coralCommentsDynamicProviderDefaultsModuleParam, coralCommentsConfigProvider = InstanceFactory.create(coralCommentsConfigParam));
    }

    /**
     * Builds a new OkHttpClient on each call, reading AuthAPI from the application component at
     * that moment.
     */
    private OkHttpClient namedOkHttpClient() {
      return MECommentsModule_ProvidesCoralOkHttpClientFactory.providesCoralOkHttpClient(mECommentsModule, (AuthAPI) applicationComponent.providesAuthAPIProvider.get());
    }

    /**
     * Each call creates a separate repository with its own HTTP client. Nothing is cached between
     * calls.
     */
    private CoralCommentRepository namedCoralCommentRepository() {
      return MECommentsModule_ProvidesCommentRepositoryFactory.providesCommentRepository(mECommentsModule, namedOkHttpClient(), MECommentsModule_ProvidesCoralEndpointFactory.providesCoralEndpoint(mECommentsModule));
    }

    private MECommentService namedMECommentService() {
      return MECommentsModule_ProvidesCommentServiceFactory.providesCommentService(mECommentsModule, MECommentsModule_ProvidesCommentFrameFactoryFactory.providesCommentFrameFactory(mECommentsModule), namedCoralCommentRepository());
    }

    @Override
    public void inject(CommentFrame.Injected commentFrame) {
      injectInjected(commentFrame);
    }

    @Override
    public void inject(NewCommentFrame.Injected newCommentFrame) {
      injectInjected2(newCommentFrame);
    }

    @Override
    public void inject(CommentsListFrame.Injected commentsListFrame) {
      injectInjected3(commentsListFrame);
    }

    @Override
    protected CommentsDynamicProvider dynamicProvider() {
      return dynamicProvider_3();
    }

    @Override
    protected CoralCommentsDynamicProvider dynamicProvider_2() {
      return dynamicProvider_3();
    }

    /**
     * Returns a new MECommentsDynamicProvider on every call, together with a new client,
     * repository and service chain. The two methods above delegate here, so all three views hand
     * out the same concrete type but never a shared instance. The module's frame factory method is
     * called once here and once again inside namedMECommentService.
     */
    @Override
    protected MECommentsDynamicProvider dynamicProvider_3() {
      return injectMECommentsDynamicProvider(MECommentsDynamicProvider_Factory.newInstance(MECommentsModule_ProvidesCommentFrameFactoryFactory.providesCommentFrameFactory(mECommentsModule), namedMECommentService()));
    }

    /**
     * Defaults are set through setters after construction. The constructor of the dynamic provider
     * therefore cannot rely on any of them yet.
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

    private CommentFrame.Injected injectInjected(CommentFrame.Injected instance) {
      CommentFrame_Injected_MembersInjector.injectCommentService(instance, providesCommentServiceProvider.get());
      return instance;
    }

    /**
     * Unlike the other two frames, the new-comment frame also needs schedulers, which are taken
     * from the application component.
     */
    private NewCommentFrame.Injected injectInjected2(NewCommentFrame.Injected instance) {
      NewCommentFrame_Injected_MembersInjector.injectCommentService(instance, providesCommentServiceProvider.get());
      NewCommentFrame_Injected_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
      return instance;
    }

    private CommentsListFrame.Injected injectInjected3(CommentsListFrame.Injected instance) {
      CommentsListFrame_Injected_MembersInjector.injectCommentService(instance, providesCommentServiceProvider.get());
      return instance;
    }
  }

  /**
   * Theater subcomponent that injects the article and collection theater activities from providers
   * and modules held by the application component.
   */
  private static final class TheaterSubcomponentImpl extends TheaterSubcomponent {
    private final TheaterSubcomponentImpl theaterSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private Provider<NewsKitTheaterDynamicProvider> newsKitTheaterDynamicProvider;

    private TheaterSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        Activity activityParam) {
      this.applicationComponent = applicationComponent;
      initialize(activityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {

      // Memoized, so one NewsKitTheaterDynamicProvider is created on first get() and reused for
      // this subcomponent instance.
      this.newsKitTheaterDynamicProvider = DoubleCheck.provider(NewsKitTheaterDynamicProvider_Factory.create());
    }

    /**
     * Base TheaterActivity members are set first, then the article-specific ones. Values from
     * ScreenKit and NewsKit module methods are requested anew for each activity. The .get() calls
     * go through the application component's providers instead.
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
     * Same base TheaterActivity members as the article activity. Of the NewsKit extras, only the
     * NewsKit app config is set here, with no intent helper, bookmark, interstitial or recently
     * viewed manager.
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
  }
}
