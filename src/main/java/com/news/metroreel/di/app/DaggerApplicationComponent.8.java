package com.news.metroreel.di.app;
import android.app.Application;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.news.metroreel.MEApp;
import com.news.metroreel.MERouter;
import com.news.metroreel.comments.MEEditCommentDialogFragment;
import com.news.metroreel.comments.MEFlagCommentDialogFragment;
import com.news.metroreel.comments.frames.MECommentFrame;
import com.news.metroreel.comments.frames.MEEmptyCommentsFrame;
import com.news.metroreel.comments.frames.MENewCommentFrame;
import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.metroreel.frame.DropdownWithInnerScrollFrame;
import com.news.metroreel.frame.DropdownWithInnerScrollFrame_ViewHolder_MembersInjector;
import com.news.metroreel.frame.MEBrightCoveFrame;
import com.news.metroreel.frame.MECollectionPaginator;
import com.news.metroreel.frame.MEDefconFrame;
import com.news.metroreel.frame.MEDefconFrame_ViewHolderFactory_MembersInjector;
import com.news.metroreel.frame.MESportEventFrame;
import com.news.metroreel.frame.MESportLiveScoreFrame;
import com.news.metroreel.frame.MEWeatherFrame;
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.ui.settings.WebViewFragment;
import com.news.metroreel.ui.settings.WebViewFragment_MembersInjector;
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity;
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity_MembersInjector;
import com.news.metroreel.util.ViewModelFactory;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideWebViewClientFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory;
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
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.TextView;
import com.news.screens.ui.misc.TextView_MembersInjector;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.ui.tools.TextScale_Factory;
import com.news.screens.ui.web.WebViewActivity;
import com.news.screens.ui.web.WebViewActivity_MembersInjector;
import com.news.screens.util.styles.TextStyleHelper;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.di.app.FileModule;
import com.sylavel.newskit.di.app.FileModule_ProvideDownloadWorkerProviderFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory;
import com.sylavel.newskit.downloads.provider.WorkerProvider;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl_MembersInjector;
import com.sylavel.newskit.frame.ExpandableFrame;
import com.sylavel.newskit.frame.ExpandableFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.ScreenFrame;
import com.sylavel.newskit.frame.ScreenFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.TickerListFrame;
import com.sylavel.newskit.frame.TickerListFrame_MembersInjector;
import com.sylavel.newskit.frame.VimeoFrame;
import com.sylavel.newskit.frame.VimeoFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.WeatherFrame;
import com.sylavel.newskit.frame.WeatherFrame_MembersInjector;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds two config objects of different types. appConfig is the SKAppConfig given to TextView and
 * the first theater entry. appConfig2 is the NKAppConfig given to the Vimeo view holder and the
 * second theater entry. Passing one where the other is expected does not type-check.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

  /**
   * Handed to every subcomponent builder so that subcomponents resolve their bindings against this
   * exact graph, reusing its providers and modules rather than building a separate one.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  private final Application application;

  private final SKAppConfig appConfig;

  private final NKAppConfig appConfig2;

  private final FragmentsModule fragmentsModule;

  private final FileModule fileModule;

  private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

  private final NewsKitFragmentsModule newsKitFragmentsModule;

  /**
   * Fields typed Provider are resolved through get() on each use. Whether get() returns a shared
   * instance depends on how each provider was built, not on these fields.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<FrameViewHolderRegistry> provideFrameViewHolderRegistryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<File> provideHttpCacheDirProvider;

  private Provider<TextScaleCycler> provideTextScaleCyclerProvider;

  private Provider<DataUpdater<TickerInfo>> provideTickerUpdaterProvider;

  private Provider<DataUpdater<WeatherInfo>> provideWeatherUpdaterProvider;

  private Provider<AppParser> providesAppParserProvider;

  private Provider<MEBookmarkManager> providesBookmarkManagerProvider;

  private Provider<RequestParamsBuilder> providesRequestParamsBuilderProvider2;

  private Provider<TextStyleHelper> providesTextStyleHelperProvider;

  private Provider<TheaterRepository> providesTheaterRepositoryProvider2;

  private Provider<Router> provideRouterProvider;

  private Provider<IntentHelper> provideIntentHelperProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<FileRepository> provideMediaFileRepositoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private TextView injectTextView(TextView instance) {
    TextView_MembersInjector.injectAppConfig(instance, appConfig);
    return instance;
  }

  private TickerListFrame injectTickerListFrame(TickerListFrame instance) {
    // The ticker updater comes from its provider on each injection, while the network object is
    // always newly built for this frame.
    TickerListFrame_MembersInjector.injectTickerDataUpdater(instance, provideTickerUpdaterProvider.get());
    TickerListFrame_MembersInjector.injectNetwork(instance, network());
    return instance;
  }

  private VimeoFrame.ViewHolder injectViewHolder(VimeoFrame.ViewHolder instance) {
    VimeoFrame_ViewHolder_MembersInjector.injectAppConfig(instance, appConfig2);
    // The cache directory comes from provideHttpCacheDirProvider at injection time, so a view
    // holder keeps the File it was given.
    VimeoFrame_ViewHolder_MembersInjector.injectCacheDir(instance, provideHttpCacheDirProvider.get());
    return instance;
  }

  private ScreenFrame.ViewHolder injectViewHolder2(ScreenFrame.ViewHolder instance) {
    ScreenFrame_ViewHolder_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private ExpandableFrame.ViewHolder injectViewHolder3(ExpandableFrame.ViewHolder instance) {
    // ExpandableFrame view holders and MEDefconFrame view holder factories both receive the frame
    // view holder registry as their factory. Each one resolves the registry through the same
    // provider.
    ExpandableFrame_ViewHolder_MembersInjector.injectViewHolderFactory(instance, provideFrameViewHolderRegistryProvider.get());
    return instance;
  }

  private DropdownWithInnerScrollFrame.ViewHolder injectViewHolder4(DropdownWithInnerScrollFrame.ViewHolder instance) {
    DropdownWithInnerScrollFrame_ViewHolder_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private MEDefconFrame.ViewHolderFactory injectViewHolderFactory(MEDefconFrame.ViewHolderFactory instance) {
    MEDefconFrame_ViewHolderFactory_MembersInjector.injectViewHolderFactory(instance, provideFrameViewHolderRegistryProvider.get());
    return instance;
  }

  private WeatherFrame injectWeatherFrame(WeatherFrame instance) {
    // The weather updater comes from its provider on each injection, while the network object is
    // always newly built for this frame.
    WeatherFrame_MembersInjector.injectWeatherDataUpdater(instance, provideWeatherUpdaterProvider.get());
    WeatherFrame_MembersInjector.injectNetwork(instance, network());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    // Each dependency built by calling a module method directly is recomputed per injection. Two
    // activities share an instance only if the module method itself returns a shared one.
    WebViewActivity_MembersInjector.injectSKWebViewClient(instance, ScreenKitDynamicProviderModule_ProvideWebViewClientFactory.provideWebViewClient(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectSkWebChromeClient(instance, ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory.provideWebChromeClient(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    WebViewActivity_MembersInjector.injectVersionChecker(instance, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    WebViewActivity_MembersInjector.injectUiModeHelper(instance, ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory.providesUiModeHelperProvider(screenKitDynamicProviderModule));
    return instance;
  }

  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectVersionChecker(instance, ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(screenKitDynamicProviderModule));
    return instance;
  }

  private WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity instance) {
    // The activity receives one ViewModelFactory, taken from its provider when injected.
    WhatsNewActivity_MembersInjector.injectViewModelProvider(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private WorkerFactoryImpl injectWorkerFactoryImpl(WorkerFactoryImpl instance) {
    // The worker factory receives a set with exactly one worker provider, the download one.
    WorkerFactoryImpl_MembersInjector.injectProviders(instance, setOfWorkerProvider());
    return instance;
  }

  private MERouter mERouter() {
    return new MERouter(ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(screenKitDynamicProviderModule));
  }

  private com.sylavel.newskit.util.Network network() {
    // A new Network wrapping the application is created on every call, so TickerListFrame and
    // WeatherFrame each receive their own instance.
    return new com.sylavel.newskit.util.Network(application);
  }

  private WorkerProvider provideDownloadWorkerProvider() {
    // The media file repository comes straight from the module method here, not from
    // provideMediaFileRepositoryProvider. The worker provider therefore gets whatever that method
    // returns on this call, independent of the provider handed to dynamicProvider().
    return FileModule_ProvideDownloadWorkerProviderFactory.provideDownloadWorkerProvider(fileModule, NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory.provideMediaFileRepository(newsKitDynamicProviderModule));
  }

  private ScreenViewModelEntry providesArticleScreenViewModelEntry() {
    return NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory.providesArticleScreenViewModelEntry(newsKitFragmentsModule, provideTextScaleCyclerProvider.get(), NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(newsKitDynamicProviderModule), eventBusProvider.get(), NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(newsKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }

  private ScreenViewModelEntry providesCollectionScreenViewModelEntry() {
    return NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory.providesCollectionScreenViewModelEntry(newsKitFragmentsModule, provideTextScaleCyclerProvider.get(), ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }

  private ScreenViewModelEntry providesEmptyScreenViewModelEntry() {
    return FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory.providesEmptyScreenViewModelEntry(fragmentsModule, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }

  private ScreenViewModelEntry providesSimpleScreenViewModelEntry() {
    return FragmentsModule_ProvidesSimpleScreenViewModelEntryFactory.providesSimpleScreenViewModelEntry(fragmentsModule, ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(screenKitDynamicProviderModule));
  }

  private TheaterViewModelEntry providesSimpleTheaterViewModelEntry() {
    return FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory.providesSimpleTheaterViewModelEntry(fragmentsModule, appConfig, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
  }

  private TheaterViewModelEntry providesSimpleTheaterViewModelEntry2() {
    return NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory.providesSimpleTheaterViewModelEntry(newsKitFragmentsModule, appConfig2, ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(screenKitDynamicProviderModule), ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(screenKitDynamicProviderModule));
  }

  private ScreenViewModelFactoryProvider screenViewModelFactoryProvider() {
    // The set handed over is rebuilt on each call, so every ScreenViewModelFactoryProvider gets
    // its own entry instances.
    return FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory.providesScreenViewModelFactoryProvider(fragmentsModule, setOfScreenViewModelEntry());
  }

  private Set<ScreenViewModelEntry> setOfScreenViewModelEntry() {
    // ImmutableSet.of throws NullPointerException if any entry is null, so all four entry methods
    // must return non-null. Entries that are equal collapse to one, and iteration follows argument
    // order. Every call rebuilds all four entries, including a separate bar style applier for
    // each.
    return ImmutableSet.<ScreenViewModelEntry>of(providesSimpleScreenViewModelEntry(), providesEmptyScreenViewModelEntry(), providesCollectionScreenViewModelEntry(), providesArticleScreenViewModelEntry());
  }

  private Set<TheaterViewModelEntry> setOfTheaterViewModelEntry() {
    // Both theater entries share the same app repository, theater repository and request params
    // builder calls. They differ in module and config: the first gets the SKAppConfig, the second
    // the NKAppConfig. A null from either factory makes ImmutableSet.of throw.
    return ImmutableSet.<TheaterViewModelEntry>of(providesSimpleTheaterViewModelEntry(), providesSimpleTheaterViewModelEntry2());
  }

  private Set<WorkerProvider> setOfWorkerProvider() {
    return ImmutableSet.<WorkerProvider>of(provideDownloadWorkerProvider());
  }

  private TextScale textScale() {
    // The instance from TextScale_Factory has its members filled in before being returned.
    return injectTextScale(TextScale_Factory.newInstance());
  }

  private TheaterViewModelFactoryProvider theaterViewModelFactoryProvider() {
    // The set handed over is rebuilt on each call, so every TheaterViewModelFactoryProvider gets
    // its own entry instances.
    return FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory.providesTheaterViewModelFactoryProvider(fragmentsModule, setOfTheaterViewModelEntry());
  }

  @Override
  public MEAudioSubComponent.Builder audioSubcomponentBuilder() {
    return new MEAudioSubComponentBuilder(applicationComponent);
  }

  @Override
  public MEBrightcoveSubComponent.Builder brightcoveSubcomponentBuilder() {
    return new MEBrightcoveSubComponentBuilder(applicationComponent);
  }

  @Override
  public MECommentsSubcomponent.Builder commentsSubcomponentBuilder() {
    return new MECommentsSubcomponentBuilder(applicationComponent);
  }

  @Override
  protected ApplicationDynamicProvider dynamicProvider() {
    // The arguments are Provider objects, not values, so each dependency is resolved only when the
    // dynamic provider calls get() on it. A fresh ApplicationDynamicProvider is built on every
    // call. The argument order follows the factory's parameter order.
    return injectApplicationDynamicProvider(ApplicationDynamicProvider_Factory.newInstance(providesAppParserProvider, providesRequestParamsBuilderProvider2, providesBookmarkManagerProvider, providesTextStyleHelperProvider, providesTheaterRepositoryProvider2, provideRouterProvider, provideIntentHelperProvider, providesImageLoaderProvider, provideMediaFileRepositoryProvider));
  }

  /**
   * ScreenFrame and DropdownWithInnerScrollFrame view holders, WebViewActivity and this accessor
   * all go through eventBusProvider. They see one bus only if that provider returns a shared one.
   */
  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public FollowManager followManager() {
    // Built through the module on every call, not cached here.
    return ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(screenKitDynamicProviderModule);
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * These overloads are chosen at compile time by the argument's declared type. An object passed
   * as a supertype only gets the members injected for that supertype.
   */
  @Override
  public void inject(MEApp meApp) {
    injectMEApp(meApp);
  }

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
}
