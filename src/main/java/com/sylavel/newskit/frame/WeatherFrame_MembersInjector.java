/*
 * Fills a WeatherFrame's weather data updater and network helper as a Dagger MembersInjector. The
 * constructor or create() stores one Provider per field. injectMembers() reads each provider at
 * injection time and passes the value to a static method that writes the frame's field directly,
 * so those fields must be visible from this package.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;
import com.sylavel.newskit.util.Network;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherFrame_MembersInjector implements MembersInjector<WeatherFrame> {
  private final Provider<DataUpdater<WeatherInfo>> weatherDataUpdaterProvider;
  private final Provider<Network> networkProvider;

  public WeatherFrame_MembersInjector(Provider<DataUpdater<WeatherInfo>> weatherDataUpdaterProvider, Provider<Network> networkProvider) {
    this.weatherDataUpdaterProvider = weatherDataUpdaterProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<WeatherFrame> create(Provider<DataUpdater<WeatherInfo>> weatherDataUpdaterProvider, Provider<Network> networkProvider) {
    return new WeatherFrame_MembersInjector(weatherDataUpdaterProvider, networkProvider);
  }

  @Override
  public void injectMembers(WeatherFrame instance) {
    // The updater is set before the network helper. If a provider throws, the fields after it are
    // left unset, and the frame later fails when bind reads network.
    injectWeatherDataUpdater(instance, weatherDataUpdaterProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectWeatherDataUpdater(WeatherFrame instance, DataUpdater<WeatherInfo> weatherDataUpdater) {
    instance.weatherDataUpdater = weatherDataUpdater;
  }

  public static void injectNetwork(WeatherFrame instance, Network network) {
    instance.network = network;
  }
}
