/*
 * Dagger factory for MemoryCache. It resolves the SKAppConfig and TimeProvider providers, then
 * hands both to DataModule.provideMemoryCache, whose result must not be null.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.util.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideMemoryCacheFactory implements Factory<MemoryCache> {
  private final DataModule module;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<TimeProvider> timeProvider;

  public DataModule_ProvideMemoryCacheFactory(DataModule module,
      Provider<SKAppConfig> appConfigProvider, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public MemoryCache get() {
    // Both providers are queried on every call, the config first and the time source second,
    // matching the order the module method takes them.
    return provideMemoryCache(module, appConfigProvider.get(), timeProvider.get());
  }

  public static DataModule_ProvideMemoryCacheFactory create(DataModule module,
      Provider<SKAppConfig> appConfigProvider, Provider<TimeProvider> timeProvider) {
    return new DataModule_ProvideMemoryCacheFactory(module, appConfigProvider, timeProvider);
  }

  /**
   * Static entry point for callers that already hold the config and the time provider. It throws a
   * NullPointerException when the module returns null instead of a cache.
   */
  public static MemoryCache provideMemoryCache(DataModule instance, SKAppConfig appConfig,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMemoryCache(appConfig, timeProvider));
  }
}
