/*
 * Dagger factory that derives one File from another: it resolves a cache directory and lets
 * DataModule.providesFileCacheDir map it to the file cache directory.
 */
package com.news.screens.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DataModule_ProvidesFileCacheDirFactory implements Factory<File> {
  private final DataModule module;

  private final Provider<File> cacheDirProvider;

  public DataModule_ProvidesFileCacheDirFactory(DataModule module,
      Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    // The input directory is resolved on each call before the module derives the result from it.
    return providesFileCacheDir(module, cacheDirProvider.get());
  }

  public static DataModule_ProvidesFileCacheDirFactory create(DataModule module,
      Provider<File> cacheDirProvider) {
    return new DataModule_ProvidesFileCacheDirFactory(module, cacheDirProvider);
  }

  public static File providesFileCacheDir(DataModule instance, File cacheDir) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFileCacheDir(cacheDir));
  }
}
