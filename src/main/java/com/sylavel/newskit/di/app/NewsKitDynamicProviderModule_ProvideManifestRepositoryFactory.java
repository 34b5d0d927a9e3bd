/*
 * Exposes the module's provideManifestRepository as a Factory<ManifestRepository>. Each get()
 * calls through to the held module and fails with an exception if the repository returned is null.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.repositories.ManifestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory implements Factory<ManifestRepository> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ManifestRepository get() {
    return provideManifestRepository(module);
  }

  public static NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideManifestRepositoryFactory(module);
  }

  /**
   * Static, so callers holding a module can skip the factory. NullPointerException follows a null
   * ManifestRepository.
   */
  public static ManifestRepository provideManifestRepository(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManifestRepository());
  }
}
