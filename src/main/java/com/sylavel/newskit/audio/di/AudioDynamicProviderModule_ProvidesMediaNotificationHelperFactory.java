/*
 * Supplies MediaNotificationHelper from the dynamic-provider module. Unlike the defaults module's
 * method, this one takes no collaborators, so get() only forwards the held module to the static
 * providesMediaNotificationHelper.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory implements Factory<MediaNotificationHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaNotificationHelper get() {
    return providesMediaNotificationHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory(module);
  }

  public static MediaNotificationHelper providesMediaNotificationHelper(AudioDynamicProviderModule instance) {
    // Throws a NullPointerException if the module returns null, so no null helper is bound.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaNotificationHelper());
  }
}
