/*
 * Makes the module's UserManager available to the dependency graph as a Factory resolved through
 * get().
 */
package com.news.screens.di.app;

import com.news.screens.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesUserManagerFactory implements Factory<UserManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesUserManagerFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    return providesUserManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesUserManagerFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesUserManagerFactory(module);
  }

  /**
   * Used by get() and direct callers alike. The module is asked on every call, and a null
   * UserManager is stopped here with NullPointerException.
   */
  public static UserManager providesUserManager(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserManager());
  }
}
