/*
 * Builds a DiskCache for a Dagger graph from a base directory File and the SKAppConfig, both
 * fetched from providers on each get() and passed to
 * ScreenKitDynamicProviderDefaultsModule.provideDiskCache. Nothing is cached, so every get()
 * returns whatever the module method gives for the values the providers hand back at that moment.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.persistence.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory
    implements Factory<DiskCache> {
  private final Provider<File> baseDirProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory(
      Provider<File> baseDirProvider, Provider<SKAppConfig> appConfigProvider) {
    this.baseDirProvider = baseDirProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory create(
      Provider<File> baseDirProvider, Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory(
        baseDirProvider, appConfigProvider);
  }

  public static DiskCache provideDiskCache(File baseDir, SKAppConfig appConfig) {
    // A null DiskCache from the module fails here with a NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideDiskCache(baseDir, appConfig));
  }

  @Override
  public DiskCache get() {
    return provideDiskCache(baseDirProvider.get(), appConfigProvider.get());
  }
}
