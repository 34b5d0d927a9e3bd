/*
 * Provides a TheaterScreensLoadConfig from ScreenKitDynamicProviderModule as a Dagger Factory.
 * Building the factory only captures the module, and the config is produced when get() is called.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.TheaterScreensLoadConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory implements Factory<TheaterScreensLoadConfig> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public TheaterScreensLoadConfig get() {
    return providesTheaterScreensLoadConfig(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory(module);
  }

  /**
   * The config is returned as the module gives it, with no caching in this class. A null from
   * providesTheaterScreensLoadConfig is turned into a NullPointerException before it can reach
   * screen-loading code.
   */
  public static TheaterScreensLoadConfig providesTheaterScreensLoadConfig(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTheaterScreensLoadConfig());
  }
}
