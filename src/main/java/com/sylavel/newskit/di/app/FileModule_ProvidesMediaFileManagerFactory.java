/*
 * Builds a FileManager from a FileRepository, a DownloadsScheduler and a DownloadsHelper, resolved
 * by get() and handed to the module's providesMediaFileManager. All three are types that other
 * factories in this package build, so one get() here can trigger the repository, scheduler and
 * helper construction paths, depending on how those providers are bound.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.file.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvidesMediaFileManagerFactory implements Factory<FileManager> {
  private final FileModule module;
  private final Provider<FileRepository> fileRepositoryProvider;
  private final Provider<DownloadsScheduler> downloadsSchedulerProvider;
  private final Provider<DownloadsHelper> downloadsHelperProvider;

  public FileModule_ProvidesMediaFileManagerFactory(FileModule module, Provider<FileRepository> fileRepositoryProvider, Provider<DownloadsScheduler> downloadsSchedulerProvider, Provider<DownloadsHelper> downloadsHelperProvider) {
    this.module = module;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.downloadsSchedulerProvider = downloadsSchedulerProvider;
    this.downloadsHelperProvider = downloadsHelperProvider;
  }

  @Override
  public FileManager get() {
    // Resolves the repository first, then the scheduler, then the helper; if any provider throws,
    // no FileManager is built and the later providers are not called.
    return providesMediaFileManager(module, fileRepositoryProvider.get(), downloadsSchedulerProvider.get(), downloadsHelperProvider.get());
  }

  public static FileModule_ProvidesMediaFileManagerFactory create(FileModule module, Provider<FileRepository> fileRepositoryProvider, Provider<DownloadsScheduler> downloadsSchedulerProvider, Provider<DownloadsHelper> downloadsHelperProvider) {
    return new FileModule_ProvidesMediaFileManagerFactory(module, fileRepositoryProvider, downloadsSchedulerProvider, downloadsHelperProvider);
  }

  public static FileManager providesMediaFileManager(FileModule instance, FileRepository fileRepository, DownloadsScheduler downloadsScheduler, DownloadsHelper downloadsHelper) {
    // A null from the module method causes a NullPointerException here, so FileManager consumers
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaFileManager(fileRepository, downloadsScheduler, downloadsHelper));
  }
}
