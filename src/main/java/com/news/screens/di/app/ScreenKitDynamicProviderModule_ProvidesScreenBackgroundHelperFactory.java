/*
 * Wraps the module's ScreenBackgroundHelper provider in a Factory, so the graph can obtain the
 * helper through get().
 */
package com.news.screens.di.app;

import com.news.screens.util.background.ScreenBackgroundHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory implements Factory<ScreenBackgroundHelper> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ScreenBackgroundHelper get() {
    return providesScreenBackgroundHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory(module);
  }

  /**
   * Static entry point shared with get(). The module is asked on every call, and a null helper is
   * rejected with NullPointerException rather than handed to background code.
   */
  public static ScreenBackgroundHelper providesScreenBackgroundHelper(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesScreenBackgroundHelper());
  }
}
