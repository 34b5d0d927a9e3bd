/*
 * Hands out a WorkBackOffProvider by calling provideWorkBackOffProviderFactory on the
 * NewsKitDynamicProviderModule stored at construction. The static method lets a caller that
 * already has the module skip building a factory, and get() just forwards to it with the stored
 * module.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory implements Factory<WorkBackOffProvider> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public WorkBackOffProvider get() {
    return provideWorkBackOffProviderFactory(module);
  }

  public static NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory(module);
  }

  public static WorkBackOffProvider provideWorkBackOffProviderFactory(NewsKitDynamicProviderModule instance) {
    // A null from the module becomes a NullPointerException here instead of being passed on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkBackOffProviderFactory());
  }
}
