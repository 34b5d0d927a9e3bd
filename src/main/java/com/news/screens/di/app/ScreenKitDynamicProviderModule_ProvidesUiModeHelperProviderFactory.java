/*
 * Provides a UiModeHelper through the module method providesUiModeHelperProvider, whose name says
 * Provider although it returns the helper itself. get() forwards to the static method below.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.UiModeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory implements Factory<UiModeHelper> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public UiModeHelper get() {
    return providesUiModeHelperProvider(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesUiModeHelperProviderFactory(module);
  }

  /**
   * Calls the module each time and returns its UiModeHelper only if it is non-null. A null result
   * becomes a NullPointerException from Dagger's Preconditions.
   */
  public static UiModeHelper providesUiModeHelperProvider(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUiModeHelperProvider());
  }
}
