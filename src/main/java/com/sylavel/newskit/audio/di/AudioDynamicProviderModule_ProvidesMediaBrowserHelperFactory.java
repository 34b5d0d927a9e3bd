/*
 * Supplies MediaBrowserHelper from the dynamic-provider module, whose method takes no arguments.
 * The factory holds only the module, and get() forwards to the static providesMediaBrowserHelper.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaBrowserHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory implements Factory<MediaBrowserHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaBrowserHelper get() {
    return providesMediaBrowserHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory create(AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory(module);
  }

  public static MediaBrowserHelper providesMediaBrowserHelper(AudioDynamicProviderModule instance) {
    // A null from the module becomes a NullPointerException instead of a null helper for the
    // injected frames.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaBrowserHelper());
  }
}
