/*
 * Exposes the module's StorageProvider to Dagger. The constructor and create capture the module,
 * and get() resolves a StorageProvider through the static method.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.StorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory implements Factory<StorageProvider> {
  /**
   * The factory's only state, assigned once and never checked. A null module fails with
   * NullPointerException at the first get() call.
   */
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public StorageProvider get() {
    return providesStorageProvider(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesStorageProviderFactory(module);
  }

  public static StorageProvider providesStorageProvider(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStorageProvider());
  }
}
