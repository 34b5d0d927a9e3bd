/*
 * Supplies a StorageProvider built from a DiskCache, a TimeProvider and a DomainKeyProvider. get
 * resolves the three providers in that order and hands them to the static provideStorageProvider.
 * That method calls ScreenKitDynamicProviderDefaultsModule.provideStorageProvider and throws a
 * NullPointerException if it returns null. Nothing is cached here, so each get call repeats the
 * whole chain.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.util.time.TimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory implements Factory<StorageProvider> {
  private final Provider<DiskCache> diskCacheProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DomainKeyProvider> domainKeyProviderProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory(Provider<DiskCache> diskCacheProvider, Provider<TimeProvider> timeProviderProvider, Provider<DomainKeyProvider> domainKeyProviderProvider) {
    this.diskCacheProvider = diskCacheProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.domainKeyProviderProvider = domainKeyProviderProvider;
  }

  @Override
  public StorageProvider get() {
    // The argument order must match the parameters of provideStorageProvider; the three types
    // differ, so a mismatch would not compile.
    return provideStorageProvider(diskCacheProvider.get(), timeProviderProvider.get(), domainKeyProviderProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory create(Provider<DiskCache> diskCacheProvider, Provider<TimeProvider> timeProviderProvider, Provider<DomainKeyProvider> domainKeyProviderProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory(diskCacheProvider, timeProviderProvider, domainKeyProviderProvider);
  }

  /**
   * Can be called directly with ready dependencies, bypassing the providers while keeping the same
   * null check.
   */
  public static StorageProvider provideStorageProvider(DiskCache diskCache, TimeProvider timeProvider, DomainKeyProvider domainKeyProvider) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideStorageProvider(diskCache, timeProvider, domainKeyProvider));
  }
}
