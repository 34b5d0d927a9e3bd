/*
 * Dagger members injector for BookmarkScreenView that fills fields from three layers in a fixed
 * order. First come the seven base-container fields, then the three fields that
 * CollectionScreenView_MembersInjector's static setters assign, and finally the bookmark manager
 * through this class's own setter. Because those collection setters accept the instance,
 * BookmarkScreenView must be assignable to CollectionScreenView. Two app configs are injected: the
 * SKAppConfig goes to the base layer and the NKAppConfig to the collection layer. Each provider is
 * stored at construction and read only when injectMembers runs.
 */
package com.sylavel.newskit.ui.collection;

import com.news.screens.SKAppConfig;
import com.news.screens.frames.FrameInjector;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.BaseContainerView_MembersInjector;
import com.news.screens.user.UserManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.repositories.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkScreenView_MembersInjector implements MembersInjector<BookmarkScreenView> {

  /**
   * Providers for the base-container layer, passed to BaseContainerView_MembersInjector's setters.
   */
  private final Provider<SKAppConfig> appConfigProvider;
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;
  private final Provider<FrameInjector> frameInjectorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<NetworkReceiver> networkReceiverProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<PaywallManager> paywallManagerProvider;

  /**
   * A separate config type from appConfigProvider. It feeds the collection-level appConfig setter,
   * not the base one.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * Providers for the collection layer, set through CollectionScreenView_MembersInjector so the
   * same field writes serve both screen types.
   */
  private final Provider<TheaterRepository> theaterRepositoryProvider;
  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Provider for the one field this injector assigns itself.
   */
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  /**
   * Parameter order is base, then collection, then bookmark, matching the order injectMembers uses
   * them. Only references are stored, and nothing is resolved here.
   */
  public BookmarkScreenView_MembersInjector(Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BookmarkManager> bookmarkManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.frameInjectorProvider = frameInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.userManagerProvider = userManagerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.nkAppConfigProvider = nkAppConfigProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; it must receive providers in the same order.
   */
  public static MembersInjector<BookmarkScreenView> create(Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BookmarkManager> bookmarkManagerProvider) {
    return new BookmarkScreenView_MembersInjector(appConfigProvider, requestParamsBuilderProvider,
        frameInjectorProvider, schedulersProvider, networkReceiverProvider, userManagerProvider,
        paywallManagerProvider,
        nkAppConfigProvider, theaterRepositoryProvider, searchRepositoryProvider,
        bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkScreenView instance) {
    // Base fields are filled first. A provider that throws here stops injection before any
    // collection or bookmark field is set.
    BaseContainerView_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseContainerView_MembersInjector.injectRequestParamsBuilder(instance,
        requestParamsBuilderProvider.get());
    BaseContainerView_MembersInjector.injectFrameInjector(instance, frameInjectorProvider.get());

    BaseContainerView_MembersInjector.injectSchedulersProvider(instance,
        schedulersProvider.get());
    BaseContainerView_MembersInjector.injectNetworkReceiver(instance,
        networkReceiverProvider.get());
    BaseContainerView_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseContainerView_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());

    // Collection fields come after the base layer, so the NKAppConfig setter runs after the base
    // SKAppConfig setter on the same instance.
    CollectionScreenView_MembersInjector.injectAppConfig(instance, nkAppConfigProvider.get());
    CollectionScreenView_MembersInjector.injectTheaterRepository(instance,
        theaterRepositoryProvider.get());
    CollectionScreenView_MembersInjector.injectSearchRepository(instance,
        searchRepositoryProvider.get());

    // Bookmark manager is assigned last, once every inherited field is set.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  public static void injectBookmarkManager(BookmarkScreenView instance,
      BookmarkManager bookmarkManager) {
    // Direct field write, so a null manager is stored as given.
    instance.bookmarkManager = bookmarkManager;
  }
}
