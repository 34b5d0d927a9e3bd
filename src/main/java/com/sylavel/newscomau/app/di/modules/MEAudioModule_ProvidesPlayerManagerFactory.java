/*
 * Dagger factory for PlayerManager, which MEAudioModule builds from three inputs: the Application,
 * a MediaSessionConnectorHelper and an AnalyticsListener. The constructor only stores the module
 * and the three providers. On each get() the providers are resolved and passed to the static
 * providesPlayerManager, which calls the module and rejects a null result. create() and the public
 * static method let other code build the factory, or build a PlayerManager from values it already
 * holds, without going through a provider.
 */
package com.sylavel.newscomau.app.di.modules;

import android.app.Application;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MEAudioModule_ProvidesPlayerManagerFactory implements
        Factory<PlayerManager> {
    private final MEAudioModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<MediaSessionConnectorHelper> connectorHelperProvider;

    /**
     * This listener reaches the module as its playback reporting listener.
     */
    private final Provider<AnalyticsListener> analyticsListenerProvider;

    public MEAudioModule_ProvidesPlayerManagerFactory(MEAudioModule module,
                                                      Provider<Application> applicationProvider,
                                                      Provider<MediaSessionConnectorHelper> connectorHelperProvider,
                                                      Provider<AnalyticsListener> analyticsListenerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.connectorHelperProvider = connectorHelperProvider;
        this.analyticsListenerProvider = analyticsListenerProvider;
    }

    @Override
    public PlayerManager get() {
        // Arguments are evaluated left to right, so the Application, connector helper and
        // analytics listener providers are resolved in that order on every call. If one throws,
        // the later ones are not reached and the module is never called.
        return providesPlayerManager(module, applicationProvider.get(),
                connectorHelperProvider.get(), analyticsListenerProvider.get());
    }

    public static MEAudioModule_ProvidesPlayerManagerFactory create(MEAudioModule module,
                                                                    Provider<Application> applicationProvider,
                                                                    Provider<MediaSessionConnectorHelper> connectorHelperProvider,
                                                                    Provider<AnalyticsListener> analyticsListenerProvider) {
        return new MEAudioModule_ProvidesPlayerManagerFactory(module, applicationProvider,
                connectorHelperProvider, analyticsListenerProvider);
    }

    public static PlayerManager providesPlayerManager(MEAudioModule instance, Application context,
                                                      MediaSessionConnectorHelper connectorHelper,
                                                      AnalyticsListener playbackReportingListener) {
        // Throws NullPointerException if the module's @Provides method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesPlayerManager(context,
                connectorHelper, playbackReportingListener));
    }
}
