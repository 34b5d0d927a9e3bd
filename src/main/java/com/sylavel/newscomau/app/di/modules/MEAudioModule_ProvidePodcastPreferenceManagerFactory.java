/*
 * Dagger factory that yields a PodcastSharePreferenceManager by asking an MEAudioModule to build
 * one from the Application given by a provider. get() resolves the provider at call time and hands
 * both values to the static method, so the factory and direct callers share one construction path;
 * create() is just a static wrapper over the constructor.
 */
package com.sylavel.newscomau.app.di.modules;

import android.app.Application;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MEAudioModule_ProvidePodcastPreferenceManagerFactory implements Factory<PodcastSharePreferenceManager> {
  private final MEAudioModule module;

  private final Provider<Application> appContextProvider;

  public MEAudioModule_ProvidePodcastPreferenceManagerFactory(MEAudioModule module,
                                                                  Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PodcastSharePreferenceManager get() {
    // Nothing is cached here, so every get() asks the module for a new manager and resolves the
    // Application provider again.
    return providePodcastPreferenceManager(module, appContextProvider.get());
  }

  public static MEAudioModule_ProvidePodcastPreferenceManagerFactory create(MEAudioModule module,
                                                                                Provider<Application> appContextProvider) {
    return new MEAudioModule_ProvidePodcastPreferenceManagerFactory(module, appContextProvider);
  }

  public static PodcastSharePreferenceManager providePodcastPreferenceManager(MEAudioModule instance,
                                                                            Application applicationProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // because a non-@Nullable @Provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastPreferenceManager(applicationProvider));
  }
}
