/*
 * Supplies a MediaSessionManagerFactory by calling a no-argument method on the held module. There
 * is no other dependency, and any null result is rejected.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaSessionManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaSessionManagerFactoryFactory implements Factory<MediaSessionManagerFactory> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaSessionManagerFactoryFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaSessionManagerFactory get() {
    // Nothing is cached here, so each get reaches the module again.
    return providesMediaSessionManagerFactory(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaSessionManagerFactoryFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaSessionManagerFactoryFactory(module);
  }

  /**
   * Proxies {@link AudioDynamicProviderModule#providesMediaSessionManagerFactory()}.
   */
  public static MediaSessionManagerFactory providesMediaSessionManagerFactory(
      AudioDynamicProviderModule instance) {
    // A null from the module method becomes a NullPointerException from Dagger's Preconditions
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMediaSessionManagerFactory());
  }
}
