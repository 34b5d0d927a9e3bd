package com.sylavel.newskit.audio.frame;

import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;

/**
 * Field setters for AudioFrame.Injected, in the form Dagger generates, called by the components that
 * inject it.
 */
public final class AudioFrame_Injected_MembersInjector {
  private AudioFrame_Injected_MembersInjector() {
  }

  public static void injectMediaBrowserHelper(AudioFrame.Injected instance, MediaBrowserHelper mediaBrowserHelper) {
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }

  public static void injectMediaModelTransform(AudioFrame.Injected instance, MediaModelTransform mediaModelTransform) {
    instance.mediaModelTransform = mediaModelTransform;
  }
}
