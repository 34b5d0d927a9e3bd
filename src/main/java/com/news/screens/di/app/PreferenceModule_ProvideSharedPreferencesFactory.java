/*
 * Adapts PreferenceModule.provideSharedPreferences to Dagger's Factory interface. get() obtains
 * the Application from appProvider and hands it to the static method, which calls the module and
 * throws through checkNotNullFromProvides if it yields null.
 */
package com.news.screens.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Application> appProvider;

  public PreferenceModule_ProvideSharedPreferencesFactory(
      PreferenceModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each get() asks appProvider again and calls the module again, because this factory caches
    // nothing itself.
    return provideSharedPreferences(module, appProvider.get());
  }

  public static PreferenceModule_ProvideSharedPreferencesFactory create(
      PreferenceModule module, Provider<Application> appProvider) {
    return new PreferenceModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences(
      PreferenceModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app));
  }
}
