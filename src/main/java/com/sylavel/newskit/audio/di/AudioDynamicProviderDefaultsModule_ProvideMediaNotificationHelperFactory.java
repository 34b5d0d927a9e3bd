/*
 * Supplies MediaNotificationHelper from the defaults module, which needs five collaborators: the
 * Application, the AudioConfig, a VersionChecker, the AudioIntentHelper and an ImageLoader. Each
 * is held as a provider and resolved only when get() runs, so building this factory resolves none
 * of them. get() passes the five values to the static provideMediaNotificationHelper, which
 * forwards them to the module and rejects a null result.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.versions.VersionChecker;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory implements Factory<MediaNotificationHelper> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioConfig> audioConfigProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<AudioIntentHelper> audioIntentHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider, Provider<AudioConfig> audioConfigProvider, Provider<VersionChecker> versionCheckerProvider, Provider<AudioIntentHelper> audioIntentHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.audioConfigProvider = audioConfigProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.audioIntentHelperProvider = audioIntentHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MediaNotificationHelper get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // Application, AudioConfig, VersionChecker, AudioIntentHelper, ImageLoader. If one provider
    // throws, the later ones are never asked.
    return provideMediaNotificationHelper(module, applicationProvider.get(), audioConfigProvider.get(), versionCheckerProvider.get(), audioIntentHelperProvider.get(), imageLoaderProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory create(AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider, Provider<AudioConfig> audioConfigProvider, Provider<VersionChecker> versionCheckerProvider, Provider<AudioIntentHelper> audioIntentHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory(module, applicationProvider, audioConfigProvider, versionCheckerProvider, audioIntentHelperProvider, imageLoaderProvider);
  }

  public static MediaNotificationHelper provideMediaNotificationHelper(AudioDynamicProviderDefaultsModule instance, Application application, AudioConfig audioConfig, VersionChecker versionChecker, AudioIntentHelper audioIntentHelper, ImageLoader imageLoader) {
    // The module gets resolved values, not providers, so it cannot defer or repeat their lookup. A
    // null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaNotificationHelper(application, audioConfig, versionChecker, audioIntentHelper, imageLoader));
  }
}
