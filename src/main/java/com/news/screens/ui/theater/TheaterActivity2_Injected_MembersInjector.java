/*
 * Assigns thirteen dependencies into the fields of a TheaterActivity2.Injected instance, each
 * drawn from its own javax.inject Provider. The constructor and the static create factory only
 * store the providers, so nothing is fetched until injectMembers runs. That method calls get() on
 * each provider and hands each value to a matching static setter. The setters are public and
 * static, so a caller can set one field directly, for example with a test double, without building
 * the whole injector. Because the setters write fields directly, those fields must be accessible
 * from this package, not private.
 */
package com.news.screens.ui.theater;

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
import com.news.screens.ui.theater.TheaterActivity2.Injected;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;

import dagger.MembersInjector;

public final class TheaterActivity2_Injected_MembersInjector
    implements MembersInjector<TheaterActivity2.Injected> {
  /**
   * One provider per injected field. Each is queried only from injectMembers, never at
   * construction.
   */
  private final javax.inject.Provider<Router> routerProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<SKAppConfig> appConfigProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppRepository> appRepositoryProvider;

  private final javax.inject.Provider<TextScaleCycler> textScaleCyclerProvider;

  private final javax.inject.Provider<BarStyleApplier> barStyleApplierProvider;

  private final javax.inject.Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final javax.inject.Provider<TheaterRepository> theaterRepositoryProvider;

  /**
   * Unlike its neighbours, this field has no extra Provider suffix because the injected type's own
   * name already ends in Provider. It still holds a javax.inject Provider of SchedulersProvider.
   */
  private final javax.inject.Provider<SchedulersProvider> schedulersProvider;

  private final javax.inject.Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final javax.inject.Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final javax.inject.Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  /**
   * Stores the providers without calling them, so building the injector creates none of the
   * dependencies. The thirteen arguments come in the same order as the fields.
   */
  public TheaterActivity2_Injected_MembersInjector(
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<SKAppConfig> appConfigProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<TextScaleCycler> textScaleCyclerProvider,
      javax.inject.Provider<BarStyleApplier> barStyleApplierProvider,
      javax.inject.Provider<ColorStyleHelper> colorStyleHelperProvider,
      javax.inject.Provider<TheaterRepository> theaterRepositoryProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      javax.inject.Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      javax.inject.Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider) {
    this.routerProvider = routerProvider;
    this.eventBusProvider = eventBusProvider;
    this.appConfigProvider = appConfigProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.barStyleApplierProvider = barStyleApplierProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.theaterScreensLoadConfigProvider = theaterScreensLoadConfigProvider;
    this.theaterActivityViewModelFactoryProvider = theaterActivityViewModelFactoryProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector of Injected, so callers
   * depend only on that interface. It does nothing beyond calling the constructor.
   */
  public static MembersInjector<Injected> create(
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<SKAppConfig> appConfigProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<TextScaleCycler> textScaleCyclerProvider,
      javax.inject.Provider<BarStyleApplier> barStyleApplierProvider,
      javax.inject.Provider<ColorStyleHelper> colorStyleHelperProvider,
      javax.inject.Provider<TheaterRepository> theaterRepositoryProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      javax.inject.Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      javax.inject.Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider) {
    return new TheaterActivity2_Injected_MembersInjector(routerProvider, eventBusProvider, appConfigProvider, imageLoaderProvider, appRepositoryProvider, textScaleCyclerProvider, barStyleApplierProvider, colorStyleHelperProvider, theaterRepositoryProvider, schedulersProvider, requestParamsBuilderProvider, theaterScreensLoadConfigProvider, theaterActivityViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Injected instance) {
    injectRouter(instance, routerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    injectBarStyleApplier(instance, barStyleApplierProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    injectTheaterScreensLoadConfig(instance, theaterScreensLoadConfigProvider.get());
    injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does no null check, so passing null leaves
   * that field null.
   */
  public static void injectRouter(Injected instance, Router router) {
    instance.router = router;
  }

  public static void injectEventBus(Injected instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAppConfig(Injected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectImageLoader(Injected instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppRepository(Injected instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectTextScaleCycler(Injected instance, TextScaleCycler textScaleCycler) {
    instance.textScaleCycler = textScaleCycler;
  }

  public static void injectBarStyleApplier(Injected instance, BarStyleApplier barStyleApplier) {
    instance.barStyleApplier = barStyleApplier;
  }

  public static void injectColorStyleHelper(Injected instance, ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }

  public static void injectTheaterRepository(Injected instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  /**
   * Assigns the SchedulersProvider value itself, not the javax.inject Provider held in this
   * injector's similarly named field.
   */
  public static void injectSchedulersProvider(Injected instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectRequestParamsBuilder(Injected instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  /**
   * TheaterScreensLoadConfig needs no import, unlike the other injected types, so it is resolved
   * from this package.
   */
  public static void injectTheaterScreensLoadConfig(Injected instance,
      TheaterScreensLoadConfig theaterScreensLoadConfig) {
    instance.theaterScreensLoadConfig = theaterScreensLoadConfig;
  }

  /**
   * This is the last field injectMembers sets, so all thirteen fields are assigned only once that
   * call has returned normally.
   */
  public static void injectTheaterActivityViewModelFactory(Injected instance,
      TheaterActivityViewModelFactory theaterActivityViewModelFactory) {
    instance.theaterActivityViewModelFactory = theaterActivityViewModelFactory;
  }
}
