/*
 * Builds the OfflineManager declared in NewsKitModule from fifteen injected providers. The
 * constructor and create() only store the providers; get() resolves all fifteen and hands them to
 * the static provideNkOfflineManager, which calls NewsKitModule.provideNkOfflineManager and
 * null-checks the result. Since nothing is kept here, each get() produces a new OfflineManagerImpl
 * with a new SyncPreferencesImpl inside it.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import android.content.SharedPreferences;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this can be passed wherever a Provider<OfflineManager> is
 * expected, such as injectNkOfflineManagerProvider in NewsKitDynamicProvider_MembersInjector.
 */
public final class NewsKitModule_ProvideNkOfflineManagerFactory implements Factory<OfflineManager> {
  /**
   * Each field holds a provider, not a value, so constructing this factory resolves nothing.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<NetworkReceiver> networkReceiverProvider;
  private final Provider<PersistenceManager> persistenceManagerProvider;
  /**
   * SharedPreferences and the TimeProvider after it never reach OfflineManagerImpl directly,
   * because the module wraps both in a SyncPreferencesImpl.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<TimeProvider> timeProviderProvider;
  /**
   * AppRepository and TheaterRepository come from the com.news.screens packages, while the four
   * repositories after them come from com.sylavel.newskit.data.repository.repositories.
   */
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<TheaterRepository> theaterRepositoryProvider;
  private final Provider<ArticleRepository> articleRepositoryProvider;
  private final Provider<EditionRepository> editionRepositoryProvider;
  private final Provider<ManifestRepository> manifestRepositoryProvider;
  private final Provider<CollectionRepository> collectionRepositoryProvider;
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  /**
   * okhttp3 Cache, passed through unchanged as the last constructor argument.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Only assigns. All fifteen parameter types are distinct, so putting arguments in the wrong
   * order at a call site fails to compile instead of wiring the wrong dependency.
   */
  public NewsKitModule_ProvideNkOfflineManagerFactory(Provider<Application> applicationProvider, Provider<NKAppConfig> appConfigProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<TimeProvider> timeProviderProvider, Provider<AppRepository> appRepositoryProvider, Provider<TheaterRepository> theaterRepositoryProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<ManifestRepository> manifestRepositoryProvider, Provider<CollectionRepository> collectionRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Cache> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.manifestRepositoryProvider = manifestRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OfflineManager get() {
    // Java evaluates arguments left to right, so the providers are called in field order from
    // application to cache. If one throws, the later ones are not called and no OfflineManager is
    // built.
    return provideNkOfflineManager(applicationProvider.get(), appConfigProvider.get(), networkReceiverProvider.get(), persistenceManagerProvider.get(), sharedPreferencesProvider.get(), timeProviderProvider.get(), appRepositoryProvider.get(), theaterRepositoryProvider.get(), articleRepositoryProvider.get(), editionRepositoryProvider.get(), manifestRepositoryProvider.get(), collectionRepositoryProvider.get(), requestParamsBuilderProvider.get(), imageLoaderProvider.get(), cacheProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the providers in the same order.
   */
  public static NewsKitModule_ProvideNkOfflineManagerFactory create(Provider<Application> applicationProvider, Provider<NKAppConfig> appConfigProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<TimeProvider> timeProviderProvider, Provider<AppRepository> appRepositoryProvider, Provider<TheaterRepository> theaterRepositoryProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<ManifestRepository> manifestRepositoryProvider, Provider<CollectionRepository> collectionRepositoryProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Cache> cacheProvider) {
    return new NewsKitModule_ProvideNkOfflineManagerFactory(applicationProvider, appConfigProvider, networkReceiverProvider, persistenceManagerProvider, sharedPreferencesProvider, timeProviderProvider, appRepositoryProvider, theaterRepositoryProvider, articleRepositoryProvider, editionRepositoryProvider, manifestRepositoryProvider, collectionRepositoryProvider, requestParamsBuilderProvider, imageLoaderProvider, cacheProvider);
  }

  /**
   * Usable without a factory when all fifteen values are already resolved, and it caches nothing
   * either.
   */
  public static OfflineManager provideNkOfflineManager(Application application, NKAppConfig appConfig, NetworkReceiver networkReceiver, PersistenceManager persistenceManager, SharedPreferences sharedPreferences, TimeProvider timeProvider, AppRepository appRepository, TheaterRepository theaterRepository, ArticleRepository articleRepository, EditionRepository editionRepository, ManifestRepository manifestRepository, CollectionRepository collectionRepository, RequestParamsBuilder requestParamsBuilder, ImageLoader imageLoader, Cache cache) {
    // A null result would raise NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(NewsKitModule.provideNkOfflineManager(application, appConfig, networkReceiver, persistenceManager, sharedPreferences, timeProvider, appRepository, theaterRepository, articleRepository, editionRepository, manifestRepository, collectionRepository, requestParamsBuilder, imageLoader, cache));
  }
}
