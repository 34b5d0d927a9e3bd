/*
 * Supplies an NKPermissionsManager by calling the module's parameterless static
 * providePermissionsManager on each get(), with no providers to resolve, and null-checks the
 * result.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.NKPermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory implements Factory<NKPermissionsManager> {

  public NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory() {
  }

  @Override
  public NKPermissionsManager get() {
    return providePermissionsManager();
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory create() {
    return new NewsKitDynamicProviderDefaultsModule_ProvidePermissionsManagerFactory();
  }

  public static NKPermissionsManager providePermissionsManager() {
    // Throws NullPointerException if providePermissionsManager returns null.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.providePermissionsManager());
  }
}
