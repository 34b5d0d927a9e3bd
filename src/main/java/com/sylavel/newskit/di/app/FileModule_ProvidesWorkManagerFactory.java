/*
 * Supplies a WorkManager: get() takes the Application from its provider and passes it to the
 * module's providesWorkManager.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final FileModule module;
  private final Provider<Application> applicationProvider;

  public FileModule_ProvidesWorkManagerFactory(FileModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // Asks the module each time it is called; this class holds no WorkManager, so any sharing
    // comes from the module method or the scope around this factory.
    return providesWorkManager(module, applicationProvider.get());
  }

  public static FileModule_ProvidesWorkManagerFactory create(FileModule module, Provider<Application> applicationProvider) {
    return new FileModule_ProvidesWorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager providesWorkManager(FileModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(application));
  }
}
