/*
 * Supplies PlayerManager from the defaults module, which builds it from the Application, a
 * MediaSessionConnectorHelper and an ExoPlayer AnalyticsListener. The three are held as providers
 * and resolved only when get() runs. get() forwards them to the static providePlayerManager, which
 * calls the module and rejects a null result with a NullPointerException.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory implements Factory<PlayerManager> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MediaSessionConnectorHelper> connectorHelperProvider;

  /**
   * Resolved once per get(), so two PlayerManager requests may receive different listeners if that
   * binding is unscoped.
   */
  private final Provider<AnalyticsListener> analyticsListenerProvider;

  public AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider, Provider<MediaSessionConnectorHelper> connectorHelperProvider, Provider<AnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectorHelperProvider = connectorHelperProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  @Override
  public PlayerManager get() {
    // Arguments are resolved left to right: the Application, then the connector helper, then the
    // analytics listener. If one provider throws, the later ones are not asked and no
    // PlayerManager is built.
    return providePlayerManager(module, applicationProvider.get(), connectorHelperProvider.get(), analyticsListenerProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory create(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider, Provider<MediaSessionConnectorHelper> connectorHelperProvider, Provider<AnalyticsListener> analyticsListenerProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory(module, applicationProvider, connectorHelperProvider, analyticsListenerProvider);
  }

  public static PlayerManager providePlayerManager(AudioDynamicProviderDefaultsModule instance, Application application, MediaSessionConnectorHelper connectorHelper, AnalyticsListener analyticsListener) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerManager(application, connectorHelper, analyticsListener));
  }
}
