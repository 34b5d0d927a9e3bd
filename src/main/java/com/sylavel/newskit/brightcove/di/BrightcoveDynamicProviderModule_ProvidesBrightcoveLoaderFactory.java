/*
 * Supplies a BrightcoveLoader from BrightcoveDynamicProviderModule, with no config argument. get()
 * delegates to the static providesBrightcoveLoader, which calls the module once per get() and
 * checks the result for null.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory implements Factory<BrightcoveLoader> {
  private final BrightcoveDynamicProviderModule module;

  public BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory(
      BrightcoveDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BrightcoveLoader get() {
    return providesBrightcoveLoader(module);
  }

  public static BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory create(
      BrightcoveDynamicProviderModule module) {
    return new BrightcoveDynamicProviderModule_ProvidesBrightcoveLoaderFactory(module);
  }

  public static BrightcoveLoader providesBrightcoveLoader(BrightcoveDynamicProviderModule module) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveLoader());
  }
}
