/*
 * Supplies a BrightcoveHelperFactory by calling the module's providesBrightcoveHelperFactory with
 * a BrightcoveConfig and a BrightcoveLoader. get() resolves both dependencies from their providers
 * at call time. It then passes them with the module to the static providesBrightcoveHelperFactory,
 * which rejects a null result. With the static method, code that already holds a config and a
 * loader can build the factory without going through providers.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.BrightcoveConfig;
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.api.BrightcoveLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory implements Factory<BrightcoveHelperFactory> {
  private final BrightcoveDynamicProviderDefaultsModule module;

  private final Provider<BrightcoveConfig> configProvider;

  private final Provider<BrightcoveLoader> brightcoveLoaderProvider;

  public BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory(
      BrightcoveDynamicProviderDefaultsModule module,
      Provider<BrightcoveConfig> configProvider,
      Provider<BrightcoveLoader> brightcoveLoaderProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.brightcoveLoaderProvider = brightcoveLoaderProvider;
  }

  @Override
  public BrightcoveHelperFactory get() {
    // Java evaluates arguments left to right, so the config is fetched before the loader, and a
    // failing config provider stops the loader from being asked at all. Nothing is cached here, so
    // each get() calls the module again.
    return providesBrightcoveHelperFactory(module, configProvider.get(), brightcoveLoaderProvider.get());
  }

  public static BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory create(
      BrightcoveDynamicProviderDefaultsModule module,
      Provider<BrightcoveConfig> configProvider,
      Provider<BrightcoveLoader> brightcoveLoaderProvider) {
    return new BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveHelperFactoryFactory(module, configProvider, brightcoveLoaderProvider);
  }

  public static BrightcoveHelperFactory providesBrightcoveHelperFactory(
      BrightcoveDynamicProviderDefaultsModule module, BrightcoveConfig config,
      BrightcoveLoader brightcoveLoader) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A null is therefore never handed out as a BrightcoveHelperFactory.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveHelperFactory(config, brightcoveLoader));
  }
}
