/*
 * Adapts NewsKitDynamicProviderModule.provideDownloadsScheduler to a Factory<DownloadsScheduler>.
 * Every get() asks the module again and null-checks what comes back.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory implements Factory<DownloadsScheduler> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DownloadsScheduler get() {
    return provideDownloadsScheduler(module);
  }

  public static NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideDownloadsSchedulerFactory(module);
  }

  public static DownloadsScheduler provideDownloadsScheduler(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadsScheduler());
  }
}
