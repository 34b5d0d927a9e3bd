/*
 * Supplies the WeatherRepository: get() resolves a WeatherApi from its provider and hands it to
 * WeatherModule.provideWeatherRepository.
 */
package com.news.weather.di;

import com.news.weather.WeatherApi;
import com.news.weather.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final WeatherModule module;

  private final Provider<WeatherApi> weatherApiProvider;

  public WeatherModule_ProvideWeatherRepositoryFactory(
      WeatherModule module, Provider<WeatherApi> weatherApiProvider) {
    this.module = module;
    this.weatherApiProvider = weatherApiProvider;
  }

  @Override
  public WeatherRepository get() {
    // The WeatherApi is fetched from the provider on each call, so any reuse across calls depends
    // on that provider's scoping, not on this factory.
    return provideWeatherRepository(module, weatherApiProvider.get());
  }

  public static WeatherModule_ProvideWeatherRepositoryFactory create(
      WeatherModule module, Provider<WeatherApi> weatherApiProvider) {
    return new WeatherModule_ProvideWeatherRepositoryFactory(module, weatherApiProvider);
  }

  public static WeatherRepository provideWeatherRepository(
      WeatherModule instance, WeatherApi weatherApi) {
    // Rejects a null repository from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWeatherRepository(weatherApi));
  }
}
