/*
 * Supplies the RequestParamsBuilder binding. Each get() takes an SKAppConfig and a ConfigProvider
 * from their providers and lets ApplicationModule.providesRequestParamsBuilder build the result.
 * It takes the same two inputs as the MERequestParamsBuilderImpl factory, but goes through a
 * separate module method and declares the broader RequestParamsBuilder type.
 */
package com.news.metroreel.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.util.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRequestParamsBuilderFactory implements Factory<RequestParamsBuilder> {
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public ApplicationModule_ProvidesRequestParamsBuilderFactory(Provider<SKAppConfig> appConfigProvider, Provider<ConfigProvider> configProviderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public RequestParamsBuilder get() {
    // No instance is held between calls; any reuse would have to come from outside this class.
    return providesRequestParamsBuilder(appConfigProvider.get(), configProviderProvider.get());
  }

  public static ApplicationModule_ProvidesRequestParamsBuilderFactory create(Provider<SKAppConfig> appConfigProvider, Provider<ConfigProvider> configProviderProvider) {
    return new ApplicationModule_ProvidesRequestParamsBuilderFactory(appConfigProvider, configProviderProvider);
  }

  public static RequestParamsBuilder providesRequestParamsBuilder(SKAppConfig appConfig, ConfigProvider configProvider) {
    // checkNotNullFromProvides turns a null result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesRequestParamsBuilder(appConfig, configProvider));
  }
}
