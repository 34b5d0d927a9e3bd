/*
 * Dagger factory that supplies the repository cache directory as a File, obtained from
 * DataModule.provideRepositoryCacheDir with the injected Application.
 */
package com.news.screens.di.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DataModule_ProvideRepositoryCacheDirFactory implements Factory<File> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideRepositoryCacheDirFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The Application provider is resolved on each call, and the module is asked again each time.
    return provideRepositoryCacheDir(module, applicationProvider.get());
  }

  public static DataModule_ProvideRepositoryCacheDirFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideRepositoryCacheDirFactory(module, applicationProvider);
  }

  public static File provideRepositoryCacheDir(DataModule instance, Application application) {
    // A null File from the module becomes a NullPointerException here, so injection sites can rely
    // on a non-null directory.
    return Preconditions.checkNotNullFromProvides(instance.provideRepositoryCacheDir(application));
  }
}
