/*
 * Fills the service fields of a BaseContainerView after the view exists, taking one value from
 * each of seven providers. The constructor and create only store the providers. Each injectMembers
 * call asks every provider for a value and passes it to a static setter that writes the matching
 * field directly. The fields must therefore be reachable from this package. Each setter can also
 * be called alone to set one field without touching the others.
 */
package com.news.screens.ui;

import com.news.screens.SKAppConfig;
import com.news.screens.frames.FrameInjector;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.user.UserManager;

import dagger.MembersInjector;

import java.io.Serializable;

import javax.inject.Provider;

/**
 * The type parameter only has to match the view being filled, and no step here depends on it.
 */
public final class BaseContainerView_MembersInjector<T extends Serializable> implements MembersInjector<BaseContainerView<T>> {
  /**
   * The class stores providers rather than values, so each injection asks again, and the
   * provider's own binding decides whether the same object comes back.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<FrameInjector> frameInjectorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  public BaseContainerView_MembersInjector(
      Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.frameInjectorProvider = frameInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.userManagerProvider = userManagerProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface and lets the
   * caller's context infer T.
   */
  public static <T extends Serializable> MembersInjector<BaseContainerView<T>> create(
      Provider<SKAppConfig> appConfigProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<FrameInjector> frameInjectorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    return new BaseContainerView_MembersInjector<T>(appConfigProvider, requestParamsBuilderProvider, frameInjectorProvider, schedulersProvider, networkReceiverProvider, userManagerProvider, paywallManagerProvider);
  }

  /**
   * Fields are set in a fixed order, app config first and paywall manager last. If a provider
   * throws partway through, the fields already written stay set and the later ones are left
   * untouched. With a null instance, the first provider is still called before the assignment
   * fails with a NullPointerException.
   */
  @Override
  public void injectMembers(BaseContainerView<T> instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    injectFrameInjector(instance, frameInjectorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
  }

  /**
   * None of these setters checks for null, so a null argument simply leaves the field null.
   */
  public static <T extends Serializable> void injectAppConfig(BaseContainerView<T> instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static <T extends Serializable> void injectRequestParamsBuilder(BaseContainerView<T> instance, RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  public static <T extends Serializable> void injectFrameInjector(BaseContainerView<T> instance, FrameInjector frameInjector) {
    instance.frameInjector = frameInjector;
  }

  public static <T extends Serializable> void injectSchedulersProvider(BaseContainerView<T> instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static <T extends Serializable> void injectNetworkReceiver(BaseContainerView<T> instance, NetworkReceiver networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }

  public static <T extends Serializable> void injectUserManager(BaseContainerView<T> instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static <T extends Serializable> void injectPaywallManager(BaseContainerView<T> instance, PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }
}
