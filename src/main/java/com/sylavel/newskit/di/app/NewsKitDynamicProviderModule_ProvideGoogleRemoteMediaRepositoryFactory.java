/*
 * Presents the module's provideGoogleRemoteMediaRepository as a
 * Factory<GoogleRemoteMediaRepository>. Each get() calls back into the module, which forwards to
 * its provider, and a null repository is turned into an exception.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaRepositoryFactory implements Factory<GoogleRemoteMediaRepository> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaRepositoryFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public GoogleRemoteMediaRepository get() {
    return provideGoogleRemoteMediaRepository(module);
  }

  public static NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaRepositoryFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaRepositoryFactory(module);
  }

  /**
   * Static entry point taking the module explicitly. checkNotNullFromProvides throws
   * NullPointerException when the repository is null.
   */
  public static GoogleRemoteMediaRepository provideGoogleRemoteMediaRepository(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleRemoteMediaRepository());
  }
}
