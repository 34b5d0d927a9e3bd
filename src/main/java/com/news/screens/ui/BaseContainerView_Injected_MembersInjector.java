/*
 * A Dagger MembersInjector for BaseContainerView.Injected. It holds one Provider per dependency.
 * When injectMembers runs, it pulls an instance from each Provider and assigns it to the field of
 * the same name. Each of the eight static inject methods sets one field, so a caller can assign a
 * single dependency without providers. create and the constructor only store providers; no
 * provider is called until injection.
 */
package com.news.screens.ui;

import com.news.screens.SKAppConfig;
import com.news.screens.frames.FrameInjector;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.user.UserManager;
import com.news.screens.util.background.ScreenBackgroundHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseContainerView_Injected_MembersInjector implements MembersInjector<BaseContainerView.Injected> {
  /**
   * Each Provider is asked once per injectMembers call; whether it gives a shared or a fresh
   * instance depends on its binding, not on this class.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ScreenBackgroundHelper> backgroundHelperProvider;

  private final Provider<FrameInjector> frameInjectorProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The providers are kept as given; the parameter order matches create and the field order.
   */
  public BaseContainerView_Injected_MembersInjector(Provider<SKAppConfig> appConfigProvider, Provider<ScreenBackgroundHelper> backgroundHelperProvider, Provider<FrameInjector> frameInjectorProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<PaywallManager> paywallManagerProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<UserManager> userManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.backgroundHelperProvider = backgroundHelperProvider;
    this.frameInjectorProvider = frameInjectorProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * This does the same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<BaseContainerView.Injected> create(Provider<SKAppConfig> appConfigProvider, Provider<ScreenBackgroundHelper> backgroundHelperProvider, Provider<FrameInjector> frameInjectorProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<PaywallManager> paywallManagerProvider, Provider<RequestParamsBuilder> requestParamsBuilderProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<UserManager> userManagerProvider) {
    return new BaseContainerView_Injected_MembersInjector(appConfigProvider, backgroundHelperProvider, frameInjectorProvider, networkReceiverProvider, paywallManagerProvider, requestParamsBuilderProvider, schedulersProviderProvider, userManagerProvider);
  }

  /**
   * Fields are set in alphabetical order, from appConfig to userManager. Each provider is called
   * just before its own field is assigned, so a provider that throws leaves the earlier fields set
   * and the later ones untouched.
   */
  @Override
  public void injectMembers(BaseContainerView.Injected instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectBackgroundHelper(instance, backgroundHelperProvider.get());
    injectFrameInjector(instance, frameInjectorProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * The field is written directly, so on BaseContainerView.Injected it must be visible to this
   * package, not private; the same holds for each inject method below.
   */
  public static void injectAppConfig(BaseContainerView.Injected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectBackgroundHelper(BaseContainerView.Injected instance, ScreenBackgroundHelper backgroundHelper) {
    instance.backgroundHelper = backgroundHelper;
  }

  public static void injectFrameInjector(BaseContainerView.Injected instance, FrameInjector frameInjector) {
    instance.frameInjector = frameInjector;
  }

  public static void injectNetworkReceiver(BaseContainerView.Injected instance, NetworkReceiver networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }

  public static void injectPaywallManager(BaseContainerView.Injected instance, PaywallManager paywallManager) {
    instance.paywallManager = paywallManager;
  }

  public static void injectRequestParamsBuilder(BaseContainerView.Injected instance, RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  public static void injectSchedulersProvider(BaseContainerView.Injected instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserManager(BaseContainerView.Injected instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
