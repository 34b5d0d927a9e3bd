/*
 * Supplies a TheaterScreensLoadConfig from
 * ScreenKitDynamicProviderDefaultsModule.provideTheaterScreensLoadConfig, which takes no
 * arguments, and checks the result for null.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory implements Factory<TheaterScreensLoadConfig> {
  public ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory() {
  }

  @Override
  public TheaterScreensLoadConfig get() {
    // Each call invokes the module method again, because this factory keeps no copy of the config.
    return provideTheaterScreensLoadConfig();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory();
  }

  public static TheaterScreensLoadConfig provideTheaterScreensLoadConfig() {
    // A null config fails here with a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTheaterScreensLoadConfig());
  }
}
