/*
 * Supplies OkHttp's CertificatePinner to the dependency graph by delegating to
 * ScreenKitDynamicProviderModule. create is the usual way to build this factory around a module.
 */
package com.news.screens.di.app;

import okhttp3.CertificatePinner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return providesCertificatePinner(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesCertificatePinnerFactory(module);
  }

  /**
   * Static, so a caller holding only the module can get the pinner without a factory instance. A
   * null from providesCertificatePinner raises NullPointerException here rather than reaching the
   * consumer.
   */
  public static CertificatePinner providesCertificatePinner(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCertificatePinner());
  }
}
