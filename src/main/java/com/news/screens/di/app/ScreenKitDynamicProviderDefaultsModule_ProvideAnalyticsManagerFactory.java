/*
 * Supplies an AnalyticsManager to the dependency graph. It resolves an EventBus from its provider
 * and hands it to ScreenKitDynamicProviderDefaultsModule.provideAnalyticsManager, and a null
 * result is rejected before it reaches the caller.
 */
package com.news.screens.di.app;

import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.events.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<EventBus> eventBusProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The EventBus is resolved again on every call, and the module method runs each time, because
    // this factory caches nothing.
    return provideAnalyticsManager(eventBusProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory create(Provider<EventBus> eventBusProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory(eventBusProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideAnalyticsManager(eventBus));
  }
}
