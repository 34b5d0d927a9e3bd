/*
 * Supplies a ManifestRepository through Dagger's Factory interface. Seven providers are stored at
 * construction and only resolved inside get(), which passes their values to the module's static
 * provideManifestRepository and null-checks what comes back. The parser dependency is the
 * ManifestParser supplied by the manifest parser factory in this package. No result is kept, so
 * every get() call repeats both the provider lookups and the module call.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory implements Factory<ManifestRepository> {
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<MemoryCache> memoryCacheProvider;
  private final Provider<Network> networkProvider;
  private final Provider<ManifestParser> parserProvider;
  private final Provider<PersistenceManager> persistenceManagerProvider;
  private final Provider<TimeProvider> timeProviderProvider;
  private final Provider<ConfigProvider> configProviderProvider;

  /**
   * Stores references only, so creating the factory calls no provider and cannot fail because of a
   * dependency.
   */
  public NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory(Provider<NKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<ManifestParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public ManifestRepository get() {
    // Arguments are evaluated left to right: app config, memory cache, network, parser,
    // persistence manager, time provider, config provider.
    return provideManifestRepository(appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProviderProvider.get(), configProviderProvider.get());
  }

  /**
   * Static form of the constructor with the same seven providers.
   */
  public static NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory create(Provider<NKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<ManifestParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideManifestRepositoryFactory(appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProviderProvider, configProviderProvider);
  }

  public static ManifestRepository provideManifestRepository(NKAppConfig appConfig, MemoryCache memoryCache, Network network, ManifestParser parser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider) {
    // Callers that already hold the seven instances can call this directly. A null from the module
    // method turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideManifestRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
