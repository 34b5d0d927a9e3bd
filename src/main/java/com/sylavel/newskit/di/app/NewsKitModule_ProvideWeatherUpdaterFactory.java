/*
 * Dagger factory for the weather DataUpdater. Each get() takes a DataService<WeatherInfo> and a
 * SchedulersProvider from their providers and hands them to NewsKitModule.provideWeatherUpdater.
 * create() builds the factory from those two providers. The static provideWeatherUpdater serves
 * components that already hold the resolved values.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.config.SchedulersProvider;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitModule_ProvideWeatherUpdaterFactory implements Factory<DataUpdater<WeatherInfo>> {
  private final Provider<DataService<WeatherInfo>> weatherServiceProvider;
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public NewsKitModule_ProvideWeatherUpdaterFactory(Provider<DataService<WeatherInfo>> weatherServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    this.weatherServiceProvider = weatherServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public DataUpdater<WeatherInfo> get() {
    // Every call resolves both dependencies and builds a new updater; this factory keeps no
    // instance of its own.
    return provideWeatherUpdater(weatherServiceProvider.get(), schedulersProviderProvider.get());
  }

  public static NewsKitModule_ProvideWeatherUpdaterFactory create(Provider<DataService<WeatherInfo>> weatherServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    return new NewsKitModule_ProvideWeatherUpdaterFactory(weatherServiceProvider, schedulersProviderProvider);
  }

  public static DataUpdater<WeatherInfo> provideWeatherUpdater(DataService<WeatherInfo> weatherService, SchedulersProvider schedulersProvider) {
    // A null from the module method is rejected here with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(NewsKitModule.provideWeatherUpdater(weatherService, schedulersProvider));
  }
}
