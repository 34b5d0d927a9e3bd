/*
 * Fills the five dependency fields of an MESetLocationActivity.MESetLocationInjection object for
 * Dagger. The constructor or create stores one Provider per dependency. injectMembers then asks
 * each provider for a value and hands it to the matching static inject method, which assigns one
 * field directly. Those static setters can also be called on their own to set a single field.
 */
package com.news.metroreel.ui.weather;

import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.screens.events.EventBus;
import com.news.weather.WeatherRepository;
import com.sylavel.newskit.data.NKPermissionsManager;
import com.sylavel.newskit.data.ReelLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESetLocationActivity_MESetLocationInjection_MembersInjector implements MembersInjector<MESetLocationActivity.MESetLocationInjection> {
  /**
   * The five provider fields are final and set once in the constructor. Values are taken from them
   * only when injectMembers runs, not at construction.
   */
  private final Provider<WeatherRepository> weatherRepoProvider;

  private final Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider;

  private final Provider<NKPermissionsManager> permissionManagerProvider;

  private final Provider<ReelLocationManager> locationManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public MESetLocationActivity_MESetLocationInjection_MembersInjector(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider, Provider<NKPermissionsManager> permissionManagerProvider, Provider<ReelLocationManager> locationManagerProvider, Provider<EventBus> eventBusProvider) {
    this.weatherRepoProvider = weatherRepoProvider;
    this.meWeatherSharedPreferencesProvider = meWeatherSharedPreferencesProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MESetLocationActivity.MESetLocationInjection> create(Provider<WeatherRepository> weatherRepoProvider, Provider<MEWeatherSharedPreferences> meWeatherSharedPreferencesProvider, Provider<NKPermissionsManager> permissionManagerProvider, Provider<ReelLocationManager> locationManagerProvider, Provider<EventBus> eventBusProvider) {
    return new MESetLocationActivity_MESetLocationInjection_MembersInjector(weatherRepoProvider, meWeatherSharedPreferencesProvider, permissionManagerProvider, locationManagerProvider, eventBusProvider);
  }

  /**
   * Each static setter writes straight into the target's field, so those fields must be reachable
   * from this package. No null check is done, and a null instance throws NullPointerException.
   */
  public static void injectEventBus(MESetLocationActivity.MESetLocationInjection instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLocationManager(MESetLocationActivity.MESetLocationInjection instance, ReelLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectMeWeatherSharedPreferences(MESetLocationActivity.MESetLocationInjection instance, MEWeatherSharedPreferences meWeatherSharedPreferences) {
    instance.meWeatherSharedPreferences = meWeatherSharedPreferences;
  }

  public static void injectPermissionManager(MESetLocationActivity.MESetLocationInjection instance, NKPermissionsManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectWeatherRepo(MESetLocationActivity.MESetLocationInjection instance, WeatherRepository weatherRepo) {
    instance.weatherRepo = weatherRepo;
  }

  @Override
  public void injectMembers(MESetLocationActivity.MESetLocationInjection instance) {
    // Providers are queried in a fixed order: weather repository, preferences, permission manager,
    // location manager, event bus. Each is queried just before its field is set, so if a get()
    // call throws, earlier fields stay set and later ones are untouched.
    injectWeatherRepo(instance, weatherRepoProvider.get());
    injectMeWeatherSharedPreferences(instance, meWeatherSharedPreferencesProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }
}
