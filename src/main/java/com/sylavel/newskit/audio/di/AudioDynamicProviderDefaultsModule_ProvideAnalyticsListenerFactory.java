/*
 * Supplies an ExoPlayer AnalyticsListener to Dagger from the defaults module, which builds it from
 * an EventBus. get() resolves the EventBus from its provider and passes it to the static
 * provideAnalyticsListener, which calls the module and checks the result.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.news.screens.events.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory implements Factory<AnalyticsListener> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<EventBus> eventBusProvider;

  public AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory(AudioDynamicProviderDefaultsModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnalyticsListener get() {
    // The EventBus is looked up again on every call, and nothing here caches the listener that
    // comes back.
    return provideAnalyticsListener(module, eventBusProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory create(AudioDynamicProviderDefaultsModule module, Provider<EventBus> eventBusProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory(module, eventBusProvider);
  }

  public static AnalyticsListener provideAnalyticsListener(AudioDynamicProviderDefaultsModule instance, EventBus eventBus) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null listener is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsListener(eventBus));
  }
}
