/*
 * Builds the PersistenceManager for media files. get() resolves a StorageProvider, a
 * cache-directory File, a StatFsProvider and a DomainKeyProvider, then forwards them in that order
 * to the module's provideMediaPersistenceManager. The File and DomainKeyProvider are the same
 * types that the media StorageProvider factory takes, so both objects are built from the same
 * kinds of input.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StatFsProvider;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvideMediaPersistenceManagerFactory implements Factory<PersistenceManager> {
  private final FileModule module;
  private final Provider<StorageProvider> storageProviderProvider;
  private final Provider<File> fileCacheDirectoryProvider;
  private final Provider<StatFsProvider> statFsProviderProvider;
  private final Provider<DomainKeyProvider> domainKeyProviderProvider;

  public FileModule_ProvideMediaPersistenceManagerFactory(FileModule module, Provider<StorageProvider> storageProviderProvider, Provider<File> fileCacheDirectoryProvider, Provider<StatFsProvider> statFsProviderProvider, Provider<DomainKeyProvider> domainKeyProviderProvider) {
    this.module = module;
    this.storageProviderProvider = storageProviderProvider;
    this.fileCacheDirectoryProvider = fileCacheDirectoryProvider;
    this.statFsProviderProvider = statFsProviderProvider;
    this.domainKeyProviderProvider = domainKeyProviderProvider;
  }

  @Override
  public PersistenceManager get() {
    // Argument order matches the module method's parameter order, and the providers are called
    // left to right; a throwing provider stops the later ones from being resolved.
    return provideMediaPersistenceManager(module, storageProviderProvider.get(), fileCacheDirectoryProvider.get(), statFsProviderProvider.get(), domainKeyProviderProvider.get());
  }

  public static FileModule_ProvideMediaPersistenceManagerFactory create(FileModule module, Provider<StorageProvider> storageProviderProvider, Provider<File> fileCacheDirectoryProvider, Provider<StatFsProvider> statFsProviderProvider, Provider<DomainKeyProvider> domainKeyProviderProvider) {
    return new FileModule_ProvideMediaPersistenceManagerFactory(module, storageProviderProvider, fileCacheDirectoryProvider, statFsProviderProvider, domainKeyProviderProvider);
  }

  public static PersistenceManager provideMediaPersistenceManager(FileModule instance, StorageProvider storageProvider, File fileCacheDirectory, StatFsProvider statFsProvider, DomainKeyProvider domainKeyProvider) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPersistenceManager(storageProvider, fileCacheDirectory, statFsProvider, domainKeyProvider));
  }
}
