/*
 * Lets Dagger populate two fields of MEWeatherActivity.MEWeatherActivityInjection: the weather
 * repository and the weather shared preferences. It holds one Provider for each. injectMembers
 * pulls a value from each provider and passes it to a static setter that assigns the field
 * directly.
 */
package com.news.metroreel.ui.weather;

import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.weather.WeatherRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEWeatherActivity_MEWeatherActivityInjection_MembersInjector implements MembersInjector<MEWeatherActivity.MEWeatherActivityInjection> {
  private final Provider<WeatherRepository> weatherRepoProvider;

  private final Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider;

  public MEWeatherActivity_MEWeatherActivityInjection_MembersInjector(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider) {
    this.weatherRepoProvider = weatherRepoProvider;
    this.meWeatherSharedPreferencesProvider = meWeatherSharedPreferencesProvider;
  }

  /**
   * Builds the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MEWeatherActivity.MEWeatherActivityInjection> create(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider) {
    return new MEWeatherActivity_MEWeatherActivityInjection_MembersInjector(weatherRepoProvider, meWeatherSharedPreferencesProvider);
  }

  public static void injectMeWeatherSharedPreferences(MEWeatherActivity.MEWeatherActivityInjection instance, MEWeatherSharedPreferences meWeatherSharedPreferences) {
    instance.meWeatherSharedPreferences = meWeatherSharedPreferences;
  }

  public static void injectWeatherRepo(MEWeatherActivity.MEWeatherActivityInjection instance, WeatherRepository weatherRepo) {
    instance.weatherRepo = weatherRepo;
  }

  @Override
  public void injectMembers(MEWeatherActivity.MEWeatherActivityInjection instance) {
    // The repository is fetched and set before the preferences, so a failing get() leaves the
    // later field unset. Each call to injectMembers asks both providers again.
    injectWeatherRepo(instance, weatherRepoProvider.get());
    injectMeWeatherSharedPreferences(instance, meWeatherSharedPreferencesProvider.get());
  }
}
