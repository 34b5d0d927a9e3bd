/*
 * Supplies the OkHttp CertificatePinner built from the SKAppConfig by resolving the config and
 * passing it to ScreenKitDynamicProviderDefaultsModule.provideCertificatePinner.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import okhttp3.CertificatePinner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final Provider<SKAppConfig> appConfigProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory(Provider<SKAppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CertificatePinner get() {
    // The config is fetched on each call, so the pinner is built from whatever SKAppConfig the
    // provider yields at that moment.
    return provideCertificatePinner(appConfigProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory create(Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory(appConfigProvider);
  }

  public static CertificatePinner provideCertificatePinner(SKAppConfig appConfig) {
    // A null pinner from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideCertificatePinner(appConfig));
  }
}
