/*
 * Supplies OfflineManager values by calling
 * ScreenKitDynamicProviderDefaultsModule.provideOfflineManager, which takes no dependencies, so
 * create() can return one lazily built shared factory.
 */
package com.news.screens.di.app;

import com.news.screens.repository.offline.OfflineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory
    implements Factory<OfflineManager> {
  @Override
  public OfflineManager get() {
    return provideOfflineManager();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineManager provideOfflineManager() {
    // This factory calls the module on every get() and throws a NullPointerException on a null
    // result.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideOfflineManager());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory();
  }
}
