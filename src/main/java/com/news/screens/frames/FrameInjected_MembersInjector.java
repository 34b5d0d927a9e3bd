/*
 * Dagger members injector for FrameInjected. It keeps one Provider per dependency, and when
 * injectMembers runs it fetches a value from each and writes it straight into the matching field
 * of the given instance. The ten dependencies cover app config, routing, intents, the frame HTTP
 * client, the event bus, image URI transformation, schedulers, image loading, the app repository
 * and runtime frame state. The static inject methods each do one field write and can also be
 * called on their own. Because they assign the fields directly, FrameInjected must keep those
 * fields visible to this package.
 */
package com.news.screens.frames;

import com.news.screens.SKAppConfig;
import com.news.screens.events.EventBus;
import com.news.screens.frames.states.RuntimeFrameStateManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.tools.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FrameInjected_MembersInjector implements MembersInjector<FrameInjected> {
  /**
   * Providers are stored, not resolved. Whether each get returns a shared or a new object depends
   * on how the binding is scoped.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<RuntimeFrameStateManager> stateManagerProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers calls get.
   */
  public FrameInjected_MembersInjector(
      Provider<SKAppConfig> appConfigProvider,
      Provider<Router> routerProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<RuntimeFrameStateManager> stateManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.httpClientProvider = httpClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.imageUriTransformerProvider = imageUriTransformerProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<FrameInjected> create(
      Provider<SKAppConfig> appConfigProvider,
      Provider<Router> routerProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<RuntimeFrameStateManager> stateManagerProvider) {
    return new FrameInjected_MembersInjector(
        appConfigProvider,
        routerProvider,
        intentHelperProvider,
        httpClientProvider,
        eventBusProvider,
        imageUriTransformerProvider,
        schedulersProvider,
        imageLoaderProvider,
        appRepositoryProvider,
        stateManagerProvider);
  }

  @Override
  public void injectMembers(FrameInjected instance) {
    // Fields are written in this order, with one get per provider. Injecting the same instance
    // again fetches from every provider again and overwrites all ten fields.
    injectAppConfig(instance, appConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectImageUriTransformer(instance, imageUriTransformerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectStateManager(instance, stateManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectAppConfig(FrameInjected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRouter(FrameInjected instance, Router router) {
    instance.router = router;
  }

  public static void injectIntentHelper(FrameInjected instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * The qualifier ties this field to the OkHttpClient binding named FrameHttpClient, not to any
   * other OkHttpClient in the graph.
   */
  @Named("FrameHttpClient")
  public static void injectHttpClient(FrameInjected instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectEventBus(FrameInjected instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectImageUriTransformer(
      FrameInjected instance, ImageUriTransformer imageUriTransformer) {
    instance.imageUriTransformer = imageUriTransformer;
  }

  public static void injectSchedulersProvider(
      FrameInjected instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectImageLoader(FrameInjected instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppRepository(FrameInjected instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectStateManager(
      FrameInjected instance, RuntimeFrameStateManager stateManager) {
    instance.stateManager = stateManager;
  }
}
