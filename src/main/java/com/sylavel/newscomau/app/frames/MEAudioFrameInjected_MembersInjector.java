/*
 * Fills the three dependency fields of a MEAudioFrameInjected from Dagger providers. The providers
 * are handed in once, through the constructor or through create. Each injectMembers call then asks
 * every provider for a value and writes it straight into the instance through the static inject
 * methods. Those static methods can also be called on their own to set a single field.
 */
package com.sylavel.newscomau.app.frames;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEAudioFrameInjected_MembersInjector
    implements MembersInjector<MEAudioFrameInjected> {
  /**
   * The three providers are fixed at construction; whether get returns a shared object or a fresh
   * one depends on how each provider is bound.
   */
  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  public MEAudioFrameInjected_MembersInjector(
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider) {
    this.mediaBrowserHelperProvider = mediaBrowserHelperProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mediaModelTransformProvider = mediaModelTransformProvider;
  }

  public static MembersInjector<MEAudioFrameInjected> create(
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider) {
    return new MEAudioFrameInjected_MembersInjector(
        mediaBrowserHelperProvider, sharedPreferencesManagerProvider, mediaModelTransformProvider);
  }

  @Override
  public void injectMembers(MEAudioFrameInjected instance) {
    // Fields are set in this order: browser helper, preferences manager, model transform. If a
    // provider's get throws, the fields after it stay as they were.
    injectMediaBrowserHelper(instance, mediaBrowserHelperProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectMediaModelTransform(instance, mediaModelTransformProvider.get());
  }

  public static void injectMediaBrowserHelper(
      MEAudioFrameInjected instance, MediaBrowserHelper mediaBrowserHelper) {
    // Assigns the field directly, so MEAudioFrameInjected must keep this field visible within this
    // package.
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }

  public static void injectSharedPreferencesManager(
      MEAudioFrameInjected instance, PodcastSharePreferenceManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectMediaModelTransform(
      MEAudioFrameInjected instance, MediaModelTransform mediaModelTransform) {
    instance.mediaModelTransform = mediaModelTransform;
  }
}
