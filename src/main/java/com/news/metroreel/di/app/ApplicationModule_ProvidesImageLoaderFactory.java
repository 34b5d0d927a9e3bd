/*
 * Supplies an ImageLoader to the Dagger graph. get() takes an ImageUriTransformer from its
 * Provider and hands it to ApplicationModule.providesImageLoader. create() only wraps the
 * provider, and the static method runs the same step with a transformer already in hand.
 */
package com.news.metroreel.di.app;

import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  public ApplicationModule_ProvidesImageLoaderFactory(Provider<ImageUriTransformer> imageUriTransformerProvider) {
    this.imageUriTransformerProvider = imageUriTransformerProvider;
  }

  @Override
  public ImageLoader get() {
    return providesImageLoader(imageUriTransformerProvider.get());
  }

  public static ApplicationModule_ProvidesImageLoaderFactory create(Provider<ImageUriTransformer> imageUriTransformerProvider) {
    return new ApplicationModule_ProvidesImageLoaderFactory(imageUriTransformerProvider);
  }

  public static ImageLoader providesImageLoader(ImageUriTransformer imageUriTransformer) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesImageLoader(imageUriTransformer));
  }
}
