/*
 * Fills the dependency fields of an MECollectionView from eleven Dagger providers. create or the
 * constructor stores the providers, and each injectMembers call pulls one value from every
 * provider and hands it to a setter. Base-class fields go first through
 * BaseContainerView_MembersInjector, then CollectionScreenView fields, and last this view's own
 * requestParamsBuilder. Two providers are kept for RequestParamsBuilder and for app config, so
 * each target field gets its own binding.
 */
package com.news.metroreel.ui;

import com.news.metroreel.di.Metros;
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
import com.sylavel.newskit.ui.collection.CollectionScreenView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEBaseCollectionActivity_MECollectionView_MembersInjector implements MembersInjector<MEBaseCollectionActivity.MECollectionView> {
  private final Provider<SKAppConfig> appConfigProvider;

  /**
   * Feeds the BaseContainerView requestParamsBuilder setter, kept apart from
   * metrosRequestParamsBuilderProvider below.
   */
  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<FrameInjector> frameInjectorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  /**
   * Feeds the CollectionScreenView appConfig setter, separate from the SKAppConfig that the
   * base-class setter takes.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RequestParamsBuilder> metrosRequestParamsBuilderProvider;

  public MEBaseCollectionActivity_MECollectionView_MembersInjector(Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider, Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider, Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RequestParamsBuilder> metrosRequestParamsBuilderProvider) {
    // The providers are only stored here; no get() runs until injectMembers.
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
    this.metrosRequestParamsBuilderProvider = metrosRequestParamsBuilderProvider;
  }

  public static MembersInjector<MEBaseCollectionActivity.MECollectionView> create(
      Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider, Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider, Provider<NKAppConfig> nkAppConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RequestParamsBuilder> metrosRequestParamsBuilderProvider) {
    // Passes the arguments through in the same order as the constructor, so two same-typed
    // RequestParamsBuilder providers must not be swapped by callers.
    return new MEBaseCollectionActivity_MECollectionView_MembersInjector(appConfigProvider, requestParamsBuilderProvider, frameInjectorProvider, schedulersProvider , networkReceiverProvider , userManagerProvider , paywallManagerProvider , nkAppConfigProvider , theaterRepositoryProvider , searchRepositoryProvider , metrosRequestParamsBuilderProvider );
  }

  @Override
  public void injectMembers(MEBaseCollectionActivity.MECollectionView instance) {
    // get() is called once per provider per injection, so whether the view shares an instance with
    // other views depends on how each binding is scoped.
    BaseContainerView_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseContainerView_MembersInjector.injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    BaseContainerView_MembersInjector.injectFrameInjector(instance, frameInjectorProvider.get());
    BaseContainerView_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    BaseContainerView_MembersInjector.injectNetworkReceiver(instance, networkReceiverProvider.get());
    BaseContainerView_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseContainerView_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());
    // Superclass setters run before subclass ones, so by this point every BaseContainerView field
    // is already set.
    CollectionScreenView_MembersInjector.injectAppConfig(instance, nkAppConfigProvider.get());
    CollectionScreenView_MembersInjector.injectTheaterRepository(instance, theaterRepositoryProvider.get());
    CollectionScreenView_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    // Runs after the base-class requestParamsBuilder write on the line above, so if both target
    // the same field, this later value is the one that stays.
    injectRequestParamsBuilder(instance, metrosRequestParamsBuilderProvider.get());
  }

  @Metros
  public static void injectRequestParamsBuilder(MEBaseCollectionActivity.MECollectionView instance,
      RequestParamsBuilder requestParamsBuilder) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.requestParamsBuilder = requestParamsBuilder;
  }
}
