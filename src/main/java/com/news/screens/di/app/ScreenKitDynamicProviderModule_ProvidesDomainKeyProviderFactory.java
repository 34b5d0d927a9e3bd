/*
 * Exposes the module's DomainKeyProvider as a Dagger Factory. create and the constructor only
 * capture the module; all the work happens when get() is called.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.domain.DomainKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory implements Factory<DomainKeyProvider> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DomainKeyProvider get() {
    return providesDomainKeyProvider(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory(module);
  }

  /**
   * Throws NullPointerException via Preconditions if the module returns null. As a result, a
   * consumer of DomainKeyProvider never receives null along this path.
   */
  public static DomainKeyProvider providesDomainKeyProvider(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDomainKeyProvider());
  }
}
