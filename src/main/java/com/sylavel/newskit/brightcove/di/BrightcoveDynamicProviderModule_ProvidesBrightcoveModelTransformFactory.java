/*
 * Supplies a BrightcoveModelTransform from BrightcoveDynamicProviderModule. get() passes the
 * stored module to the static providesBrightcoveModelTransform, which calls the module and throws
 * on a null return. Nothing is cached between calls.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory implements Factory<BrightcoveModelTransform> {
  private final BrightcoveDynamicProviderModule module;

  public BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory(
      BrightcoveDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BrightcoveModelTransform get() {
    return providesBrightcoveModelTransform(module);
  }

  public static BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory create(
      BrightcoveDynamicProviderModule module) {
    return new BrightcoveDynamicProviderModule_ProvidesBrightcoveModelTransformFactory(module);
  }

  public static BrightcoveModelTransform providesBrightcoveModelTransform(
      BrightcoveDynamicProviderModule module) {
    // checkNotNullFromProvides raises a NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveModelTransform());
  }
}
