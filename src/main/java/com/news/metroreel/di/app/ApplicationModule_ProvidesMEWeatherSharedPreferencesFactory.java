/*
 * Supplies MEWeatherSharedPreferences to the Dagger graph. On each get(), the Application is taken
 * from its provider and passed to ApplicationModule.providesMEWeatherSharedPreferences; the static
 * method does the same with an Application already in hand.
 */
package com.news.metroreel.di.app;

import android.app.Application;
import com.news.metroreel.pref.MEWeatherSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMEWeatherSharedPreferencesFactory implements Factory<MEWeatherSharedPreferences> {
  private final Provider<Application> appContextProvider;

  public ApplicationModule_ProvidesMEWeatherSharedPreferencesFactory(Provider<Application> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MEWeatherSharedPreferences get() {
    return providesMEWeatherSharedPreferences(appContextProvider.get());
  }

  public static ApplicationModule_ProvidesMEWeatherSharedPreferencesFactory create(Provider<Application> appContextProvider) {
    return new ApplicationModule_ProvidesMEWeatherSharedPreferencesFactory(appContextProvider);
  }

  public static MEWeatherSharedPreferences providesMEWeatherSharedPreferences(Application appContext) {
    // A null from the module method throws NullPointerException here rather than later, at first
    // use of the preferences.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesMEWeatherSharedPreferences(appContext));
  }
}
