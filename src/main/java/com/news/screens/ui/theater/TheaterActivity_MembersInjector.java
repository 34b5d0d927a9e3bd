/*
 * Assigns a TheaterActivity's injectable fields from thirteen javax.inject providers, one provider
 * per field, through Dagger's MembersInjector interface. The constructor and create only store the
 * providers. Each injectMembers call asks every provider for a value and writes it into the
 * matching field through one of the static inject methods. Those static methods can also be called
 * on their own to set a single field directly, without going through any provider.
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
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TheaterActivity_MembersInjector implements MembersInjector<TheaterActivity> {
  /**
   * Providers are held rather than resolved values, so each injectMembers call gets whatever its
   * provider returns at that moment, which may be a fresh or a shared instance depending on how
   * the binding is set up.
   */
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  /**
   * The field name matches the activity's own schedulersProvider field, but this one is a Provider
   * wrapping a SchedulersProvider, so get() must be called to obtain the object the activity
   * stores.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider surfaces
   * only later, as a NullPointerException inside injectMembers.
   */
  public TheaterActivity_MembersInjector(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider,
      Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider) {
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
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and returns the
   * interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<TheaterActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider,
      Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider) {
    return new TheaterActivity_MembersInjector(
        appRepositoryProvider,
        theaterRepositoryProvider,
        requestParamsBuilderProvider,
        appConfigProvider,
        routerProvider,
        schedulersProvider,
        imageLoaderProvider,
        textScaleCyclerProvider,
        eventBusProvider,
        theaterScreensLoadConfigProvider,
        colorStyleHelperProvider,
        barStyleApplierProvider,
        theaterActivityViewModelFactoryProvider);
  }

  /**
   * Each static inject method writes one field with a plain assignment and no checks, so passing
   * null stores null. This requires the target fields to be visible from this package.
   */
  public static void injectAppConfig(TheaterActivity instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Called first in injectMembers, so the app repository is the first dependency resolved.
   */
  public static void injectAppRepository(TheaterActivity instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectBarStyleApplier(
      TheaterActivity instance, BarStyleApplier barStyleApplier) {
    instance.barStyleApplier = barStyleApplier;
  }

  public static void injectColorStyleHelper(
      TheaterActivity instance, ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }

  public static void injectEventBus(TheaterActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectImageLoader(TheaterActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRequestParamsBuilder(
      TheaterActivity instance, RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  public static void injectRouter(TheaterActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectSchedulersProvider(
      TheaterActivity instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectTextScaleCycler(
      TheaterActivity instance, TextScaleCycler textScaleCycler) {
    instance.textScaleCycler = textScaleCycler;
  }

  /**
   * The view model factory is assigned last in injectMembers, after every other dependency has
   * been resolved.
   */
  public static void injectTheaterActivityViewModelFactory(
      TheaterActivity instance,
      TheaterActivityViewModelFactory theaterActivityViewModelFactory) {
    instance.theaterActivityViewModelFactory = theaterActivityViewModelFactory;
  }

  public static void injectTheaterRepository(
      TheaterActivity instance, TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  public static void injectTheaterScreensLoadConfig(
      TheaterActivity instance, TheaterScreensLoadConfig theaterScreensLoadConfig) {
    instance.theaterScreensLoadConfig = theaterScreensLoadConfig;
  }

  /**
   * Fields are filled in a fixed order, which is also the order in which the providers are asked
   * for values. If one provider's get() throws, the fields before it are already assigned and the
   * ones after it keep their previous values.
   */
  @Override
  public void injectMembers(TheaterActivity instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    // Hands the activity the SchedulersProvider object that its provider returns, not the provider
    // itself.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTheaterScreensLoadConfig(instance, theaterScreensLoadConfigProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    injectBarStyleApplier(instance, barStyleApplierProvider.get());
    // Calling injectMembers again on the same instance overwrites all thirteen fields with newly
    // fetched values.
    injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
  }
}
