/*
 * Dagger factory for the ticker DataUpdater. Each get() takes a DataService<TickerInfo> and a
 * SchedulersProvider from their providers and passes them to NewsKitModule.provideTickerUpdater.
 * create() wraps the two providers in a factory. The static provideTickerUpdater lets a component
 * call the module method with values it has already resolved.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.config.SchedulersProvider;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitModule_ProvideTickerUpdaterFactory implements Factory<DataUpdater<TickerInfo>> {
  private final Provider<DataService<TickerInfo>> tickerServiceProvider;
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public NewsKitModule_ProvideTickerUpdaterFactory(Provider<DataService<TickerInfo>> tickerServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    this.tickerServiceProvider = tickerServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public DataUpdater<TickerInfo> get() {
    // Nothing is cached here: each get() calls both providers and the module method again, so any
    // reuse has to come from the component's scoping.
    return provideTickerUpdater(tickerServiceProvider.get(), schedulersProviderProvider.get());
  }

  public static NewsKitModule_ProvideTickerUpdaterFactory create(Provider<DataService<TickerInfo>> tickerServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    return new NewsKitModule_ProvideTickerUpdaterFactory(tickerServiceProvider, schedulersProviderProvider);
  }

  public static DataUpdater<TickerInfo> provideTickerUpdater(DataService<TickerInfo> tickerService, SchedulersProvider schedulersProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null updater never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(NewsKitModule.provideTickerUpdater(tickerService, schedulersProvider));
  }
}
