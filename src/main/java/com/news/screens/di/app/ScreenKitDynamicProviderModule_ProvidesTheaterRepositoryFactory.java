/*
 * Delivers the TheaterRepository from ScreenKitDynamicProviderModule to the dependency graph. The
 * factory keeps only the module, and each get() goes through the null-checking static method.
 */
package com.news.screens.di.app;

import com.news.screens.repository.repositories.TheaterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory implements Factory<TheaterRepository> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public TheaterRepository get() {
    return providesTheaterRepository(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory(module);
  }

  /**
   * No stored result here, so repeated calls depend on the module for reuse of one repository. A
   * null repository raises NullPointerException from Dagger's Preconditions.
   */
  public static TheaterRepository providesTheaterRepository(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTheaterRepository());
  }
}
