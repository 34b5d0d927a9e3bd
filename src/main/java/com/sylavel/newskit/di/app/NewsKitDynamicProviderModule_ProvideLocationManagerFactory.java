/*
 * Adapts the module's provideLocationManager to a Factory<ReelLocationManager>. Every get()
 * delegates to the stored module and null-checks the manager that comes back.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.ReelLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideLocationManagerFactory implements Factory<ReelLocationManager> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideLocationManagerFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ReelLocationManager get() {
    return provideLocationManager(module);
  }

  public static NewsKitDynamicProviderModule_ProvideLocationManagerFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideLocationManagerFactory(module);
  }

  /**
   * Keeps the module method's name, provideLocationManager, while returning ReelLocationManager. A
   * null result throws NullPointerException.
   */
  public static ReelLocationManager provideLocationManager(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager());
  }
}
