/*
 * Dagger factory that turns a cache directory from its File provider into an OkHttp Cache through
 * DataModule.provideHttpCache.
 */
package com.news.screens.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<File> cacheDirProvider;

  public DataModule_ProvideHttpCacheFactory(DataModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    // The directory is resolved on each call, so whichever binding supplies the File decides which
    // folder backs the cache.
    return provideHttpCache(module, cacheDirProvider.get());
  }

  public static DataModule_ProvideHttpCacheFactory create(DataModule module,
      Provider<File> cacheDirProvider) {
    return new DataModule_ProvideHttpCacheFactory(module, cacheDirProvider);
  }

  public static Cache provideHttpCache(DataModule instance, File cacheDir) {
    // A null Cache from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(cacheDir));
  }
}
