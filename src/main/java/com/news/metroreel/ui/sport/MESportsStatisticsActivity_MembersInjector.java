/*
 * Fills the injected fields of an MESportsStatisticsActivity through Dagger's MembersInjector
 * contract, using sixteen providers taken in at construction. Each injectMembers call asks every
 * provider for one instance and passes the values on in a fixed order. Thirteen go to
 * TheaterActivity_MembersInjector's static setters and one goes to
 * CollectionTheaterActivity_MembersInjector's. The last two go to this class's own setters for
 * theaterRepository and requestParamsBuilder, so those writes come after every other one.
 */
package com.news.metroreel.ui.sport;

import com.news.screens.SKAppConfig;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESportsStatisticsActivity_MembersInjector implements MembersInjector<MESportsStatisticsActivity> {
  /**
   * The providers from here through theaterActivityViewModelFactoryProvider feed the
   * TheaterActivity_MembersInjector setters. Only injectMembers reads them, calling get() once on
   * each per injection.
   */
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * A second TheaterRepository provider, separate from theaterRepositoryProvider, that feeds only
   * this class's injectTheaterRepository. The two bindings may return the same object or different
   * ones, and injectMembers asks both.
   */
  private final Provider<TheaterRepository> theaterRepositoryProvider2;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider2;

  /**
   * Parameter order has to match create and the order in which providers are supplied. Swapping
   * two of the same type, such as the two TheaterRepository providers, still compiles but sends
   * their instances to the wrong setters.
   */
  public MESportsStatisticsActivity_MembersInjector(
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
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider2,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider2) {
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
    this.theaterRepositoryProvider2 = theaterRepositoryProvider2;
    this.requestParamsBuilderProvider2 = requestParamsBuilderProvider2;
  }

  /**
   * A static factory with the same parameters as the constructor. It returns the injector typed
   * only as the MembersInjector interface.
   */
  public static MembersInjector<MESportsStatisticsActivity> create(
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
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider2,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider2) {
    return new MESportsStatisticsActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, theaterRepositoryProvider2, requestParamsBuilderProvider2);
  }

  @Override
  public void injectMembers(MESportsStatisticsActivity instance) {
    // Each line fetches its value from its provider when the call runs, so nothing is cached
    // between injections. If a provider throws, the exception stops the sequence and every later
    // field stays unset.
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
    // NKAppConfig goes through CollectionTheaterActivity_MembersInjector. It runs after all
    // thirteen TheaterActivity setters and before this class's own two.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    // These two run after TheaterActivity_MembersInjector has already set a TheaterRepository and
    // a RequestParamsBuilder, and each takes its own get() result. Where both writes reach the
    // same field, the value written here is the one that remains.
    injectTheaterRepository(instance, theaterRepositoryProvider2.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider2.get());
  }

  /**
   * Assigns the field on MESportsStatisticsActivity directly with no null check, so a null from
   * the provider is stored as is. A null instance throws NullPointerException.
   */
  public static void injectTheaterRepository(MESportsStatisticsActivity instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  /**
   * The same direct write for the request-params builder. It is fed by
   * requestParamsBuilderProvider2, not requestParamsBuilderProvider.
   */
  public static void injectRequestParamsBuilder(MESportsStatisticsActivity instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }
}
