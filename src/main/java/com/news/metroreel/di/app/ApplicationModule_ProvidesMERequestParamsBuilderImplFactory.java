/*
 * Supplies an MERequestParamsBuilderImpl to the Dagger graph. get() asks the SKAppConfig and
 * ConfigProvider providers for their values, in that order, and passes them to
 * ApplicationModule.providesMERequestParamsBuilderImpl. Nothing is cached here, so every get()
 * makes a new module call.
 */
package com.news.metroreel.di.app;

import com.news.metroreel.util.MERequestParamsBuilderImpl;
import com.news.screens.SKAppConfig;
import com.news.screens.util.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMERequestParamsBuilderImplFactory implements Factory<MERequestParamsBuilderImpl> {
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public ApplicationModule_ProvidesMERequestParamsBuilderImplFactory(Provider<SKAppConfig> appConfigProvider, Provider<ConfigProvider> configProviderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public MERequestParamsBuilderImpl get() {
    // Both providers are resolved at call time, not when the factory is built, so the values used
    // are whatever the providers return at this moment.
    return providesMERequestParamsBuilderImpl(appConfigProvider.get(), configProviderProvider.get());
  }

  public static ApplicationModule_ProvidesMERequestParamsBuilderImplFactory create(Provider<SKAppConfig> appConfigProvider, Provider<ConfigProvider> configProviderProvider) {
    return new ApplicationModule_ProvidesMERequestParamsBuilderImplFactory(appConfigProvider, configProviderProvider);
  }

  public static MERequestParamsBuilderImpl providesMERequestParamsBuilderImpl(SKAppConfig appConfig, ConfigProvider configProvider) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesMERequestParamsBuilderImpl(appConfig, configProvider));
  }
}
