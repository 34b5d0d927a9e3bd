/*
 * Lets Dagger obtain the AuthAPI. get fetches the Application from the stored provider on each
 * call and forwards it to the module, and the static method throws NullPointerException if the
 * module returns null.
 */
package com.news.metroreel.di.app;

import android.app.Application;

import com.sylavel.api.auth.AuthAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAuthAPIFactory implements Factory<AuthAPI> {
  private final Provider<Application> appContextProvider;

  public ApplicationModule_ProvidesAuthAPIFactory(Provider<Application> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AuthAPI get() {
    return providesAuthAPI(appContextProvider.get());
  }

  public static ApplicationModule_ProvidesAuthAPIFactory create(Provider<Application> appContextProvider) {
    return new ApplicationModule_ProvidesAuthAPIFactory(appContextProvider);
  }

  /** Proxies {@link ApplicationModule#providesAuthAPI(Application)}. */
  public static AuthAPI providesAuthAPI(Application appContext) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesAuthAPI(appContext));
  }
}
