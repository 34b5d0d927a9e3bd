/*
 * Hands out ConfigProvider values from
 * ScreenKitDynamicProviderDefaultsModule.provideConfigProvider, which takes no dependencies, so
 * one field-less factory instance serves every caller of create().
 */
package com.news.screens.di.app;

import com.news.screens.util.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory
    implements Factory<ConfigProvider> {
  @Override
  public ConfigProvider get() {
    return provideConfigProvider();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigProvider provideConfigProvider() {
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideConfigProvider());
  }

  /**
   * The JVM initializes this holder on the first access to INSTANCE, so the single factory is
   * built lazily on the first create() call and only once.
   */
  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory();
  }
}
