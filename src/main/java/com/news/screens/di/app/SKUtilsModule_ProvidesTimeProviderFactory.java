/*
 * Adapts SKUtilsModule.providesTimeProvider() to Dagger's Factory interface. get() delegates to
 * the static providesTimeProvider, which calls the module with no other dependencies and throws
 * through checkNotNullFromProvides if it returns null.
 */
package com.news.screens.di.app;

import com.news.screens.util.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SKUtilsModule_ProvidesTimeProviderFactory implements Factory<TimeProvider> {
  private final SKUtilsModule module;

  public SKUtilsModule_ProvidesTimeProviderFactory(SKUtilsModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    // Nothing is cached here, so each call reaches the module.
    return providesTimeProvider(module);
  }

  public static SKUtilsModule_ProvidesTimeProviderFactory create(SKUtilsModule module) {
    return new SKUtilsModule_ProvidesTimeProviderFactory(module);
  }

  public static TimeProvider providesTimeProvider(SKUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimeProvider());
  }
}
