/*
 * Supplies a BrightcoveIntentHelper from BrightcoveDynamicProviderModule without needing an
 * Application, unlike the defaults module. get() forwards to the static
 * providesBrightcoveIntentHelper, which calls the module and rejects null.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory implements Factory<BrightcoveIntentHelper> {
  private final BrightcoveDynamicProviderModule module;

  public BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory(
      BrightcoveDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BrightcoveIntentHelper get() {
    // The module is called on every get(), with no result kept.
    return providesBrightcoveIntentHelper(module);
  }

  public static BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory create(
      BrightcoveDynamicProviderModule module) {
    return new BrightcoveDynamicProviderModule_ProvidesBrightcoveIntentHelperFactory(module);
  }

  public static BrightcoveIntentHelper providesBrightcoveIntentHelper(
      BrightcoveDynamicProviderModule module) {
    // A null result becomes a NullPointerException, never a null binding.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveIntentHelper());
  }
}
