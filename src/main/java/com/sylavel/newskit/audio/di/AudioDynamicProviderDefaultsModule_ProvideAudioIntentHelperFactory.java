/*
 * Supplies AudioIntentHelper to Dagger from the defaults module, which builds it from the
 * Application. get() resolves the Application from its provider and passes it to the static
 * provideAudioIntentHelper. A component can also call that static method directly, without a
 * factory instance.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;
import com.sylavel.newskit.audio.api.AudioIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory implements Factory<AudioIntentHelper> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioIntentHelper get() {
    // Each call asks the provider again and calls the module again, so this factory never reuses
    // an earlier helper.
    return provideAudioIntentHelper(module, applicationProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory create(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory(module, applicationProvider);
  }

  public static AudioIntentHelper provideAudioIntentHelper(AudioDynamicProviderDefaultsModule instance, Application application) {
    // A null from the module ends in a NullPointerException here rather than in a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioIntentHelper(application));
  }
}
