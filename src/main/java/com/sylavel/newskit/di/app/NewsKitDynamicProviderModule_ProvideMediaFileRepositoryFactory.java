/*
 * Adapts NewsKitDynamicProviderModule.provideMediaFileRepository to a Factory<FileRepository>.
 * get() asks the module on every request and null-checks the repository it hands back.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.repositories.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory implements Factory<FileRepository> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public FileRepository get() {
    return provideMediaFileRepository(module);
  }

  public static NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideMediaFileRepositoryFactory(module);
  }

  /**
   * The name comes from the module method and the type returned is FileRepository. A null
   * repository throws NullPointerException.
   */
  public static FileRepository provideMediaFileRepository(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaFileRepository());
  }
}
