/*
 * Supplies RemoteConfig values from the no-argument
 * ScreenKitDynamicProviderDefaultsModule.provideRemoteConfig, with create() returning a single
 * factory instance held in a lazily initialized nested class.
 */
package com.news.screens.di.app;

import com.news.screens.util.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory
    implements Factory<RemoteConfig> {
  @Override
  public RemoteConfig get() {
    return provideRemoteConfig();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfig provideRemoteConfig() {
    // Each call reaches the module again; a null RemoteConfig throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory();
  }
}
