/*
 * Exposes NewsKitDynamicProviderModule.provideTickerService as a Factory<DataService<TickerInfo>>.
 * Unlike the defaults-module factory of the same type, it needs the module instance, not an
 * Application.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideTickerServiceFactory implements Factory<DataService<TickerInfo>> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideTickerServiceFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DataService<TickerInfo> get() {
    // Calls the module on every request, so the provider behind it decides whether one ticker
    // service is shared.
    return provideTickerService(module);
  }

  public static NewsKitDynamicProviderModule_ProvideTickerServiceFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideTickerServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the provider's ticker service is null.
   */
  public static DataService<TickerInfo> provideTickerService(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTickerService());
  }
}
