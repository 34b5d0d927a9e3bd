/*
 * Hands out the weather DataService<WeatherInfo> by calling provideWeatherService on the
 * NewsKitDynamicProviderModule given at construction. get() and the static provideWeatherService
 * follow the same path, and neither keeps the result, so every call asks the module again.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideWeatherServiceFactory implements Factory<DataService<WeatherInfo>> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideWeatherServiceFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DataService<WeatherInfo> get() {
    return provideWeatherService(module);
  }

  public static NewsKitDynamicProviderModule_ProvideWeatherServiceFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideWeatherServiceFactory(module);
  }

  public static DataService<WeatherInfo> provideWeatherService(NewsKitDynamicProviderModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller gets either a service or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherService());
  }
}
