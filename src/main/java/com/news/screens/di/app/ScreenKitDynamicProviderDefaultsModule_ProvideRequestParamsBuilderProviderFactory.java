/*
 * Builds a RequestParamsBuilder from the SKAppConfig and a ConfigProvider, each fetched from its
 * provider when get() runs and passed to
 * ScreenKitDynamicProviderDefaultsModule.provideRequestParamsBuilderProvider. Both inputs are
 * resolved again on every get(), so each builder is made from the values the providers return at
 * that moment.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.util.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory
    implements Factory<RequestParamsBuilder> {
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ConfigProvider> configProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory(
      Provider<SKAppConfig> appConfigProvider, Provider<ConfigProvider> configProvider) {
    this.appConfigProvider = appConfigProvider;
    this.configProvider = configProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory create(
      Provider<SKAppConfig> appConfigProvider, Provider<ConfigProvider> configProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory(
        appConfigProvider, configProvider);
  }

  public static RequestParamsBuilder provideRequestParamsBuilderProvider(
      SKAppConfig appConfig, ConfigProvider configProvider) {
    // Only the returned builder is null-checked, throwing a NullPointerException if the module
    // yields null; appConfig and configProvider pass through unchecked.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideRequestParamsBuilderProvider(
            appConfig, configProvider));
  }

  @Override
  public RequestParamsBuilder get() {
    // SKAppConfig is fetched before ConfigProvider, following Java's left-to-right argument
    // evaluation.
    return provideRequestParamsBuilderProvider(appConfigProvider.get(), configProvider.get());
  }
}
