/*
 * Supplies a BrightcoveLoader that the module builds from a BrightcoveConfig. get() reads the
 * config from its provider and passes it with the module to the static providesBrightcoveLoader,
 * which checks the module's result for null.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.BrightcoveConfig;
import com.sylavel.newskit.brightcove.api.BrightcoveLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory implements Factory<BrightcoveLoader> {
  private final BrightcoveDynamicProviderDefaultsModule module;

  private final Provider<BrightcoveConfig> configProvider;

  public BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory(
      BrightcoveDynamicProviderDefaultsModule module,
      Provider<BrightcoveConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public BrightcoveLoader get() {
    // There is no caching: each get() asks for a config and has the module build a loader again.
    return providesBrightcoveLoader(module, configProvider.get());
  }

  public static BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory create(
      BrightcoveDynamicProviderDefaultsModule module,
      Provider<BrightcoveConfig> configProvider) {
    return new BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveLoaderFactory(module, configProvider);
  }

  public static BrightcoveLoader providesBrightcoveLoader(
      BrightcoveDynamicProviderDefaultsModule module, BrightcoveConfig config) {
    // Throws a NullPointerException if the module returns null, so anything that receives a
    // BrightcoveLoader from here gets a non-null value.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveLoader(config));
  }
}
