/*
 * Returns a VideoUriTransformer from ScreenKitModule on each get(). It takes no inputs and stores
 * nothing, and a null from the module becomes a NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.transformer.VideoUriTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitModule_ProvideVideoUriTransformerFactory implements Factory<VideoUriTransformer> {
  public ScreenKitModule_ProvideVideoUriTransformerFactory() {
  }

  @Override
  public VideoUriTransformer get() {
    return provideVideoUriTransformer();
  }

  /**
   * Each call makes a new, stateless factory.
   */
  public static ScreenKitModule_ProvideVideoUriTransformerFactory create() {
    return new ScreenKitModule_ProvideVideoUriTransformerFactory();
  }

  public static VideoUriTransformer provideVideoUriTransformer() {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideVideoUriTransformer());
  }
}
