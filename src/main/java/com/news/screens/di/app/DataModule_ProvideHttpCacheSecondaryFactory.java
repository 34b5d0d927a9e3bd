/*
 * Dagger factory for a second OkHttp Cache, which DataModule.provideHttpCacheSecondary builds from
 * the Application rather than from an injected directory.
 */
package com.news.screens.di.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideHttpCacheSecondaryFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideHttpCacheSecondaryFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    // Each get() calls the module again, so any reuse of the Cache has to come from the module
    // itself or from whatever wraps this factory.
    return provideHttpCacheSecondary(module, appProvider.get());
  }

  public static DataModule_ProvideHttpCacheSecondaryFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideHttpCacheSecondaryFactory(module, appProvider);
  }

  public static Cache provideHttpCacheSecondary(DataModule instance, Application app) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCacheSecondary(app));
  }
}
