/*
 * Supplies a WeatherApi to the injection graph. Each get() call takes a Retrofit from its provider
 * and passes it to WeatherModule.provideWeatherApi. The static create and provideWeatherApi
 * methods let callers build the factory or run the provision directly. A null result from the
 * module fails with a NullPointerException.
 */
package com.news.weather.di;

import com.news.weather.WeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WeatherModule_ProvideWeatherApiFactory implements Factory<WeatherApi> {
  private final WeatherModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WeatherModule_ProvideWeatherApiFactory(
      WeatherModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherApi get() {
    return provideWeatherApi(module, retrofitProvider.get());
  }

  public static WeatherModule_ProvideWeatherApiFactory create(
      WeatherModule module, Provider<Retrofit> retrofitProvider) {
    return new WeatherModule_ProvideWeatherApiFactory(module, retrofitProvider);
  }

  public static WeatherApi provideWeatherApi(WeatherModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherApi(retrofit));
  }
}
