/*
 * Supplies the weather Gson instance by delegating to WeatherModule.provideWeatherGson on every
 * get() call, with no dependencies of its own.
 */
package com.news.weather.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherModule_ProvideWeatherGsonFactory implements Factory<Gson> {
  private final WeatherModule module;

  public WeatherModule_ProvideWeatherGsonFactory(WeatherModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideWeatherGson(module);
  }

  public static WeatherModule_ProvideWeatherGsonFactory create(WeatherModule module) {
    return new WeatherModule_ProvideWeatherGsonFactory(module);
  }

  public static Gson provideWeatherGson(WeatherModule instance) {
    // A null Gson from the module fails here with a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherGson());
  }
}
