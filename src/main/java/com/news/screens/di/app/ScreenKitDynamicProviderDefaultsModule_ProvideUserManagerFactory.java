/*
 * Supplies a UserManager built from the Android Application and a PaywallManager. get resolves
 * both providers, the Application first, and forwards them to the static provideUserManager. That
 * method calls ScreenKitDynamicProviderDefaultsModule.provideUserManager and throws a
 * NullPointerException on a null result.
 */
package com.news.screens.di.app;

import android.app.Application;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.user.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final Provider<Application> applicationProvider;

  /**
   * Resolved only when get runs, so no PaywallManager is requested while this factory is merely
   * held by the graph.
   */
  private final Provider<PaywallManager> paywallManagerProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory(Provider<Application> applicationProvider, Provider<PaywallManager> paywallManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public UserManager get() {
    return provideUserManager(applicationProvider.get(), paywallManagerProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory create(Provider<Application> applicationProvider, Provider<PaywallManager> paywallManagerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory(applicationProvider, paywallManagerProvider);
  }

  /**
   * Static form for callers that already hold both dependencies; it applies the same null check.
   */
  public static UserManager provideUserManager(Application application, PaywallManager paywallManager) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideUserManager(application, paywallManager));
  }
}
