/*
 * Supplies the TheaterRepository binding from ten dependencies: app config, memory cache, network,
 * theater parser, persistence manager, time provider, config provider, follow manager, app
 * repository and request-params builder. The constructor and create() only keep the ten providers,
 * so none of these objects is asked for until get(). Each get() resolves all ten, left to right in
 * the order of the static method's parameters, and hands them to
 * ApplicationModule.providesTheaterRepository. The static method can also be called directly with
 * ready instances. No repository is stored, so two get() calls make two module calls.
 */
package com.news.metroreel.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesTheaterRepositoryFactory implements Factory<TheaterRepository> {
  /**
   * Providers are kept instead of instances, so the factory can be built before any of its
   * dependencies exist.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  private final Provider<TheaterParser> theaterParserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<FollowManager> followManagerProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  /**
   * Parameter order is the contract shared with create() and get(). Every parameter has a distinct
   * element type, so a mix-up fails to compile rather than wiring the wrong object.
   */
  public ApplicationModule_ProvidesTheaterRepositoryFactory(Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<TheaterParser> theaterParserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<FollowManager> followManagerProvider, Provider<AppRepository> appRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.theaterParserProvider = theaterParserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.configProviderProvider = configProviderProvider;
    this.followManagerProvider = followManagerProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  @Override
  public TheaterRepository get() {
    // An exception from any provider propagates out of get() before the module method is reached.
    return providesTheaterRepository(appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), theaterParserProvider.get(), persistenceManagerProvider.get(), timeProviderProvider.get(), configProviderProvider.get(), followManagerProvider.get(), appRepositoryProvider.get(), requestParamsBuilderProvider.get());
  }

  public static ApplicationModule_ProvidesTheaterRepositoryFactory create(Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<TheaterParser> theaterParserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<FollowManager> followManagerProvider, Provider<AppRepository> appRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    // Static factory that mirrors the constructor argument for argument.
    return new ApplicationModule_ProvidesTheaterRepositoryFactory(appConfigProvider, memoryCacheProvider, networkProvider, theaterParserProvider, persistenceManagerProvider, timeProviderProvider, configProviderProvider, followManagerProvider, appRepositoryProvider, requestParamsBuilderProvider);
  }

  /**
   * Can be called directly with instances in hand, skipping the providers.
   */
  public static TheaterRepository providesTheaterRepository(SKAppConfig appConfig, MemoryCache memoryCache, Network network, TheaterParser theaterParser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider, FollowManager followManager, AppRepository appRepository, RequestParamsBuilder requestParamsBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // an injected repository is never null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesTheaterRepository(appConfig, memoryCache, network, theaterParser, persistenceManager, timeProvider, configProvider, followManager, appRepository, requestParamsBuilder));
  }
}
