/*
 * Supplies a VersionChecker from ScreenKitDynamicProviderModule to Dagger. create wraps a module,
 * and get() resolves the checker on demand.
 */
package com.news.screens.di.app;

import com.news.screens.util.versions.VersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory implements Factory<VersionChecker> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public VersionChecker get() {
    return providesVersionChecker(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory(module);
  }

  /**
   * Nothing is cached here, so each call reaches providesVersionChecker. A null return from the
   * module throws NullPointerException instead of yielding a null checker.
   */
  public static VersionChecker providesVersionChecker(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVersionChecker());
  }
}
