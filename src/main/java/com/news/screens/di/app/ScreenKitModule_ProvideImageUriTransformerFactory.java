/*
 * Returns ScreenKitModule's ImageUriTransformer on each get(), with no inputs and no caching here;
 * a null from the module is turned into a NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.transformer.ImageUriTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitModule_ProvideImageUriTransformerFactory implements Factory<ImageUriTransformer> {
  public ScreenKitModule_ProvideImageUriTransformerFactory() {
  }

  @Override
  public ImageUriTransformer get() {
    return provideImageUriTransformer();
  }

  /**
   * Each call gives a new factory; the factory carries no state.
   */
  public static ScreenKitModule_ProvideImageUriTransformerFactory create() {
    return new ScreenKitModule_ProvideImageUriTransformerFactory();
  }

  public static ImageUriTransformer provideImageUriTransformer() {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideImageUriTransformer());
  }
}
