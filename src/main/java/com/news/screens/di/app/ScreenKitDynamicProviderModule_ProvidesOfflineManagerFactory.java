/*
 * Provides an OfflineManager to the dependency graph by delegating to
 * ScreenKitDynamicProviderModule. The static create, the constructor and get() cover building and
 * use.
 */
package com.news.screens.di.app;

import com.news.screens.repository.offline.OfflineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory implements Factory<OfflineManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public OfflineManager get() {
    return providesOfflineManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesOfflineManagerFactory(module);
  }

  /**
   * No caching happens in this class, so each call reaches providesOfflineManager. A null return
   * is turned into a NullPointerException by Dagger's Preconditions.
   */
  public static OfflineManager providesOfflineManager(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineManager());
  }
}
