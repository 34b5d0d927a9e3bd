/*
 * Dagger factory that assembles a PersistenceManager from four injected dependencies: a storage
 * provider, a file cache directory, a StatFs provider and a domain key provider. get() resolves
 * each of them in that order and passes them, with the module, to providePersistenceManager. That
 * method forwards them to DataModule and rejects a null result.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StatFsProvider;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DataModule_ProvidePersistenceManagerFactory implements Factory<PersistenceManager> {
  private final DataModule module;

  private final Provider<StorageProvider> storageProvider;

  private final Provider<File> fileCacheDirectoryProvider;

  private final Provider<StatFsProvider> statFsProvider;

  private final Provider<DomainKeyProvider> domainKeyProvider;

  public DataModule_ProvidePersistenceManagerFactory(DataModule module,
      Provider<StorageProvider> storageProvider, Provider<File> fileCacheDirectoryProvider,
      Provider<StatFsProvider> statFsProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.fileCacheDirectoryProvider = fileCacheDirectoryProvider;
    this.statFsProvider = statFsProvider;
    this.domainKeyProvider = domainKeyProvider;
  }

  @Override
  public PersistenceManager get() {
    // The four providers are queried on every call, left to right, and an exception from any of
    // them propagates before the module is reached.
    return providePersistenceManager(module, storageProvider.get(), fileCacheDirectoryProvider.get(), statFsProvider.get(), domainKeyProvider.get());
  }

  public static DataModule_ProvidePersistenceManagerFactory create(DataModule module,
      Provider<StorageProvider> storageProvider, Provider<File> fileCacheDirectoryProvider,
      Provider<StatFsProvider> statFsProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    // create only stores the module and the providers, and nothing is resolved until get() is
    // called.
    return new DataModule_ProvidePersistenceManagerFactory(module, storageProvider, fileCacheDirectoryProvider, statFsProvider, domainKeyProvider);
  }

  public static PersistenceManager providePersistenceManager(DataModule instance,
      StorageProvider storageProvider, File fileCacheDirectory, StatFsProvider statsFsProvider,
      DomainKeyProvider domainKeyProvider) {
    // The parameter named statsFsProvider is the StatFs provider passed in above. A null
    // PersistenceManager from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersistenceManager(storageProvider, fileCacheDirectory, statsFsProvider, domainKeyProvider));
  }
}
