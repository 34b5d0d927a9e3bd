/*
 * Supplies a PersistedScreenPositioner to the dependency graph from the static
 * providesPersistedScreenPositioner of ScreenKitDynamicProviderDefaultsModule, which needs no
 * inputs, so every create() call returns one shared factory object.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory
  implements Factory<PersistedScreenPositioner>
{
  public static ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory create()
  {
    return InstanceHolder.INSTANCE;
  }
  
  public static PersistedScreenPositioner providesPersistedScreenPositioner()
  {
    // Calls the module again on every request with no caching, and throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.providesPersistedScreenPositioner());
  }
  
  public PersistedScreenPositioner get()
  {
    return providesPersistedScreenPositioner();
  }
  
  private static final class InstanceHolder
  {
    /**
     * Built once, when create() first loads this holder class.
     */
    private static final ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory INSTANCE = new ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory();
  }
}
