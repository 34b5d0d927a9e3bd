/*
 * Provides PaywallManager values from the no-argument
 * ScreenKitDynamicProviderDefaultsModule.providePaywallManager; the factory has no fields, so one
 * instance from create() serves all callers.
 */
package com.news.screens.di.app;

import com.news.screens.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory
    implements Factory<PaywallManager> {
  @Override
  public PaywallManager get() {
    return providePaywallManager();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaywallManager providePaywallManager() {
    // A null PaywallManager from the module becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.providePaywallManager());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory();
  }
}
