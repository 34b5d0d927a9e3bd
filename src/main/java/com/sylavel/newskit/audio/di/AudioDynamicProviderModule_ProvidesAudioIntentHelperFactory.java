/*
 * Supplies AudioIntentHelper from the dynamic-provider module with no inputs. get() forwards to
 * the static providesAudioIntentHelper, which throws a NullPointerException if the module returns
 * null.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.AudioIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory implements Factory<AudioIntentHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AudioIntentHelper get() {
    // Whatever the module builds on depends on the module's own state, not on any provider held
    // here; nothing is cached between calls.
    return providesAudioIntentHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory(module);
  }

  public static AudioIntentHelper providesAudioIntentHelper(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAudioIntentHelper());
  }
}
