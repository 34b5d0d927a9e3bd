/*
 * Dagger members injector for CollectionScreenView that assigns fields in two layers.
 * injectMembers resolves each stored Provider with get() and first passes the seven base-container
 * values to BaseContainerView_MembersInjector's setters. It then assigns the NKAppConfig, theater
 * repository and search repository through this class's public static setters.
 * BookmarkScreenView_MembersInjector calls those same setters, so changing one changes how both
 * screens are injected. Nothing is resolved until injectMembers runs.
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

public final class CollectionScreenView_MembersInjector
    implements MembersInjector<CollectionScreenView> {
  /**
   * Providers for the base-container layer. They are read on each injectMembers call, not at
   * construction.
   */
  private final Provider<SKAppConfig> appConfigProvider;
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;
  private final Provider<FrameInjector> frameInjectorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<NetworkReceiver> networkReceiverProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<PaywallManager> paywallManagerProvider;

  /**
   * Config of a different type from appConfigProvider, assigned through this class's own
   * injectAppConfig instead of the base one.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * Providers for the two repository fields this injector assigns directly.
   */
  private final Provider<TheaterRepository> theaterRepositoryProvider;
  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Stores the ten providers in base-then-collection order and calls no get().
   */
  public CollectionScreenView_MembersInjector(Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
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
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<CollectionScreenView> create(
      Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new CollectionScreenView_MembersInjector(appConfigProvider, requestParamsBuilderProvider,
        frameInjectorProvider, schedulersProvider, networkReceiverProvider, userManagerProvider,
        paywallManagerProvider, nkAppConfigProvider, theaterRepositoryProvider,
        searchRepositoryProvider);
  }

  @Override
  public void injectMembers(CollectionScreenView instance) {
    // Base fields go first. A throwing provider stops injection here and leaves the collection
    // fields unset.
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

    // Collection fields are assigned after the base layer, in the order config, theater
    // repository, then search repository.
    injectAppConfig(instance, nkAppConfigProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  /**
   * Shares its name with the base injector's injectAppConfig but takes an NKAppConfig and writes
   * the appConfig field as reached through the CollectionScreenView type. Null is stored as given.
   */
  public static void injectAppConfig(CollectionScreenView instance, NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Also called by BookmarkScreenView_MembersInjector, so the field write must stay valid for
   * subclasses.
   */
  public static void injectSearchRepository(CollectionScreenView instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  /**
   * Direct assignment with no checks. The order of these static setters does not matter;
   * injectMembers fixes the call order.
   */
  public static void injectTheaterRepository(CollectionScreenView instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }
}
