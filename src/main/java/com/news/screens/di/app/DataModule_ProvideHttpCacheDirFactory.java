/*
 * Dagger factory that asks DataModule for the HTTP cache directory, passing the Application taken
 * from its provider.
 */
package com.news.screens.di.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DataModule_ProvideHttpCacheDirFactory implements Factory<File> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideHttpCacheDirFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public File get() {
    // Every get() calls the module again, because nothing is memoised here.
    return provideHttpCacheDir(module, appProvider.get());
  }

  public static DataModule_ProvideHttpCacheDirFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideHttpCacheDirFactory(module, appProvider);
  }

  public static File provideHttpCacheDir(DataModule instance, Application app) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null directory.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCacheDir(app));
  }
}
