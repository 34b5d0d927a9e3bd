/*
 * Supplies a KillListManager to the Dagger graph from four dependencies: a bookmark manager, a
 * theater repository, a request-params builder and schedulers. The constructor and create() only
 * store the four providers, so no dependency is requested until get() runs. Each get() pulls all
 * four, in parameter order, and calls ApplicationModule.providesKillListManager once; this class
 * keeps no instance between calls.
 */
package com.news.metroreel.di.app;

import com.news.metroreel.ui.savedarticles.KillListManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesKillListManagerFactory implements Factory<KillListManager> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  private final Provider<TheaterRepository> metroTheaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ApplicationModule_ProvidesKillListManagerFactory(Provider<MEBookmarkManager> bookmarkManagerProvider, Provider<TheaterRepository> metroTheaterRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.metroTheaterRepositoryProvider = metroTheaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public KillListManager get() {
    // Argument order must match the static method's parameters; the providers are asked in this
    // order, left to right, on every call.
    return providesKillListManager(bookmarkManagerProvider.get(), metroTheaterRepositoryProvider.get(), requestParamsBuilderProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point that builds the factory exactly as the constructor does.
   */
  public static ApplicationModule_ProvidesKillListManagerFactory create(Provider<MEBookmarkManager> bookmarkManagerProvider, Provider<TheaterRepository> metroTheaterRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new ApplicationModule_ProvidesKillListManagerFactory(bookmarkManagerProvider, metroTheaterRepositoryProvider, requestParamsBuilderProvider, schedulersProvider);
  }

  public static KillListManager providesKillListManager(MEBookmarkManager bookmarkManager, TheaterRepository metroTheaterRepository, RequestParamsBuilder requestParamsBuilder, SchedulersProvider schedulers) {
    // A null from the module method stops here with a NullPointerException instead of reaching
    // whatever injects the manager.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesKillListManager(bookmarkManager, metroTheaterRepository, requestParamsBuilder, schedulers));
  }
}
