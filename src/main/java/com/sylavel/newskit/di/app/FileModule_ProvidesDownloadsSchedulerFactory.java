/*
 * Builds a DownloadsScheduler from a WorkManager, a WorkConstraintsProvider and a
 * WorkBackOffProvider, which get() resolves and passes to the module's providesDownloadsScheduler.
 * These are the same types that the WorkManager, constraints and back-off factories in this
 * package produce, so building a scheduler pulls on that chain, down to the Application the
 * WorkManager factory needs.
 */
package com.sylavel.newskit.di.app;

import androidx.work.WorkManager;
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvidesDownloadsSchedulerFactory implements Factory<DownloadsScheduler> {
  private final FileModule module;
  private final Provider<WorkManager> workManagerProvider;
  private final Provider<WorkConstraintsProvider> workConstraintsProviderProvider;
  private final Provider<WorkBackOffProvider> workBackOffProviderProvider;

  public FileModule_ProvidesDownloadsSchedulerFactory(FileModule module, Provider<WorkManager> workManagerProvider, Provider<WorkConstraintsProvider> workConstraintsProviderProvider, Provider<WorkBackOffProvider> workBackOffProviderProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
    this.workConstraintsProviderProvider = workConstraintsProviderProvider;
    this.workBackOffProviderProvider = workBackOffProviderProvider;
  }

  @Override
  public DownloadsScheduler get() {
    // Providers are called left to right in module-parameter order: WorkManager, then constraints,
    // then back-off. Each call resolves all three again, since this class caches nothing.
    return providesDownloadsScheduler(module, workManagerProvider.get(), workConstraintsProviderProvider.get(), workBackOffProviderProvider.get());
  }

  public static FileModule_ProvidesDownloadsSchedulerFactory create(FileModule module, Provider<WorkManager> workManagerProvider, Provider<WorkConstraintsProvider> workConstraintsProviderProvider, Provider<WorkBackOffProvider> workBackOffProviderProvider) {
    return new FileModule_ProvidesDownloadsSchedulerFactory(module, workManagerProvider, workConstraintsProviderProvider, workBackOffProviderProvider);
  }

  public static DownloadsScheduler providesDownloadsScheduler(FileModule instance, WorkManager workManager, WorkConstraintsProvider workConstraintsProvider, WorkBackOffProvider workBackOffProvider) {
    // Forwards already-resolved values unchanged; checkNotNullFromProvides turns a null result
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsScheduler(workManager, workConstraintsProvider, workBackOffProvider));
  }
}
