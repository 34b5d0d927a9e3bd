/*
 * Supplies an InterstitialTrigger by resolving the Application and NKAppConfig providers and
 * passing them to the module's static provideInterstitialTrigger. The result is null-checked
 * before it is returned.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ui.article.InterstitialTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory implements Factory<InterstitialTrigger> {
  private final Provider<Application> applicationProvider;
  private final Provider<NKAppConfig> appConfigProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory(Provider<Application> applicationProvider, Provider<NKAppConfig> appConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public InterstitialTrigger get() {
    // The application provider is resolved before the app config provider, matching the module
    // method's parameter order.
    return provideInterstitialTrigger(applicationProvider.get(), appConfigProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory create(Provider<Application> applicationProvider, Provider<NKAppConfig> appConfigProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideInterstitialTriggerFactory(applicationProvider, appConfigProvider);
  }

  public static InterstitialTrigger provideInterstitialTrigger(Application application, NKAppConfig appConfig) {
    // Callers with both instances can skip the providers. A null result from the module method
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideInterstitialTrigger(application, appConfig));
  }
}
