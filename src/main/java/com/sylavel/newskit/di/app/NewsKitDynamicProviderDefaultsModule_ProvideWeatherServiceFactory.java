/*
 * Supplies a DataService<WeatherInfo> from the static, argument-free provideWeatherService of
 * NewsKitDynamicProviderDefaultsModule, checking the result for null.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory implements Factory<DataService<WeatherInfo>> {

  /**
   * The factory has no fields because the module method needs no dependencies, yet create() still
   * builds a new factory on each call.
   */
  public NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory() {
  }

  @Override
  public DataService<WeatherInfo> get() {
    return provideWeatherService();
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory create() {
    return new NewsKitDynamicProviderDefaultsModule_ProvideWeatherServiceFactory();
  }

  /**
   * A null from the module method raises NullPointerException here.
   */
  public static DataService<WeatherInfo> provideWeatherService() {
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideWeatherService());
  }
}
