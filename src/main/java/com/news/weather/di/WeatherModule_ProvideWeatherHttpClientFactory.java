/*
 * Builds the OkHttpClient for weather requests. Each get() pulls an SKAppConfig and a
 * WeatherAuthInterceptor from their providers and passes both to
 * WeatherModule.provideWeatherHttpClient. Because the interceptor also comes from a provider, the
 * WeatherAuthInterceptor binding held by the graph is the one the module receives.
 */
package com.news.weather.di;

import com.news.screens.SKAppConfig;
import com.news.weather.WeatherAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WeatherModule_ProvideWeatherHttpClientFactory implements Factory<OkHttpClient> {
  private final WeatherModule module;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<WeatherAuthInterceptor> weatherAuthInterceptorProvider;

  public WeatherModule_ProvideWeatherHttpClientFactory(
      WeatherModule module,
      Provider<SKAppConfig> appConfigProvider,
      Provider<WeatherAuthInterceptor> weatherAuthInterceptorProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.weatherAuthInterceptorProvider = weatherAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, and the argument order matches the module method's
    // (appConfig, authInterceptor) signature.
    return provideWeatherHttpClient(
        module, appConfigProvider.get(), weatherAuthInterceptorProvider.get());
  }

  public static WeatherModule_ProvideWeatherHttpClientFactory create(
      WeatherModule module,
      Provider<SKAppConfig> appConfigProvider,
      Provider<WeatherAuthInterceptor> weatherAuthInterceptorProvider) {
    return new WeatherModule_ProvideWeatherHttpClientFactory(
        module, appConfigProvider, weatherAuthInterceptorProvider);
  }

  public static OkHttpClient provideWeatherHttpClient(
      WeatherModule instance, SKAppConfig appConfig, WeatherAuthInterceptor authInterceptor) {
    // A null client from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWeatherHttpClient(appConfig, authInterceptor));
  }
}
