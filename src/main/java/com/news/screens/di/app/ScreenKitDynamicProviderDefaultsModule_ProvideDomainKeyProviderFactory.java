/*
 * Supplies DomainKeyProvider values by calling
 * ScreenKitDynamicProviderDefaultsModule.provideDomainKeyProvider, which needs no inputs; create()
 * returns one shared factory, and each get() calls the module method again.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.domain.DomainKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory
    implements Factory<DomainKeyProvider> {
  @Override
  public DomainKeyProvider get() {
    return provideDomainKeyProvider();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainKeyProvider provideDomainKeyProvider() {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // DomainKeyProvider.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideDomainKeyProvider());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory();
  }
}
