/*
 * Resolves a media directory File: get() takes the Application from its provider and passes it to
 * the module's provideMediaDir, then returns that method's result.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvideMediaDirFactory implements Factory<File> {
  private final FileModule module;
  private final Provider<Application> applicationProvider;

  public FileModule_ProvideMediaDirFactory(FileModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The Application is fetched again on each call; this class caches neither it nor the File.
    return provideMediaDir(module, applicationProvider.get());
  }

  public static FileModule_ProvideMediaDirFactory create(FileModule module, Provider<Application> applicationProvider) {
    return new FileModule_ProvideMediaDirFactory(module, applicationProvider);
  }

  public static File provideMediaDir(FileModule instance, Application application) {
    // A null result from the module method ends in a NullPointerException here, so callers never
    // receive a null directory.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaDir(application));
  }
}
