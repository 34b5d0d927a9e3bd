/*
 * Fills the injected fields of MEDefaultArticleActivity in one pass. The constructor stores twenty
 * providers, and injectMembers pulls one value from each. It gives the first thirteen to the
 * static setters of TheaterActivity_MembersInjector and the next five to those of
 * ArticleTheaterActivity_MembersInjector. The last two go to this class's own setters. The order
 * is base-level fields first, then article-level fields, then this class's fields.
 */
package com.news.metroreel.ui;

import com.news.screens.SKAppConfig;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity_MembersInjector;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEDefaultArticleActivity_MembersInjector implements MembersInjector<MEDefaultArticleActivity> {
  private final Provider<AppRepository> appRepositoryProvider;

  /**
   * Feeds the TheaterActivity_MembersInjector setter. The second TheaterRepository provider,
   * ownTheaterRepositoryProvider, feeds this class's setter instead.
   */
  private final Provider<TheaterRepository> theaterRepositoryProvider;

  /**
   * Feeds the TheaterActivity_MembersInjector setter. ownRequestParamsBuilderProvider, of the same
   * type, feeds this class's setter.
   */
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  /**
   * The field holds a Provider of SchedulersProvider; its get() returns the SchedulersProvider
   * itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  private final Provider<NKAppConfig> nkAppConfigProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<InterstitialTrigger> interstitialTriggerProvider;

  private final Provider<RecentlyViewedManager> recentlyViewedManagerProvider;

  /**
   * A second TheaterRepository source, read only when injectMembers calls this class's
   * injectTheaterRepository. Whether it yields the same object as theaterRepositoryProvider
   * depends on what the caller passes in.
   */
  private final Provider<TheaterRepository> ownTheaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> ownRequestParamsBuilderProvider;

  /**
   * The arguments are positional, and TheaterRepository and RequestParamsBuilder each appear
   * twice. Swapping two arguments of the same type still compiles but sends each value to the
   * other setter.
   */
  public MEDefaultArticleActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider, Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider,
      Provider<NKAppConfig> nkAppConfigProvider, Provider<IntentHelper> intentHelperProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<InterstitialTrigger> interstitialTriggerProvider,
      Provider<RecentlyViewedManager> recentlyViewedManagerProvider,
      Provider<TheaterRepository> ownTheaterRepositoryProvider,
      Provider<RequestParamsBuilder> ownRequestParamsBuilderProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.eventBusProvider = eventBusProvider;
    this.theaterScreensLoadConfigProvider = theaterScreensLoadConfigProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.barStyleApplierProvider = barStyleApplierProvider;
    this.theaterActivityViewModelFactoryProvider = theaterActivityViewModelFactoryProvider;
    this.nkAppConfigProvider = nkAppConfigProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.interstitialTriggerProvider = interstitialTriggerProvider;
    this.recentlyViewedManagerProvider = recentlyViewedManagerProvider;
    this.ownTheaterRepositoryProvider = ownTheaterRepositoryProvider;
    this.ownRequestParamsBuilderProvider = ownRequestParamsBuilderProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order and returns the result as the
   * MembersInjector interface. The same positional rule applies to the duplicated types here.
   */
  public static MembersInjector<MEDefaultArticleActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider, Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider,
      Provider<NKAppConfig> nkAppConfigProvider, Provider<IntentHelper> intentHelperProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<InterstitialTrigger> interstitialTriggerProvider,
      Provider<RecentlyViewedManager> recentlyViewedManagerProvider,
      Provider<TheaterRepository> ownTheaterRepositoryProvider,
      Provider<RequestParamsBuilder> ownRequestParamsBuilderProvider) {
    return new MEDefaultArticleActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, intentHelperProvider, bookmarkManagerProvider, interstitialTriggerProvider, recentlyViewedManagerProvider, ownTheaterRepositoryProvider, ownRequestParamsBuilderProvider);
  }

  @Override
  public void injectMembers(MEDefaultArticleActivity instance) {
    // Each get() is called just before its setter. If a provider throws partway, the fields set
    // before it stay set and the later ones are left untouched.
    TheaterActivity_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, theaterRepositoryProvider.get());
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    TheaterActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, theaterScreensLoadConfigProvider.get());
    TheaterActivity_MembersInjector.injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    TheaterActivity_MembersInjector.injectBarStyleApplier(instance, barStyleApplierProvider.get());
    TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    // The article-level fields are set through ArticleTheaterActivity_MembersInjector, after every
    // base-level field has been written.
    ArticleTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    ArticleTheaterActivity_MembersInjector.injectIntentHelper(instance, intentHelperProvider.get());
    ArticleTheaterActivity_MembersInjector.injectBookmarkManager(instance, bookmarkManagerProvider.get());
    ArticleTheaterActivity_MembersInjector.injectInterstitialTrigger(instance, interstitialTriggerProvider.get());
    ArticleTheaterActivity_MembersInjector.injectRecentlyViewedManager(instance, recentlyViewedManagerProvider.get());
    // This class's setters run last, so if they write the same fields the base setters wrote,
    // these values are the ones that remain. Each does a fresh get() on a separate provider, which
    // makes it a second lookup even when it is bound to the same TheaterRepository.
    injectTheaterRepository(instance, ownTheaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, ownRequestParamsBuilderProvider.get());
  }

  /**
   * Public and static, so other injectors can set this field the way this class uses the
   * TheaterActivity setters. It assigns instance.theaterRepository as seen from
   * MEDefaultArticleActivity, with no null check, so a null argument is stored as given.
   */
  public static void injectTheaterRepository(MEDefaultArticleActivity instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  /**
   * Assigns instance.requestParamsBuilder as seen from MEDefaultArticleActivity, with no check. It
   * runs after the base RequestParamsBuilder setter during injectMembers.
   */
  public static void injectRequestParamsBuilder(MEDefaultArticleActivity instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }
}
