/*
 * Supplies MediaSessionManager from the defaults module, which builds it from the Application and
 * a PlayerManager. get() resolves both providers, the Application first and then the
 * PlayerManager, and forwards them to the static provideMediaSessionManager. That method calls the
 * module and throws a NullPointerException if the module returns null.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory implements Factory<MediaSessionManager> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Asking this provider may build a PlayerManager, with whatever that binding needs, on each
   * get() unless the binding is scoped.
   */
  private final Provider<PlayerManager> playerManagerProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider, Provider<PlayerManager> playerManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public MediaSessionManager get() {
    return provideMediaSessionManager(module, applicationProvider.get(), playerManagerProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory create(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider, Provider<PlayerManager> playerManagerProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory(module, applicationProvider, playerManagerProvider);
  }

  public static MediaSessionManager provideMediaSessionManager(AudioDynamicProviderDefaultsModule instance, Application application, PlayerManager playerManager) {
    // Takes ready values, so a component can call it directly without creating a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionManager(application, playerManager));
  }
}
