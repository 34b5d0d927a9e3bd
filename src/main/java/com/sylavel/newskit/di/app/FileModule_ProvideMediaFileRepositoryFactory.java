/*
 * Builds the FileRepository for saved media files from seven dependencies. The constructor and
 * create() only store one provider per dependency, and nothing is resolved until get() is called.
 * Each get() resolves every provider again and forwards the values, in the module method's
 * parameter order, to provideMediaFileRepository.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.repositories.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvideMediaFileRepositoryFactory implements Factory<FileRepository> {
  private final FileModule module;
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<MemoryCache> memoryCacheProvider;
  private final Provider<Network> networkProvider;
  private final Provider<SavedFileParser> parserProvider;
  private final Provider<PersistenceManager> persistenceManagerProvider;
  private final Provider<TimeProvider> timeProviderProvider;
  private final Provider<ConfigProvider> configProviderProvider;

  public FileModule_ProvideMediaFileRepositoryFactory(FileModule module, Provider<NKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<SavedFileParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public FileRepository get() {
    // Java evaluates these arguments left to right, so the providers are called in field order; if
    // one throws, the later providers are not called and no repository is built.
    return provideMediaFileRepository(module, appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProviderProvider.get(), configProviderProvider.get());
  }

  /**
   * Does the same as the constructor and resolves nothing, so making the factory cannot fail on a
   * missing dependency value; failures surface only at get().
   */
  public static FileModule_ProvideMediaFileRepositoryFactory create(FileModule module, Provider<NKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider, Provider<Network> networkProvider, Provider<SavedFileParser> parserProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    return new FileModule_ProvideMediaFileRepositoryFactory(module, appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProviderProvider, configProviderProvider);
  }

  /**
   * Static path for callers that already hold resolved values: it skips the providers and forwards
   * its arguments unchanged to instance.provideMediaFileRepository.
   */
  public static FileRepository provideMediaFileRepository(FileModule instance, NKAppConfig appConfig, MemoryCache memoryCache, Network network, SavedFileParser parser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing back a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaFileRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
