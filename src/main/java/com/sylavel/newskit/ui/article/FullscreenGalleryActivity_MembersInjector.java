/*
 * Dagger MembersInjector that fills the textScale, imageLoader and imageUriTransformer fields of a
 * FullscreenGalleryActivity. Each injectMembers call takes one value from every stored provider
 * and passes it to the matching static inject method, which assigns the package-visible field.
 * These are the fields that onCreate needs filled, through the component's inject call, before
 * populateGalleryItems builds gallery items with them.
 */
package com.sylavel.newskit.ui.article;

import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenGalleryActivity_MembersInjector implements MembersInjector<FullscreenGalleryActivity> {
  private final Provider<TextScale> textScaleProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  public FullscreenGalleryActivity_MembersInjector(Provider<TextScale> textScaleProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider) {
    this.textScaleProvider = textScaleProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageUriTransformerProvider = imageUriTransformerProvider;
  }

  public static MembersInjector<FullscreenGalleryActivity> create(
      Provider<TextScale> textScaleProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider) {
    return new FullscreenGalleryActivity_MembersInjector(textScaleProvider, imageLoaderProvider, imageUriTransformerProvider);
  }

  @Override
  public void injectMembers(FullscreenGalleryActivity instance) {
    // The order of these three calls does not change the result, because each inject method
    // touches only its own field.
    injectTextScale(instance, textScaleProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImageUriTransformer(instance, imageUriTransformerProvider.get());
  }

  public static void injectTextScale(FullscreenGalleryActivity instance, TextScale textScale) {
    instance.textScale = textScale;
  }

  public static void injectImageLoader(FullscreenGalleryActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageUriTransformer(FullscreenGalleryActivity instance,
      ImageUriTransformer imageUriTransformer) {
    // There is no getter for this field; only the GIF items built in populateGalleryItems use it.
    instance.imageUriTransformer = imageUriTransformer;
  }
}
