/*
 * Builds KillListManager instances for Dagger. The factory holds four Providers. On each get, it
 * resolves all four in constructor order and passes them to newInstance, which calls the
 * KillListManager constructor. create mirrors the constructor of this factory, and newInstance
 * lets a caller that already has the four values build a manager without any Providers.
 */
package com.news.metroreel.ui.savedarticles;

import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KillListManager_Factory implements Factory<KillListManager> {
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the Providers; nothing is resolved until get is called.
   */
  public KillListManager_Factory(Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public KillListManager get() {
    // Every call resolves all four Providers and builds a new KillListManager. This class does no
    // caching, so any sharing must come from scoping around this factory.
    return newInstance(bookmarkManagerProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get(), schedulersProvider.get());
  }

  public static KillListManager_Factory create(
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new KillListManager_Factory(bookmarkManagerProvider, theaterRepositoryProvider, requestParamsBuilderProvider, schedulersProvider);
  }

  /**
   * Argument order must match the KillListManager constructor: bookmark manager, theater
   * repository, request params builder, schedulers.
   */
  public static KillListManager newInstance(BookmarkManager bookmarkManager,
      TheaterRepository theaterRepository, RequestParamsBuilder requestParamsBuilder,
      SchedulersProvider schedulersProvider) {
    return new KillListManager(bookmarkManager, theaterRepository, requestParamsBuilder, schedulersProvider);
  }
}
