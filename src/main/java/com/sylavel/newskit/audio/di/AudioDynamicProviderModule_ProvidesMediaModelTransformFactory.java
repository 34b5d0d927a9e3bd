/*
 * Supplies MediaModelTransform from the dynamic-provider module with no inputs. get() calls the
 * static providesMediaModelTransform, which asks the module and rejects a null result.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaModelTransformFactory implements Factory<MediaModelTransform> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaModelTransformFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaModelTransform get() {
    // Every call reaches the module anew; this factory keeps no transform, so reuse depends on the
    // module or the scope.
    return providesMediaModelTransform(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaModelTransformFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaModelTransformFactory(module);
  }

  public static MediaModelTransform providesMediaModelTransform(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaModelTransform());
  }
}
