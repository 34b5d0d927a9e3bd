/*
 * Dagger factory with no dependencies of its own, which only asks DataModule for a StatFsProvider.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.StatFsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideStatFsProviderFactory implements Factory<StatFsProvider> {
  private final DataModule module;

  public DataModule_ProvideStatFsProviderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public StatFsProvider get() {
    return provideStatFsProvider(module);
  }

  /**
   * create needs only the module instance, because the module method takes no arguments.
   */
  public static DataModule_ProvideStatFsProviderFactory create(DataModule module) {
    return new DataModule_ProvideStatFsProviderFactory(module);
  }

  public static StatFsProvider provideStatFsProvider(DataModule instance) {
    // The module's result is checked, and null raises a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStatFsProvider());
  }
}
