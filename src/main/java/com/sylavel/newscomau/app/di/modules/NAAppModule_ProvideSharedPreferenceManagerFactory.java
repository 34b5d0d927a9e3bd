/*
 * Dagger factory for SharedPreferencesManager that resolves the Application from its provider and
 * passes it to NAAppModule.provideSharedPreferenceManager. Since that module method calls new on
 * each use, each get() returns a fresh manager. The static method is the shared path for factory
 * and direct callers, and it refuses a null return.
 */
package com.sylavel.newscomau.app.di.modules;

import android.app.Application;

import com.sylavel.newscomau.app.utils.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NAAppModule_ProvideSharedPreferenceManagerFactory implements Factory<SharedPreferencesManager> {
  private final NAAppModule module;

  private final Provider<Application> appContextProvider;

  public NAAppModule_ProvideSharedPreferenceManagerFactory(NAAppModule module,
                                                                   Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return provideSharedPreferenceManager(module, appContextProvider.get());
  }

  public static NAAppModule_ProvideSharedPreferenceManagerFactory create(NAAppModule module,
                                                                                 Provider<Application> appContextProvider) {
    return new NAAppModule_ProvideSharedPreferenceManagerFactory(module, appContextProvider);
  }

  public static SharedPreferencesManager provideSharedPreferenceManager(NAAppModule instance,
                                                                              Application applicationProvider) {
    // The null check mirrors the @Provides contract: a module returning null here fails with
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceManager(applicationProvider));
  }
}
