/*
 * Supplies a WeatherAuthInterceptor by calling WeatherModule.provideWeatherAuthInterceptor, which
 * takes no dependencies, so the factory holds only the module.
 */
package com.news.weather.di;

import com.news.weather.WeatherAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherModule_ProvideWeatherAuthInterceptorFactory implements Factory<WeatherAuthInterceptor> {
  private final WeatherModule module;

  public WeatherModule_ProvideWeatherAuthInterceptorFactory(WeatherModule module) {
    this.module = module;
  }

  @Override
  public WeatherAuthInterceptor get() {
    return provideWeatherAuthInterceptor(module);
  }

  public static WeatherModule_ProvideWeatherAuthInterceptorFactory create(WeatherModule module) {
    return new WeatherModule_ProvideWeatherAuthInterceptorFactory(module);
  }

  public static WeatherAuthInterceptor provideWeatherAuthInterceptor(WeatherModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherAuthInterceptor());
  }
}
