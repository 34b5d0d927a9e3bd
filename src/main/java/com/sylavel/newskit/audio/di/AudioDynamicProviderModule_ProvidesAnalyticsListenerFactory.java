/*
 * Supplies an ExoPlayer AnalyticsListener from the dynamic-provider module. Its method takes no
 * arguments, so get() just forwards the held module to the static providesAnalyticsListener, which
 * null-checks the result.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory implements Factory<AnalyticsListener> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsListener get() {
    // AudioSubcomponent.Builder.build assigns the module's dynamicProvider only after _build
    // returns. A get() made earlier reaches the module before that assignment.
    return providesAnalyticsListener(module);
  }

  public static AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory(module);
  }

  public static AnalyticsListener providesAnalyticsListener(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsListener());
  }
}
