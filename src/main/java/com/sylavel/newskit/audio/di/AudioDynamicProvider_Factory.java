/*
 * Builds a fully wired AudioDynamicProvider for Dagger. The eight Providers are held from
 * construction, and each get() call creates a new bare instance through newInstance(). get() then
 * passes every Provider, not a value from it, to the matching static setter on
 * AudioDynamicProvider_MembersInjector. The instance therefore decides when to call get() on each
 * Provider. Nothing is cached here, so two get() calls yield two distinct objects.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Exposes no state beyond the eight Providers, which are final and set once, so one factory can
 * serve any number of get() calls.
 */
public final class AudioDynamicProvider_Factory implements Factory<AudioDynamicProvider> {
  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider;

  private final Provider<AnalyticsListener> analyticsListenerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MediaNotificationHelper> mediaNotificationHelperProvider;

  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  private final Provider<AudioIntentHelper> audioIntentHelperProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is created while the object
   * graph is being built.
   */
  public AudioDynamicProvider_Factory(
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

  @Override
  public AudioDynamicProvider get() {
    // The object is constructed before anything is injected, so AudioDynamicProvider's constructor
    // runs with none of the eight Providers set yet.
    AudioDynamicProvider instance = newInstance();
    // The same eight setters run in the same order as
    // AudioDynamicProvider_MembersInjector.injectMembers, so an instance wired by either path ends
    // up in the same state.
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaModelTransformProvider(instance, mediaModelTransformProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionManagerProvider(instance, mediaSessionManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionConnectorHelperProvider(instance, mediaSessionConnectorHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAnalyticsListenerProvider(instance, analyticsListenerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultPlayerManageProvider(instance, playerManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMedianNotificationHelperProvider(instance, mediaNotificationHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaBrowserHelper(instance, mediaBrowserHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAudioIntentHelperProvider(instance, audioIntentHelperProvider);
    // Every setter has run by this point, so callers never receive a partly wired instance from
    // get().
    return instance;
  }

  /**
   * Static entry point that is equivalent to the constructor, taking the Providers in the same
   * order.
   */
  public static AudioDynamicProvider_Factory create(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    return new AudioDynamicProvider_Factory(mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, playerManagerProvider, mediaNotificationHelperProvider, mediaBrowserHelperProvider, audioIntentHelperProvider);
  }

  /**
   * Returns an instance with none of the eight Providers set; a caller using this directly must
   * inject them, for example through AudioDynamicProvider_MembersInjector.
   */
  public static AudioDynamicProvider newInstance() {
    return new AudioDynamicProvider();
  }
}
