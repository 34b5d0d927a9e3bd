/*
 * Supplies a WorkerProvider on demand. get() first pulls a FileRepository from its provider, then
 * passes it to the module's provideDownloadWorkerProvider and returns what that method builds.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.downloads.provider.WorkerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvideDownloadWorkerProviderFactory implements Factory<WorkerProvider> {
  private final FileModule module;
  private final Provider<FileRepository> fileRepositoryProvider;

  public FileModule_ProvideDownloadWorkerProviderFactory(FileModule module, Provider<FileRepository> fileRepositoryProvider) {
    this.module = module;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public WorkerProvider get() {
    // The repository provider is called on every get(); this class keeps no instance, so sharing
    // depends on how the provider passed in is scoped.
    return provideDownloadWorkerProvider(module, fileRepositoryProvider.get());
  }

  public static FileModule_ProvideDownloadWorkerProviderFactory create(FileModule module, Provider<FileRepository> fileRepositoryProvider) {
    return new FileModule_ProvideDownloadWorkerProviderFactory(module, fileRepositoryProvider);
  }

  public static WorkerProvider provideDownloadWorkerProvider(FileModule instance, FileRepository fileRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadWorkerProvider(fileRepository));
  }
}
