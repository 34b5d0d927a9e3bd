/*
 * Supplies an AnimatorFactory to Dagger's object graph by asking the held
 * ScreenKitDynamicProviderModule for one. get() and the static
 * providesBackgroundChangeAnimatorFactory follow the same path, so both reach the module the same
 * way.
 */
package com.news.screens.di.app;

import com.news.screens.util.background.animators.AnimatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory implements Factory<AnimatorFactory> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AnimatorFactory get() {
    return providesBackgroundChangeAnimatorFactory(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory(module);
  }

  /**
   * This class keeps no cached copy, so every call goes back to the module. A null result throws
   * NullPointerException through Dagger's Preconditions instead of being passed on.
   */
  public static AnimatorFactory providesBackgroundChangeAnimatorFactory(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBackgroundChangeAnimatorFactory());
  }
}
