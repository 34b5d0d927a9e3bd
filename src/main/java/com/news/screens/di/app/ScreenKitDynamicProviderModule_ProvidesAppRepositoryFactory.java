/*
 * Supplies an AppRepository from a specific ScreenKitDynamicProviderModule instance, calling its
 * providesAppRepository instance method on each get and rejecting a null result.
 */
package com.news.screens.di.app;

import com.news.screens.repository.repositories.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory implements Factory<AppRepository> {
  /**
   * The defaults-module factories call static methods, but this one must keep the module instance
   * because the method it delegates to is not static.
   */
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AppRepository get() {
    return providesAppRepository(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory(module);
  }

  public static AppRepository providesAppRepository(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppRepository());
  }
}
