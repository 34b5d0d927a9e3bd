/*
 * Injects four dependencies into an MEHomeHeaderView: the weather repository, weather shared
 * preferences, event bus and router. Providers for them are captured by the constructor or create.
 * injectMembers resolves each in turn and passes the value to the matching static setter, which
 * writes the view's field directly. Because the setters are public and static, a single field can
 * also be assigned without building this injector.
 */
package com.news.metroreel.ui.widget;

import com.news.metroreel.MERouter;
import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.screens.events.EventBus;
import com.news.weather.WeatherRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEHomeHeaderView_MembersInjector implements MembersInjector<MEHomeHeaderView> {
  private final Provider<WeatherRepository> weatherRepoProvider;

  private final Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MERouter> routerProvider;

  public MEHomeHeaderView_MembersInjector(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<MERouter> routerProvider) {
    this.weatherRepoProvider = weatherRepoProvider;
    this.meWeatherSharedPreferencesProvider = meWeatherSharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MEHomeHeaderView> create(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<MERouter> routerProvider) {
    return new MEHomeHeaderView_MembersInjector(weatherRepoProvider, meWeatherSharedPreferencesProvider, eventBusProvider, routerProvider);
  }

  /**
   * Setters do no null check, so a null value is stored as given, and a null instance throws
   * NullPointerException.
   */
  public static void injectEventBus(MEHomeHeaderView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMeWeatherSharedPreferences(MEHomeHeaderView instance,
      MEWeatherSharedPreferences meWeatherSharedPreferences) {
    instance.meWeatherSharedPreferences = meWeatherSharedPreferences;
  }

  public static void injectRouter(MEHomeHeaderView instance, MERouter router) {
    instance.router = router;
  }

  public static void injectWeatherRepo(MEHomeHeaderView instance, WeatherRepository weatherRepo) {
    instance.weatherRepo = weatherRepo;
  }

  @Override
  public void injectMembers(MEHomeHeaderView instance) {
    // The order is fixed: repository, preferences, event bus, router. A provider that throws stops
    // the sequence, leaving only the earlier fields assigned.
    injectWeatherRepo(instance, weatherRepoProvider.get());
    injectMeWeatherSharedPreferences(instance, meWeatherSharedPreferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRouter(instance, routerProvider.get());
  }
}
