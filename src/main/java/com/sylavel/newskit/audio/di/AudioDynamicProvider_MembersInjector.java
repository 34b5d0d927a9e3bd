/*
 * Sets eight Provider-typed dependencies on an AudioDynamicProvider that already exists, using its
 * setter methods rather than its constructor. The eight Providers are stored when this injector is
 * created. injectMembers then hands each one to a static helper, and that helper calls the
 * matching setter on the target. AudioDynamicProvider_Factory.get calls the same static helpers
 * right after it constructs an instance, so both ways of wiring an AudioDynamicProvider pass
 * through the same eight setter calls. Only Providers are passed, never resolved values, so
 * creating each dependency is left to the target.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Applies to the whole class and suppresses unchecked-conversion warnings for its generic Provider
 * types.
 */
@SuppressWarnings("unchecked")
public final class AudioDynamicProvider_MembersInjector implements MembersInjector<AudioDynamicProvider> {
  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider;

  private final Provider<AnalyticsListener> analyticsListenerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MediaNotificationHelper> mediaNotificationHelperProvider;

  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  private final Provider<AudioIntentHelper> audioIntentHelperProvider;

  /**
   * Only keeps the Providers, so this injector can be reused to inject into any number of
   * AudioDynamicProvider instances.
   */
  public AudioDynamicProvider_MembersInjector(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    this.mediaModelTransformProvider = mediaModelTransformProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.mediaSessionConnectorHelperProvider = mediaSessionConnectorHelperProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.mediaNotificationHelperProvider = mediaNotificationHelperProvider;
    this.mediaBrowserHelperProvider = mediaBrowserHelperProvider;
    this.audioIntentHelperProvider = audioIntentHelperProvider;
  }

  /**
   * The declared return type is the MembersInjector interface, so callers can only reach
   * injectMembers through it, while the static helpers stay reachable through the class.
   */
  public static MembersInjector<AudioDynamicProvider> create(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    return new AudioDynamicProvider_MembersInjector(mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, playerManagerProvider, mediaNotificationHelperProvider, mediaBrowserHelperProvider, audioIntentHelperProvider);
  }

  /**
   * Calls each of the eight setters once, in a fixed order. Calling it again on the same instance
   * calls every setter again with the same Providers.
   */
  @Override
  public void injectMembers(AudioDynamicProvider instance) {
    injectSetDefaultMediaModelTransformProvider(instance, mediaModelTransformProvider);
    injectSetDefaultMediaSessionManagerProvider(instance, mediaSessionManagerProvider);
    injectSetDefaultMediaSessionConnectorHelperProvider(instance, mediaSessionConnectorHelperProvider);
    injectSetDefaultAnalyticsListenerProvider(instance, analyticsListenerProvider);
    injectSetDefaultPlayerManageProvider(instance, playerManagerProvider);
    injectSetDefaultMedianNotificationHelperProvider(instance, mediaNotificationHelperProvider);
    injectSetDefaultMediaBrowserHelper(instance, mediaBrowserHelperProvider);
    injectSetDefaultAudioIntentHelperProvider(instance, audioIntentHelperProvider);
  }

  /**
   * Static so that AudioDynamicProvider_Factory.get can wire a new instance without creating an
   * injector. Each helper only forwards its Provider to one setter.
   */
  public static void injectSetDefaultMediaModelTransformProvider(
      AudioDynamicProvider instance,
      Provider<MediaModelTransform> mediaModelTransformProvider) {
    instance.setDefaultMediaModelTransformProvider(mediaModelTransformProvider);
  }

  /**
   * Forwards the MediaSessionManager Provider unchanged, leaving the target to call it.
   */
  public static void injectSetDefaultMediaSessionManagerProvider(
      AudioDynamicProvider instance,
      Provider<MediaSessionManager> mediaSessionManagerProvider) {
    instance.setDefaultMediaSessionManagerProvider(mediaSessionManagerProvider);
  }

  /**
   * Forwards the MediaSessionConnectorHelper Provider to its setter.
   */
  public static void injectSetDefaultMediaSessionConnectorHelperProvider(
      AudioDynamicProvider instance,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider) {
    instance.setDefaultMediaSessionConnectorHelperProvider(mediaSessionConnectorHelperProvider);
  }

  /**
   * Forwards the ExoPlayer AnalyticsListener Provider to its setter.
   */
  public static void injectSetDefaultAnalyticsListenerProvider(
      AudioDynamicProvider instance, Provider<AnalyticsListener> analyticsListenerProvider) {
    instance.setDefaultAnalyticsListenerProvider(analyticsListenerProvider);
  }

  /**
   * The helper and setter names are kept exactly as AudioDynamicProvider declares them, because
   * both wiring paths refer to them by these names.
   */
  public static void injectSetDefaultPlayerManageProvider(
      AudioDynamicProvider instance, Provider<PlayerManager> playerManagerProvider) {
    instance.setDefaultPlayerManageProvider(playerManagerProvider);
  }

  /**
   * Forwards the MediaNotificationHelper Provider to the setter named as it stands on
   * AudioDynamicProvider.
   */
  public static void injectSetDefaultMedianNotificationHelperProvider(
      AudioDynamicProvider instance,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider) {
    instance.setDefaultMedianNotificationHelperProvider(mediaNotificationHelperProvider);
  }

  /**
   * This setter takes a Provider like the others, even though its name does not end in Provider.
   */
  public static void injectSetDefaultMediaBrowserHelper(
      AudioDynamicProvider instance, Provider<MediaBrowserHelper> mediaBrowserHelperProvider) {
    instance.setDefaultMediaBrowserHelper(mediaBrowserHelperProvider);
  }

  /**
   * This is the last setter called by both wiring paths.
   */
  public static void injectSetDefaultAudioIntentHelperProvider(
      AudioDynamicProvider instance, Provider<AudioIntentHelper> audioIntentHelperProvider) {
    instance.setDefaultAudioIntentHelperProvider(audioIntentHelperProvider);
  }
}
