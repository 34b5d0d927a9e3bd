/*
 * Adapts the module's provideMediaFileRepository to Dagger's Factory interface. The constructor
 * stores seven providers, get pulls one value from each, and it passes them in the same order to
 * the static method. That method calls the module and throws NullPointerException if the module
 * returns null. This class caches nothing itself, so keeping a single repository for the
 * @Singleton scope is not done here.
 */
package com.news.metroreel.di.app;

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

public final class ApplicationModule_ProvideMediaFileRepositoryFactory
    implements Factory<FileRepository> {
  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  private final Provider<SavedFileParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  /**
   * Despite its name, this field holds a Provider<TimeProvider>; calling get on it yields the
   * TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  /**
   * Like timeProvider, this holds a Provider wrapping a ConfigProvider, not the ConfigProvider
   * itself.
   */
  private final Provider<ConfigProvider> configProvider;

  public ApplicationModule_ProvideMediaFileRepositoryFactory(
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<SavedFileParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every provider is asked on each call, so any unscoped dependency is rebuilt each time. The
   * argument order follows the module method's parameter list.
   */
  @Override
  public FileRepository get() {
    return provideMediaFileRepository(
        appConfigProvider.get(),
        memoryCacheProvider.get(),
        networkProvider.get(),
        parserProvider.get(),
        persistenceManagerProvider.get(),
        timeProvider.get(),
        configProvider.get());
  }

  /**
   * Returns a new factory on each call, because each instance is bound to its own seven providers,
   * unlike the stateless factories that reuse one instance.
   */
  public static ApplicationModule_ProvideMediaFileRepositoryFactory create(
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<SavedFileParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new ApplicationModule_ProvideMediaFileRepositoryFactory(
        appConfigProvider,
        memoryCacheProvider,
        networkProvider,
        parserProvider,
        persistenceManagerProvider,
        timeProvider,
        configProvider);
  }

  /**
   * Callers that already hold all seven values can use this without a factory instance; a null
   * result from the module still causes a throw here.
   */
  public static FileRepository provideMediaFileRepository(
      NKAppConfig appConfig,
      MemoryCache memoryCache,
      Network network,
      SavedFileParser savedFileParser,
      PersistenceManager persistenceManager,
      TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(
        ApplicationModule.provideMediaFileRepository(
            appConfig,
            memoryCache,
            network,
            savedFileParser,
            persistenceManager,
            timeProvider,
            configProvider));
  }
}
