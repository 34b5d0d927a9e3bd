/*
 * Exposes the module's TwitterNetwork through a Dagger Factory, so injection sites obtain it
 * through get() and never touch the module directly.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.twitter.TwitterNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory implements Factory<TwitterNetwork> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public TwitterNetwork get() {
    return providesTwitterNetwork(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesTwitterNetworkFactory(module);
  }

  /**
   * Shared by get() and direct callers. The module is asked on each call, and a null
   * TwitterNetwork ends in NullPointerException through Preconditions.
   */
  public static TwitterNetwork providesTwitterNetwork(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTwitterNetwork());
  }
}
