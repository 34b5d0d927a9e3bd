/*
 * Dagger members injector for MEWeatherFrame.MEWeatherFrameInjection: it keeps one Provider per
 * dependency, and each injectMembers call asks both providers for a value and writes them straight
 * into the instance's fields. The static inject methods do the field writes, so they can also be
 * used without a provider. create is a factory equivalent to calling the constructor.
 */
package com.news.metroreel.frame;

import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.weather.WeatherRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEWeatherFrame_MEWeatherFrameInjection_MembersInjector implements MembersInjector<MEWeatherFrame.MEWeatherFrameInjection> {
  private final Provider<WeatherRepository> weatherRepoProvider;

  private final Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider;

  public MEWeatherFrame_MEWeatherFrameInjection_MembersInjector(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider) {
    this.weatherRepoProvider = weatherRepoProvider;
    this.meWeatherSharedPreferencesProvider = meWeatherSharedPreferencesProvider;
  }

  public static MembersInjector<MEWeatherFrame.MEWeatherFrameInjection> create(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider) {
    return new MEWeatherFrame_MEWeatherFrameInjection_MembersInjector(weatherRepoProvider, meWeatherSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MEWeatherFrame.MEWeatherFrameInjection instance) {
    // get() is called on every injection, so whether instances share one repository depends on how
    // the provider is bound.
    injectWeatherRepo(instance, weatherRepoProvider.get());
    injectMeWeatherSharedPreferences(instance, meWeatherSharedPreferencesProvider.get());
  }

  public static void injectWeatherRepo(MEWeatherFrame.MEWeatherFrameInjection instance,
      WeatherRepository weatherRepo) {
    // Direct field assignment requires the field to be visible from this package.
    instance.weatherRepo = weatherRepo;
  }

  public static void injectMeWeatherSharedPreferences(MEWeatherFrame.MEWeatherFrameInjection instance,
      MEWeatherSharedPreferences meWeatherSharedPreferences) {
    instance.meWeatherSharedPreferences = meWeatherSharedPreferences;
  }
}
