/*
 * Wires four providers into the module's theater entry: app config, app repository, theater
 * repository and request params builder. get() takes one value from each, in that order, and hands
 * them with the module to the static provides method, so whatever construction the module does
 * happens once per get(). Unlike ScreenKitModule's providers, these call an instance of
 * FragmentsModule, which must be supplied when the factory is made.
 */
package com.news.screens.di.app.fragment;

import com.news.screens.SKAppConfig;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the theater view model entry for simple theater params. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory implements Factory<TheaterViewModelEntry> {
  /**
   * The module instance whose providesSimpleTheaterViewModelEntry is called on each get().
   */
  private final FragmentsModule module;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  public FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory(FragmentsModule module, Provider<SKAppConfig> appConfigProvider, Provider<AppRepository> appRepositoryProvider, Provider<TheaterRepository> theaterRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  @Override
  public TheaterViewModelEntry get() {
    // The four providers are read in argument order on each call; a provider that throws ends the
    // call before the module is reached.
    return providesSimpleTheaterViewModelEntry(module, appConfigProvider.get(), appRepositoryProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get());
  }

  public static FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory create(FragmentsModule module, Provider<SKAppConfig> appConfigProvider, Provider<AppRepository> appRepositoryProvider, Provider<TheaterRepository> theaterRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    return new FragmentsModule_ProvidesSimpleTheaterViewModelEntryFactory(module, appConfigProvider, appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  /**
   * Lets a caller that already holds the module and the four values build the entry without a
   * factory.
   */
  public static TheaterViewModelEntry providesSimpleTheaterViewModelEntry(FragmentsModule instance, SKAppConfig appConfig, AppRepository appRepository, TheaterRepository theaterRepository, RequestParamsBuilder requestParamsBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesSimpleTheaterViewModelEntry(appConfig, appRepository, theaterRepository, requestParamsBuilder));
  }
}
