/*
 * Dagger factory for NewsKit's simple-theater TheaterViewModelEntry. It holds the
 * NewsKitFragmentsModule instance and providers of NKAppConfig, AppRepository, TheaterRepository
 * and RequestParamsBuilder. get() resolves all four and passes them, with the module, to the
 * static providesSimpleTheaterViewModelEntry, which calls the module method and rejects a null
 * result.
 */
package com.sylavel.newskit.di.app.fragment;

import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.sylavel.newskit.NKAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory implements Factory<TheaterViewModelEntry> {
  private final NewsKitFragmentsModule module;
  /**
   * The config is requested as NKAppConfig, so this binding needs NewsKit's config type in the
   * graph, not just ScreenKit's.
   */
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<TheaterRepository> theaterRepositoryProvider;
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  public NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory(NewsKitFragmentsModule module, Provider<NKAppConfig> appConfigProvider, Provider<AppRepository> appRepositoryProvider, Provider<TheaterRepository> theaterRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  @Override
  public TheaterViewModelEntry get() {
    // Each call resolves the four dependencies afresh and yields a new entry, so caching is left
    // to the component's scoping.
    return providesSimpleTheaterViewModelEntry(module, appConfigProvider.get(), appRepositoryProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get());
  }

  public static NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory create(NewsKitFragmentsModule module, Provider<NKAppConfig> appConfigProvider, Provider<AppRepository> appRepositoryProvider, Provider<TheaterRepository> theaterRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    // Static counterpart of the constructor, taking the module and the four providers in the same
    // order.
    return new NewsKitFragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory(module, appConfigProvider, appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  public static TheaterViewModelEntry providesSimpleTheaterViewModelEntry(NewsKitFragmentsModule instance, NKAppConfig appConfig, AppRepository appRepository, TheaterRepository theaterRepository, RequestParamsBuilder requestParamsBuilder) {
    // Static so a component can call it directly with resolved values; the entry it returns is
    // handed on only when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesSimpleTheaterViewModelEntry(appConfig, appRepository, theaterRepository, requestParamsBuilder));
  }
}
