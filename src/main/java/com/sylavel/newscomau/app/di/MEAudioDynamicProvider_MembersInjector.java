/*
 * Injects the eight setter-supplied providers into an already constructed MEAudioDynamicProvider.
 * create stores the providers in a new injector, and injectMembers forwards each one, unchanged as
 * a Provider, to the matching static setter helper in AudioDynamicProvider_MembersInjector. The
 * two constructor arguments of MEAudioDynamicProvider are not handled here, so the instance must
 * already be built, with those supplied by whatever created it.
 */
package com.sylavel.newscomau.app.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;
import com.sylavel.newskit.audio.di.AudioDynamicProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MEAudioDynamicProvider_MembersInjector implements MembersInjector<MEAudioDynamicProvider> {
  /**
   * The same provider objects are held for the injector's whole life, so every instance it injects
   * receives the same eight providers.
   */
  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider;

  private final Provider<AnalyticsListener> analyticsListenerProvider;

  /**
   * This PlayerManager provider, like the MediaBrowserHelper one below, feeds the setter for the
   * default variant. It is separate from the constructor arguments of MEAudioDynamicProvider.
   */
  private final Provider<PlayerManager> defaultPlayerManagerProvider;

  private final Provider<MediaNotificationHelper> mediaNotificationHelperProvider;

  private final Provider<MediaBrowserHelper> defaultMediaBrowserHelperProvider;

  private final Provider<AudioIntentHelper> audioIntentHelperProvider;

  public MEAudioDynamicProvider_MembersInjector(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> defaultPlayerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> defaultMediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    this.mediaModelTransformProvider = mediaModelTransformProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.mediaSessionConnectorHelperProvider = mediaSessionConnectorHelperProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.defaultPlayerManagerProvider = defaultPlayerManagerProvider;
    this.mediaNotificationHelperProvider = mediaNotificationHelperProvider;
    this.defaultMediaBrowserHelperProvider = defaultMediaBrowserHelperProvider;
    this.audioIntentHelperProvider = audioIntentHelperProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<MEAudioDynamicProvider> create(
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> defaultPlayerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> defaultMediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    return new MEAudioDynamicProvider_MembersInjector(mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, defaultPlayerManagerProvider, mediaNotificationHelperProvider, defaultMediaBrowserHelperProvider, audioIntentHelperProvider);
  }

  /**
   * Each call overwrites whatever these eight setters held on the instance before. The same eight
   * calls in the same order also appear in MEAudioDynamicProvider_Factory.get, so a change to one
   * list belongs in the other.
   */
  @Override
  public void injectMembers(MEAudioDynamicProvider instance) {
    // Providers are passed rather than their values, so no dependency is created during injection
    // itself.
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaModelTransformProvider(instance, mediaModelTransformProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionManagerProvider(instance, mediaSessionManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionConnectorHelperProvider(instance, mediaSessionConnectorHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAnalyticsListenerProvider(instance, analyticsListenerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultPlayerManageProvider(instance, defaultPlayerManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMedianNotificationHelperProvider(instance, mediaNotificationHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaBrowserHelper(instance, defaultMediaBrowserHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAudioIntentHelperProvider(instance, audioIntentHelperProvider);
  }
}
