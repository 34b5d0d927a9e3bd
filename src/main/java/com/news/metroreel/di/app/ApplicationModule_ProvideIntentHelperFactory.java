/*
 * Lets Dagger obtain the IntentHelper. The constructor stores providers for the Application and
 * the VideoUriTransformer, get pulls one value from each, and the static method passes them to the
 * module, throwing NullPointerException if the module returns null.
 */
package com.news.metroreel.di.app;

import android.app.Application;

import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIntentHelperFactory implements Factory<IntentHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<VideoUriTransformer> videoUriTransformerProvider;

  public ApplicationModule_ProvideIntentHelperFactory(
      Provider<Application> applicationProvider,
      Provider<VideoUriTransformer> videoUriTransformerProvider) {
    this.applicationProvider = applicationProvider;
    this.videoUriTransformerProvider = videoUriTransformerProvider;
  }

  @Override
  public IntentHelper get() {
    return provideIntentHelper(applicationProvider.get(), videoUriTransformerProvider.get());
  }

  public static ApplicationModule_ProvideIntentHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<VideoUriTransformer> videoUriTransformerProvider) {
    // A new factory on each call, since every instance keeps its own pair of providers.
    return new ApplicationModule_ProvideIntentHelperFactory(
        applicationProvider, videoUriTransformerProvider);
  }

  /** Proxies {@link ApplicationModule#provideIntentHelper(Application, VideoUriTransformer)}. */
  public static IntentHelper provideIntentHelper(
      Application application, VideoUriTransformer videoUriTransformer) {
    return Preconditions.checkNotNullFromProvides(
        ApplicationModule.provideIntentHelper(application, videoUriTransformer));
  }
}
