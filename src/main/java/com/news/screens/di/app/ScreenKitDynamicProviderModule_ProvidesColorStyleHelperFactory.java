/*
 * Provides a ColorStyleHelper from ScreenKitDynamicProviderModule. get() forwards to the static
 * helper, which calls the module and null-checks the result.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.ColorStyleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory implements Factory<ColorStyleHelper> {
  /**
   * Kept for the factory's whole life and never null-checked. A null module fails with
   * NullPointerException on the first get(), when the module method is invoked.
   */
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ColorStyleHelper get() {
    return providesColorStyleHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory(module);
  }

  public static ColorStyleHelper providesColorStyleHelper(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesColorStyleHelper());
  }
}
