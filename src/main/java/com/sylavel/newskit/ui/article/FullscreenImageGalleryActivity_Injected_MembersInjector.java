/*
 * Dagger members injector that fills the four injected fields of
 * FullscreenImageGalleryActivity.Injected from providers held since construction. A component
 * obtains it through create, then calls injectMembers on an instance, which asks each provider for
 * a value and passes it to the matching static injectX helper. Those helpers are public, so other
 * generated code can set a single field directly. Each provider's get runs once per injectMembers
 * call, so the provider's scoping decides whether separate instances share a value.
 */
package com.sylavel.newskit.ui.article;

import com.news.screens.events.EventBus;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fields are assigned directly, so the target's injected fields must be non-private and visible
 * from this package.
 */
public final class FullscreenImageGalleryActivity_Injected_MembersInjector implements MembersInjector<FullscreenImageGalleryActivity.Injected> {
  private final Provider<TextScale> textScaleProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public FullscreenImageGalleryActivity_Injected_MembersInjector(
      Provider<TextScale> textScaleProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider, Provider<EventBus> eventBusProvider) {
    this.textScaleProvider = textScaleProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageUriTransformerProvider = imageUriTransformerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FullscreenImageGalleryActivity.Injected> create(
      Provider<TextScale> textScaleProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider, Provider<EventBus> eventBusProvider) {
    return new FullscreenImageGalleryActivity_Injected_MembersInjector(textScaleProvider, imageLoaderProvider, imageUriTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FullscreenImageGalleryActivity.Injected instance) {
    // Fields are set in a fixed order: text scale, image loader, URI transformer, event bus. A
    // provider that throws leaves the later fields unset.
    injectTextScale(instance, textScaleProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImageUriTransformer(instance, imageUriTransformerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectTextScale(FullscreenImageGalleryActivity.Injected instance,
      TextScale textScale) {
    instance.textScale = textScale;
  }

  public static void injectImageLoader(FullscreenImageGalleryActivity.Injected instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageUriTransformer(FullscreenImageGalleryActivity.Injected instance,
      ImageUriTransformer imageUriTransformer) {
    instance.imageUriTransformer = imageUriTransformer;
  }

  public static void injectEventBus(FullscreenImageGalleryActivity.Injected instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
