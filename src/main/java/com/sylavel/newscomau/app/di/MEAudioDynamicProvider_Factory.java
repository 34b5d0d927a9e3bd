/*
 * Builds MEAudioDynamicProvider objects for Dagger. get() creates a new instance from two
 * providers through its constructor, then hands eight more providers to it through the static
 * setter helpers of AudioDynamicProvider_MembersInjector. Every get() call yields a fresh object.
 * None of the providers is called here, so the instance receives Provider objects and resolving
 * each dependency is left to it. The static create method only builds the factory, while
 * newInstance builds a bare instance without the setter injections.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MEAudioDynamicProvider_Factory implements Factory<MEAudioDynamicProvider> {
  /**
   * This field and mePlayerManagerProvider are the only two passed to the instance's constructor.
   * The other eight fields go through setters.
   */
  private final Provider<MediaBrowserHelper> meMediaBrowserHelperProvider;

  private final Provider<PlayerManager> mePlayerManagerProvider;

  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider;

  private final Provider<AnalyticsListener> analyticsListenerProvider;

  private final Provider<PlayerManager> defaultPlayerManagerProvider;

  private final Provider<MediaNotificationHelper> mediaNotificationHelperProvider;

  private final Provider<MediaBrowserHelper> defaultMediaBrowserHelperProvider;

  private final Provider<AudioIntentHelper> audioIntentHelperProvider;

  /**
   * Two pairs of parameters share a type: the two MediaBrowserHelper providers and the two
   * PlayerManager providers. The compiler cannot tell either pair apart, so only the argument
   * order here, in create and at the call sites keeps them from being swapped.
   */
  public MEAudioDynamicProvider_Factory(
      Provider<MediaBrowserHelper> meMediaBrowserHelperProvider,
      Provider<PlayerManager> mePlayerManagerProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> defaultPlayerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> defaultMediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    this.meMediaBrowserHelperProvider = meMediaBrowserHelperProvider;
    this.mePlayerManagerProvider = mePlayerManagerProvider;
    this.mediaModelTransformProvider = mediaModelTransformProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.mediaSessionConnectorHelperProvider = mediaSessionConnectorHelperProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.defaultPlayerManagerProvider = defaultPlayerManagerProvider;
    this.mediaNotificationHelperProvider = mediaNotificationHelperProvider;
    this.defaultMediaBrowserHelperProvider = defaultMediaBrowserHelperProvider;
    this.audioIntentHelperProvider = audioIntentHelperProvider;
  }

  @Override
  public MEAudioDynamicProvider get() {
    // Construction comes first because the setter helpers need an existing instance to write into.
    MEAudioDynamicProvider instance = newInstance(meMediaBrowserHelperProvider, mePlayerManagerProvider);
    // These eight calls set the same members, in the same order, as
    // MEAudioDynamicProvider_MembersInjector.injectMembers. A setter added to or removed from one
    // list belongs in the other as well.
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaModelTransformProvider(instance, mediaModelTransformProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionManagerProvider(instance, mediaSessionManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionConnectorHelperProvider(instance, mediaSessionConnectorHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAnalyticsListenerProvider(instance, analyticsListenerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultPlayerManageProvider(instance, defaultPlayerManagerProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMedianNotificationHelperProvider(instance, mediaNotificationHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultMediaBrowserHelper(instance, defaultMediaBrowserHelperProvider);
    AudioDynamicProvider_MembersInjector.injectSetDefaultAudioIntentHelperProvider(instance, audioIntentHelperProvider);
    return instance;
  }

  /**
   * This only stores the ten providers. No MEAudioDynamicProvider is created until get() is
   * called.
   */
  public static MEAudioDynamicProvider_Factory create(
      Provider<MediaBrowserHelper> meMediaBrowserHelperProvider,
      Provider<PlayerManager> mePlayerManagerProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider,
      Provider<AnalyticsListener> analyticsListenerProvider,
      Provider<PlayerManager> defaultPlayerManagerProvider,
      Provider<MediaNotificationHelper> mediaNotificationHelperProvider,
      Provider<MediaBrowserHelper> defaultMediaBrowserHelperProvider,
      Provider<AudioIntentHelper> audioIntentHelperProvider) {
    return new MEAudioDynamicProvider_Factory(meMediaBrowserHelperProvider, mePlayerManagerProvider, mediaModelTransformProvider, mediaSessionManagerProvider, mediaSessionConnectorHelperProvider, analyticsListenerProvider, defaultPlayerManagerProvider, mediaNotificationHelperProvider, defaultMediaBrowserHelperProvider, audioIntentHelperProvider);
  }

  /**
   * The eight setter-injected providers stay unset on the returned instance unless they are
   * injected afterwards, for example through MEAudioDynamicProvider_MembersInjector.
   */
  public static MEAudioDynamicProvider newInstance(
      Provider<MediaBrowserHelper> meMediaBrowserHelperProvider,
      Provider<PlayerManager> mePlayerManager) {
    return new MEAudioDynamicProvider(meMediaBrowserHelperProvider, mePlayerManager);
  }
}
