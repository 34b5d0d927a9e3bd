/*
 * Supplies a Router to the dependency graph by delegating to
 * ScreenKitDynamicProviderModule.providesRouter.
 */
package com.news.screens.di.app;

import com.news.screens.ui.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesRouterFactory implements Factory<Router> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesRouterFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return providesRouter(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesRouterFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesRouterFactory(module);
  }

  /**
   * Called by get() and by direct callers. A null Router from the module is stopped here with a
   * NullPointerException instead of being returned.
   */
  public static Router providesRouter(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRouter());
  }
}
