/*
 * Builds the default TheaterRepository for the dependency graph from ten collaborators: app
 * config, memory cache, network, theater parser, persistence manager, time source, config
 * provider, follow manager, app repository and request parameter builder. The factory keeps a
 * Provider for each one. On every get() it resolves all ten and passes them by position to the
 * static providesTheaterRepository of ScreenKitDynamicProviderDefaultsModule. Unlike the defaults
 * factories that take no arguments, create() returns a new factory each time, because each factory
 * carries its own providers.
 */
package com.news.screens.di.app;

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

public final class ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory
  implements Factory<TheaterRepository>
{
  /**
   * The fields are listed alphabetically, while the constructor, create() and the static method
   * take them in a different fixed order.
   */
  private final Provider<SKAppConfig> appConfigProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<ConfigProvider> configProvider;
  private final Provider<FollowManager> followManagerProvider;
  private final Provider<MemoryCache> memoryCacheProvider;
  private final Provider<Network> networkProvider;
  private final Provider<TheaterParser> parserProvider;
  private final Provider<PersistenceManager> persistenceManagerProvider;
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;
  private final Provider<TimeProvider> timeProvider;
  
  /**
   * The parameter order must match create() and the static method below. Every parameter has a
   * different type, so a swapped argument fails to compile instead of passing a wrong value.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory(Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<TheaterParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProvider, Provider<ConfigProvider> configProvider, Provider<FollowManager> followManagerProvider, Provider<AppRepository> appRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider)
  {
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
    this.followManagerProvider = followManagerProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }
  
  public static ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory create(Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<TheaterParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProvider, Provider<ConfigProvider> configProvider, Provider<FollowManager> followManagerProvider, Provider<AppRepository> appRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider)
  {
    // A null provider is stored as given and fails with NullPointerException only when get() later
    // calls it.
    return new ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory(appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider, followManagerProvider, appRepositoryProvider, requestParamsBuilderProvider);
  }
  
  /**
   * Can be used without a factory instance when the caller already holds all ten values, and a
   * null repository from the module throws NullPointerException.
   */
  public static TheaterRepository providesTheaterRepository(SKAppConfig config, MemoryCache cache, Network network, TheaterParser parser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider, FollowManager followManager, AppRepository appRepository, RequestParamsBuilder requestParamsBuilder)
  {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.providesTheaterRepository(config, cache, network, parser, persistenceManager, timeProvider, configProvider, followManager, appRepository, requestParamsBuilder));
  }
  
  public TheaterRepository get()
  {
    // Each call resolves all ten providers before building. Whether the instances are shared
    // across repository requests therefore depends on how those providers are scoped.
    return providesTheaterRepository(this.appConfigProvider.get(), this.memoryCacheProvider.get(), this.networkProvider.get(), this.parserProvider.get(), this.persistenceManagerProvider.get(), this.timeProvider.get(), this.configProvider.get(), this.followManagerProvider.get(), this.appRepositoryProvider.get(), this.requestParamsBuilderProvider.get());
  }
}
