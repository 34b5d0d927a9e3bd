/*
 * Supplies MediaSessionConnectorHelper from the defaults module, which builds it around a
 * MediaModelTransform. get() resolves the transform from its provider and passes it to the static
 * provideMediaSessionConnectorHelper. That method calls the module and throws a
 * NullPointerException on a null result.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory implements Factory<MediaSessionConnectorHelper> {
  private final AudioDynamicProviderDefaultsModule module;

  /**
   * Resolved anew on every get(); which transform it yields depends on how the component binds
   * MediaModelTransform.
   */
  private final Provider<MediaModelTransform> transformProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory(AudioDynamicProviderDefaultsModule module, Provider<MediaModelTransform> transformProvider) {
    this.module = module;
    this.transformProvider = transformProvider;
  }

  @Override
  public MediaSessionConnectorHelper get() {
    return provideMediaSessionConnectorHelper(module, transformProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory create(AudioDynamicProviderDefaultsModule module, Provider<MediaModelTransform> transformProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory(module, transformProvider);
  }

  public static MediaSessionConnectorHelper provideMediaSessionConnectorHelper(AudioDynamicProviderDefaultsModule instance, MediaModelTransform transform) {
    // The transform is passed straight through; this factory neither checks it nor keeps it.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionConnectorHelper(transform));
  }
}
