/*
 * Builds the media StorageProvider from two inputs: get() resolves a cache-directory File and a
 * DomainKeyProvider, then passes them to the module's provideMediaStorageProvider.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvideMediaStorageProviderFactory implements Factory<StorageProvider> {
  private final FileModule module;
  private final Provider<File> fileCacheDirectoryProvider;
  private final Provider<DomainKeyProvider> domainKeyProviderProvider;

  public FileModule_ProvideMediaStorageProviderFactory(FileModule module, Provider<File> fileCacheDirectoryProvider, Provider<DomainKeyProvider> domainKeyProviderProvider) {
    this.module = module;
    this.fileCacheDirectoryProvider = fileCacheDirectoryProvider;
    this.domainKeyProviderProvider = domainKeyProviderProvider;
  }

  @Override
  public StorageProvider get() {
    // Both providers are resolved anew on each call, file directory first. This class stores no
    // result, so repeated calls return whatever the module method builds each time.
    return provideMediaStorageProvider(module, fileCacheDirectoryProvider.get(), domainKeyProviderProvider.get());
  }

  public static FileModule_ProvideMediaStorageProviderFactory create(FileModule module, Provider<File> fileCacheDirectoryProvider, Provider<DomainKeyProvider> domainKeyProviderProvider) {
    return new FileModule_ProvideMediaStorageProviderFactory(module, fileCacheDirectoryProvider, domainKeyProviderProvider);
  }

  public static StorageProvider provideMediaStorageProvider(FileModule instance, File fileCacheDirectory, DomainKeyProvider domainKeyProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaStorageProvider(fileCacheDirectory, domainKeyProvider));
  }
}
