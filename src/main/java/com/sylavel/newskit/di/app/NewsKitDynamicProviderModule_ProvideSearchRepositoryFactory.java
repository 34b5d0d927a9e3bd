/*
 * Adapts NewsKitDynamicProviderModule.provideSearchRepository to a Factory<SearchRepository>. Each
 * get() goes through the stored module and its provider, with a null check on the result.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.repositories.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(module);
  }

  public static NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory(module);
  }

  /**
   * Used by get() and by any caller holding a module. NullPointerException is thrown when the
   * provider supplies no SearchRepository.
   */
  public static SearchRepository provideSearchRepository(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository());
  }
}
