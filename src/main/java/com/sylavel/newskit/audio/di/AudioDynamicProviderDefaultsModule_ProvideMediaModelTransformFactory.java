/*
 * Supplies MediaModelTransform from the defaults module. The module method takes no arguments, so
 * this factory holds only the module, and get() forwards to the static provideMediaModelTransform.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory implements Factory<MediaModelTransform> {
  private final AudioDynamicProviderDefaultsModule module;

  public AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory(AudioDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public MediaModelTransform get() {
    // Each call reaches the module again; reuse of one transform depends on the module or on the
    // component's scoping.
    return provideMediaModelTransform(module);
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory create(AudioDynamicProviderDefaultsModule module) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory(module);
  }

  public static MediaModelTransform provideMediaModelTransform(AudioDynamicProviderDefaultsModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaModelTransform());
  }
}
