package com.news.metroreel.di.app;
import com.news.metroreel.brightcove.MEBrightcoveActivity;
import com.news.metroreel.brightcove.MEBrightcoveActivity_MembersInjector;
import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.news.metroreel.di.theater.TheaterSubcomponent;
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction;
import com.news.metroreel.frame.model.menu.frame.FrameMenuPresenter;
import com.news.metroreel.ui.MEBaseCollectionActivity;
import com.news.metroreel.ui.MEDefaultArticleActivity;
import com.news.metroreel.ui.MESplashActivity;
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity;
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity;
import com.news.metroreel.ui.onboarding.MEOnboardingActivity;
import com.news.metroreel.ui.savedarticles.BottomBarHelper;
import com.news.metroreel.ui.savedarticles.MEBookmarkScreenView;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame;
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity;
import com.news.metroreel.ui.settings.CustomFontSettingFragment;
import com.news.metroreel.ui.settings.MELoginActivity;
import com.news.metroreel.ui.settings.MESettingsActivity;
import com.news.metroreel.ui.settings.SettingsFragment;
import com.news.metroreel.ui.settings.WebViewFragment;
import com.news.metroreel.ui.sport.MESportsStatisticsActivity;
import com.news.metroreel.ui.weather.MESetLocationActivity;
import com.news.metroreel.ui.weather.MEWeatherActivity;
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity;
import com.news.metroreel.ui.widget.FacetFollowButton;
import com.news.metroreel.ui.widget.MEHomeHeaderView;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory;
import com.news.screens.frames.FrameInjected;
import com.news.screens.frames.FrameViewHolderInjected;
import com.news.screens.ui.container.ContainerInjected;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.misc.TextView;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.ui.web.WebViewActivity;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.sylavel.newscomau.app.di.components.NAComponent;
import com.sylavel.newskit.NewsKitApplication;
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
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProvider_MembersInjector;
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame;
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame_Injected_MembersInjector;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl;
import com.sylavel.newskit.frame.BannerFrame;
import com.sylavel.newskit.frame.BaseArticleFrame;
import com.sylavel.newskit.frame.BookmarkedArticleFrame;
import com.sylavel.newskit.frame.EmptyBookmarkFrame;
import com.sylavel.newskit.frame.ExpandableFrame;
import com.sylavel.newskit.frame.FollowFrame;
import com.sylavel.newskit.frame.InstagramFrame;
import com.sylavel.newskit.frame.LocationFrame;
import com.sylavel.newskit.frame.RadioListFrame;
import com.sylavel.newskit.frame.ScreenFrame;
import com.sylavel.newskit.frame.ScrollingGalleryFrame;
import com.sylavel.newskit.frame.ShareQuoteFrame;
import com.sylavel.newskit.frame.TickerListFrame;
import com.sylavel.newskit.frame.TwitterFrame;
import com.sylavel.newskit.frame.VimeoFrame;
import com.sylavel.newskit.frame.WeatherFrame;
import com.sylavel.newskit.frame.WebViewFrame;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.DeepLinkActivity;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Application-wide component: each inject method fills one type's members, and the accessor
 * methods hand out shared bindings and builders for subcomponents.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * Kept for the life of the component, because remoteConfig() and typefaceCache() pass it to
   * their module factory on every call.
   */
  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

  /**
   * Nested builders and subcomponents take this reference so they can read the parent's providers,
   * such as applicationProvider in the Brightcove subcomponent.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  @Override
  public void inject(MEDeleteFrameMenuAction deleteFrameMenuAction) {
    injectMEDeleteFrameMenuAction(deleteFrameMenuAction);
  }

  @Override
  public void inject(FrameMenuPresenter frameMenuPresenter) {
    injectFrameMenuPresenter(frameMenuPresenter);
  }

  /**
   * Nothing is set here, so calling it leaves the view unchanged. Adding an injected member to
   * that type also needs a member-injection step here.
   */
  @Override
  public void inject(MEBaseCollectionActivity.MECollectionView meCollectionView) {
  }

  @Override
  public void inject(MEBaseCollectionActivity activity) {
    injectMEBaseCollectionActivity(activity);
  }

  @Override
  public void inject(MEDefaultArticleActivity activity) {
    injectMEDefaultArticleActivity(activity);
  }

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

  @Override
  public void inject(FrameAdapter.Injected injected) {
    injectInjected(injected);
  }

  @Override
  public void inject(TextView textView) {
    injectTextView(textView);
  }

  @Override
  public void inject(BaseContainerScreenFragment.Injected injected) {
    // The numeric suffixes only keep the helper names apart, because several targets are nested
    // types named Injected. Each override must call the helper whose parameter type matches its
    // own.
    injectInjected8(injected);
  }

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

  @Override
  public void inject(WorkerFactoryImpl workerFactory) {
    injectWorkerFactoryImpl(workerFactory);
  }

  @Override
  public void inject(BannerFrame.Injected injected) {
    injectInjected12(injected);
  }

  /**
   * No members are set, so calling it leaves the frame unchanged. BannerFrame.Injected is the
   * overload that receives injection.
   */
  @Override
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

  /**
   * No members are set for this view holder, unlike the ScreenFrame, ExpandableFrame and
   * VimeoFrame holders.
   */
  @Override
  public void inject(ScrollingGalleryFrame.ViewHolder viewHolder) {
  }

  @Override
  public void inject(ShareQuoteFrame.Injected injected) {
    injectInjected13(injected);
  }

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

  @Override
  public NAComponent.Builder naComponentBuilder() {
    // The builder holds this component, so the subcomponent it builds uses the same parent
    // bindings instead of a copy of them.
    return new NAComponentBuilder(applicationComponent);
  }

  @Override
  public RemoteConfig remoteConfig() {
    // Nothing is cached at this level: every call goes back to the module. Any single-instance
    // behaviour depends on what the module method returns.
    return ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory.providesRemoteConfig(screenKitDynamicProviderModule);
  }

  @Override
  public TheaterSubcomponent.Builder theaterSubcomponentBuilder() {
    // Each call returns a new builder tied to this component.
    return new TheaterSubcomponentBuilder(applicationComponent);
  }

  @Override
  public TypefaceCache typefaceCache() {
    // Like remoteConfig(), this asks the module on every call.
    return ScreenKitDynamicProviderModule_ProvidesTypefaceCacheFactory.providesTypefaceCache(screenKitDynamicProviderModule);
  }

  /**
   * Subcomponent with two parallel sets of Brightcove bindings. The dynamic-module set is memoized
   * per subcomponent instance and feeds the frame and activities directly. The defaults-module set
   * is not memoized and is handed as providers to BrightcoveDynamicProvider.
   */
  private static final class MEBrightcoveSubComponentImpl extends MEBrightcoveSubComponent {
    private final MEBrightcoveSubComponentImpl mEBrightcoveSubComponentImpl = this;

    private Provider<BrightcoveModelTransform> providesBrightcoveModelTransformProvider;

    private Provider<BrightcoveHelperFactory> providesBrightcoveHelperFactoryProvider;

    private Provider<BrightcoveIntentHelper> providesBrightcoveIntentHelperProvider;

    private Provider<BrightcoveLoader> providesBrightcoveLoaderProvider;

    private Provider<BrightcoveIntentHelper> providesBrightcoveIntentHelperProvider2;

    private Provider<BrightcoveConfig> brightcoveConfigProvider;

    private Provider<BrightcoveLoader> providesBrightcoveLoaderProvider2;

    private Provider<BrightcoveModelTransform> providesBrightcoveModelTransformProvider2;

    private Provider<BrightcoveHelperFactory> providesBrightcoveHelperFactoryProvider2;

    private final DaggerApplicationComponent applicationComponent;

    /**
     * The parent reference must be stored before initialize runs, because initialize reads
     * applicationComponent.applicationProvider. Swapping these two lines would throw a
     * NullPointerException.
     */
    private MEBrightcoveSubComponentImpl(DaggerApplicationComponent applicationComponent,
        BrightcoveDynamicProviderModule brightcoveDynamicProviderModuleParam,
        BrightcoveDynamicProviderDefaultsModule brightcoveDynamicProviderDefaultsModuleParam,
        BrightcoveConfig brightcoveConfigParam) {
      this.applicationComponent = applicationComponent;
      initialize(brightcoveDynamicProviderModuleParam, brightcoveDynamicProviderDefaultsModuleParam, brightcoveConfigParam);
    }

    private void initialize(final BrightcoveDynamicProviderModule brightcoveDynamicProviderModuleParam,
        final BrightcoveDynamicProviderDefaultsModule brightcoveDynamicProviderDefaultsModuleParam,
        final BrightcoveConfig brightcoveConfigParam) {
      this.providesBrightcoveModelTransformProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory.create(brightcoveDynamicProviderModuleParam));
      this.providesBrightcoveHelperFactoryProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory.create(brightcoveDynamicProviderModuleParam));
      this.providesBrightcoveIntentHelperProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory.create(brightcoveDynamicProviderModuleParam));
      this.providesBrightcoveLoaderProvider = DoubleCheck.provider(BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory.create(brightcoveDynamicProviderModuleParam));
      // This binding is not memoized, so every get() asks the defaults module again, with the
      // parent's application provider as input.
      this.providesBrightcoveIntentHelperProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory.create(brightcoveDynamicProviderDefaultsModuleParam, applicationComponent.applicationProvider);
      // Wraps the builder-supplied config so factories can depend on it as a Provider.
      // InstanceFactory.create rejects null, so the config must be set before the subcomponent is
      // built.
      this.brightcoveConfigProvider = InstanceFactory.create(brightcoveConfigParam);
      // This must come after the config provider is assigned. Otherwise the factory would capture
      // null.
      this.providesBrightcoveLoaderProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory.create(brightcoveDynamicProviderDefaultsModuleParam, brightcoveConfigProvider);
      this.providesBrightcoveModelTransformProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory.create(brightcoveDynamicProviderDefaultsModuleParam);
      // The default helper factory takes the memoized dynamic loader from the dynamic-module set,
      // not the default loader from the line above. It therefore shares the loader that frames
      // receive, and it must stay after that provider is assigned.
      this.providesBrightcoveHelperFactoryProvider2 = BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory.create(brightcoveDynamicProviderDefaultsModuleParam, brightcoveConfigProvider, providesBrightcoveLoaderProvider);
    }

    /**
     * Receives providers rather than resolved objects, so it can build default Brightcove objects
     * on demand. Because the defaults-set providers are not memoized, each get() on them yields a
     * new object.
     */
    private BrightcoveDynamicProvider injectBrightcoveDynamicProvider(BrightcoveDynamicProvider instance) {
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveIntentHelperProvider(instance, providesBrightcoveIntentHelperProvider2);
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveLoaderProvider(instance, providesBrightcoveLoaderProvider2);
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveModelTransformProvider(instance, providesBrightcoveModelTransformProvider2);
      BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveHelperFactoryProvider(instance, providesBrightcoveHelperFactoryProvider2);
      return instance;
    }

    /**
     * Resolves the memoized bindings at injection time, so every frame injected through one
     * subcomponent shares the same transform, helper factory, intent helper and loader. The
     * network comes from the parent component.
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
     * Gets the same memoized helper factory instance as the frame and MEBrightcoveActivity in this
     * subcomponent.
     */
    private BrightcoveActivity.Injected injectInjected2(BrightcoveActivity.Injected instance) {
      BrightcoveActivity_Injected_MembersInjector.injectHelperFactory(instance, providesBrightcoveHelperFactoryProvider.get());
      return instance;
    }

    /**
     * Shares the memoized helper factory with BrightcoveActivity.Injected and the frame.
     */
    private MEBrightcoveActivity injectMEBrightcoveActivity(MEBrightcoveActivity instance) {
      MEBrightcoveActivity_MembersInjector.injectHelperFactory(instance, providesBrightcoveHelperFactoryProvider.get());
      return instance;
    }
  }
}
