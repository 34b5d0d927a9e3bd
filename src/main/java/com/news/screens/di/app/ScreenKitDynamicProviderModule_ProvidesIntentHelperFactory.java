/*
 * Adapts ScreenKitDynamicProviderModule.providesIntentHelper into a Factory, so an IntentHelper
 * can be requested from the graph through get().
 */
package com.news.screens.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory implements Factory<IntentHelper> {
  /**
   * This is the only state the factory holds, and it is set once in the constructor. A null module
   * surfaces as a NullPointerException when get() first runs.
   */
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public IntentHelper get() {
    return providesIntentHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory(module);
  }

  public static IntentHelper providesIntentHelper(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIntentHelper());
  }
}
