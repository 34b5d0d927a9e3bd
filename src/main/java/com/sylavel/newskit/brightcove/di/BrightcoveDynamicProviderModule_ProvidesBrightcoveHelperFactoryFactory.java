/*
 * Supplies a BrightcoveHelperFactory from BrightcoveDynamicProviderModule, whose method takes no
 * arguments. The defaults module's version, by contrast, needs a config and a loader. get()
 * delegates to the static providesBrightcoveHelperFactory, which null-checks the module's result.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory implements Factory<BrightcoveHelperFactory> {
  private final BrightcoveDynamicProviderModule module;

  public BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory(
      BrightcoveDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BrightcoveHelperFactory get() {
    // Nothing is stored between calls, so each get() asks the module for a factory again.
    return providesBrightcoveHelperFactory(module);
  }

  public static BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory create(
      BrightcoveDynamicProviderModule module) {
    return new BrightcoveDynamicProviderModule_ProvidesBrightcoveHelperFactoryFactory(module);
  }

  public static BrightcoveHelperFactory providesBrightcoveHelperFactory(
      BrightcoveDynamicProviderModule module) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveHelperFactory());
  }
}
