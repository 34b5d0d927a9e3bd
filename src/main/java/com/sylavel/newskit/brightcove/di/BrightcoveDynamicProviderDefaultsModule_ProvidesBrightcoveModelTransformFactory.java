/*
 * Supplies a BrightcoveModelTransform from the module, which takes no other dependencies. get()
 * forwards to the static providesBrightcoveModelTransform, which calls the module and fails on a
 * null return.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory implements Factory<BrightcoveModelTransform> {
  private final BrightcoveDynamicProviderDefaultsModule module;

  public BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory(
      BrightcoveDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public BrightcoveModelTransform get() {
    // Runs the module method again on every get(). Reusing a single transform is left to the
    // module or to the caller's scoping.
    return providesBrightcoveModelTransform(module);
  }

  public static BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory create(
      BrightcoveDynamicProviderDefaultsModule module) {
    return new BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveModelTransformFactory(module);
  }

  public static BrightcoveModelTransform providesBrightcoveModelTransform(
      BrightcoveDynamicProviderDefaultsModule module) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveModelTransform());
  }
}
