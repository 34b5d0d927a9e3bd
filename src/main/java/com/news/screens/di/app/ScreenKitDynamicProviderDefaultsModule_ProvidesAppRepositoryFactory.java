/*
 * Supplies the default AppRepository, built from seven collaborators: the SKAppConfig, a
 * MemoryCache, a Network, an AppParser, a PersistenceManager, a TimeProvider and a ConfigProvider.
 * get resolves each provider in that order and passes the results to the static
 * providesAppRepository. That method calls
 * ScreenKitDynamicProviderDefaultsModule.providesAppRepository and throws a NullPointerException
 * if it returns null. Every get call queries all seven providers again, because nothing is cached
 * here.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory implements Factory<AppRepository> {
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  private final Provider<AppParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  /**
   * Each parameter fills the field of the same name, and create takes them in the same order; the
   * seven types are distinct, so a reordered call fails to compile rather than passing a
   * dependency to the wrong parameter.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory(Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<AppParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public AppRepository get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider, such as the
    // config, stops the later ones, including persistence, from being resolved.
    return providesAppRepository(appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProviderProvider.get(), configProviderProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory create(Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<AppParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory(appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProviderProvider, configProviderProvider);
  }

  /**
   * Static route for callers holding all seven objects; it applies the same null check as get.
   */
  public static AppRepository providesAppRepository(SKAppConfig appConfig, MemoryCache memoryCache, Network network, AppParser parser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.providesAppRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
