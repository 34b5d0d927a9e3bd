/*
 * Supplies PersistedScreenManager values by delegating to
 * ScreenKitDynamicProviderDefaultsModule.providePersistedScreenManager, which needs no inputs, so
 * the factory keeps no state and is shared through create().
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.fragment.PersistedScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory
    implements Factory<PersistedScreenManager> {
  @Override
  public PersistedScreenManager get() {
    return providePersistedScreenManager();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersistedScreenManager providePersistedScreenManager() {
    // Every get() calls the module afresh; a null return triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.providePersistedScreenManager());
  }

  /**
   * Initialized by the JVM on the first read of INSTANCE, so the shared factory exists only once
   * create() has run.
   */
  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory();
  }
}
