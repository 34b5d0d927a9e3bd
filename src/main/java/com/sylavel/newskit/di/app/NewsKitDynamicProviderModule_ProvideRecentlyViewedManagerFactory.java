/*
 * Presents the module's provideRecentlyViewedManager as a Factory<RecentlyViewedManager>. get()
 * calls back into the held module on every request and refuses a null manager.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.RecentlyViewedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory implements Factory<RecentlyViewedManager> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public RecentlyViewedManager get() {
    return provideRecentlyViewedManager(module);
  }

  public static NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory(module);
  }

  /**
   * Static, so generated code can call it with a module directly. A null RecentlyViewedManager
   * throws NullPointerException via checkNotNullFromProvides.
   */
  public static RecentlyViewedManager provideRecentlyViewedManager(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyViewedManager());
  }
}
