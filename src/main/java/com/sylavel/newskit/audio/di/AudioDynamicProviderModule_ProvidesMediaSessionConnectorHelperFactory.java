/*
 * Supplies MediaSessionConnectorHelper from the dynamic-provider module. The module method takes
 * no transform, so this factory keeps just the module and forwards get() to the static
 * providesMediaSessionConnectorHelper.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory implements Factory<MediaSessionConnectorHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaSessionConnectorHelper get() {
    // The module's dynamicProvider is set in AudioSubcomponent.Builder.build only after _build
    // returns. A call made before then reaches the module without it.
    return providesMediaSessionConnectorHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory(module);
  }

  public static MediaSessionConnectorHelper providesMediaSessionConnectorHelper(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSessionConnectorHelper());
  }
}
