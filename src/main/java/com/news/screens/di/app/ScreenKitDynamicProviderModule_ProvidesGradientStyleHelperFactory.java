/*
 * Feeds GradientStyleHelper into the dependency graph. The factory keeps one module reference; on
 * each get() it defers to the module and null-checks what comes back.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.GradientStyleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory implements Factory<GradientStyleHelper> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public GradientStyleHelper get() {
    return providesGradientStyleHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory(module);
  }

  /**
   * Nothing is cached here, so repeated get() calls reach the module every time. A null return
   * becomes a NullPointerException from Dagger's Preconditions.
   */
  public static GradientStyleHelper providesGradientStyleHelper(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGradientStyleHelper());
  }
}
