/*
 * Lets Dagger obtain MEAppConfig: get asks the Application provider for the current Application
 * and forwards it to the module method. The result is returned as it is, with no null check,
 * unlike the other factories here.
 */
package com.news.metroreel.di.app;

import android.app.Application;

import com.news.metroreel.config.MEAppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppConfigFactory implements Factory<MEAppConfig> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideAppConfigFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MEAppConfig get() {
    return provideAppConfig(applicationProvider.get());
  }

  /**
   * Returns a new factory on every call, because each instance is tied to the provider it is
   * given.
   */
  public static ApplicationModule_ProvideAppConfigFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideAppConfigFactory(applicationProvider);
  }

  public static MEAppConfig provideAppConfig(Application application) {
    return ApplicationModule.provideAppConfig(application);
  }
}
