/*
 * Supplies a MediaSessionManagerFactory by asking the held module to build one from the
 * Application that the provider returns. Every get goes through the static proxy, which turns a
 * null result into an error.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;

import com.sylavel.newskit.audio.api.MediaSessionManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactoryFactory implements Factory<MediaSessionManagerFactory> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactoryFactory(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaSessionManagerFactory get() {
    // Both the Application lookup and the module call happen on every get, and nothing is cached
    // here.
    return provideMediaSessionManagerFactory(module, applicationProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactoryFactory
      create(
          AudioDynamicProviderDefaultsModule module,
          Provider<Application> applicationProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactoryFactory(
        module, applicationProvider);
  }

  /**
   * Proxies {@link AudioDynamicProviderDefaultsModule#provideMediaSessionManagerFactory(Application)}.
   */
  public static MediaSessionManagerFactory
      provideMediaSessionManagerFactory(
          AudioDynamicProviderDefaultsModule instance, Application application) {
    // Dagger's Preconditions throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMediaSessionManagerFactory(application));
  }
}
