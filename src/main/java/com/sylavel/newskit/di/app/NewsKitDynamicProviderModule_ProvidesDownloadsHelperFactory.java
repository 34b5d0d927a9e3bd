/*
 * Hands out the DownloadsHelper that NewsKitDynamicProviderModule.providesDownloadsHelper returns.
 * get() forwards the stored module to the static method, which calls the module again on every
 * call and null-checks the result.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory implements Factory<DownloadsHelper> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DownloadsHelper get() {
    return providesDownloadsHelper(module);
  }

  public static NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory(module);
  }

  public static DownloadsHelper providesDownloadsHelper(NewsKitDynamicProviderModule instance) {
    // checkNotNullFromProvides turns a null DownloadsHelper into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsHelper());
  }
}
