/*
 * Creates ImageLoader instances by fetching an ImageUriTransformer from its provider and passing
 * it to ScreenKitDynamicProviderDefaultsModule.provideImageLoader. Holding the provider rather
 * than a transformer means the transformer is looked up only when get() runs, not when the factory
 * is built.
 */
package com.news.screens.di.app;

import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory
    implements Factory<ImageLoader> {
  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory(
      Provider<ImageUriTransformer> imageUriTransformerProvider) {
    this.imageUriTransformerProvider = imageUriTransformerProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory create(
      Provider<ImageUriTransformer> imageUriTransformerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory(
        imageUriTransformerProvider);
  }

  public static ImageLoader provideImageLoader(ImageUriTransformer imageUriTransformer) {
    // Static path for callers that already hold a transformer; a null ImageLoader from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideImageLoader(imageUriTransformer));
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(imageUriTransformerProvider.get());
  }
}
