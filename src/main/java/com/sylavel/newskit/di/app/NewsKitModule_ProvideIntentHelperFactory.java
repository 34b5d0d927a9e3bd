/*
 * Builds an IntentHelper through NewsKitModule.provideIntentHelper from an Application and a
 * VideoUriTransformer, both held as providers. get() resolves both on every call and passes them
 * to the static provideIntentHelper, which can also be called directly when both values are at
 * hand.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitModule_ProvideIntentHelperFactory implements Factory<IntentHelper> {
  private final Provider<Application> applicationProvider;
  private final Provider<VideoUriTransformer> videoUriTransformerProvider;

  public NewsKitModule_ProvideIntentHelperFactory(Provider<Application> applicationProvider, Provider<VideoUriTransformer> videoUriTransformerProvider) {
    this.applicationProvider = applicationProvider;
    this.videoUriTransformerProvider = videoUriTransformerProvider;
  }

  @Override
  public IntentHelper get() {
    // Java evaluates arguments left to right, so the Application is fetched first, and with no
    // stored instance each call yields a new helper.
    return provideIntentHelper(applicationProvider.get(), videoUriTransformerProvider.get());
  }

  public static NewsKitModule_ProvideIntentHelperFactory create(Provider<Application> applicationProvider, Provider<VideoUriTransformer> videoUriTransformerProvider) {
    return new NewsKitModule_ProvideIntentHelperFactory(applicationProvider, videoUriTransformerProvider);
  }

  public static IntentHelper provideIntentHelper(Application application, VideoUriTransformer videoUriTransformer) {
    // A null helper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NewsKitModule.provideIntentHelper(application, videoUriTransformer));
  }
}
