/*
 * Adapts PreferenceModule.provideRxSharedPreferences to Dagger's Factory interface. get() first
 * resolves SharedPreferences from prefsProvider, then passes it to the static method. That method
 * calls the module and throws through checkNotNullFromProvides on a null result.
 */
package com.news.screens.di.app;

import android.content.SharedPreferences;

import com.news.screens.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideRxSharedPreferencesFactory
    implements Factory<RxSharedPreferences> {
  private final PreferenceModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public PreferenceModule_ProvideRxSharedPreferencesFactory(
      PreferenceModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // The SharedPreferences dependency is pulled on every get(), so whether calls share one
    // instance depends on how prefsProvider is scoped, not on this class.
    return provideRxSharedPreferences(module, prefsProvider.get());
  }

  public static PreferenceModule_ProvideRxSharedPreferencesFactory create(
      PreferenceModule module, Provider<SharedPreferences> prefsProvider) {
    return new PreferenceModule_ProvideRxSharedPreferencesFactory(module, prefsProvider);
  }

  public static RxSharedPreferences provideRxSharedPreferences(
      PreferenceModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPreferences(prefs));
  }
}
