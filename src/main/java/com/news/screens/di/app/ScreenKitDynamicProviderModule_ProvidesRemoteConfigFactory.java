/*
 * Exposes the module's RemoteConfig as a Dagger Factory, so injection sites can obtain it through
 * get().
 */
package com.news.screens.di.app;

import com.news.screens.util.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfig> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * Forwards straight to the static provider, so both paths share the same null check. A null
   * RemoteConfig ends in NullPointerException.
   */
  @Override
  public RemoteConfig get() {
    return providesRemoteConfig(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory(module);
  }

  public static RemoteConfig providesRemoteConfig(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfig());
  }
}
