/*
 * Makes the module's ImageLoader injectable as a Dagger Factory. The constructor and create store
 * the module, and get() defers to the static provider method.
 */
package com.news.screens.di.app;

import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return providesImageLoader(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory(module);
  }

  /**
   * Calls the module on every invocation and returns its result only if it is non-null. A null
   * result raises NullPointerException.
   */
  public static ImageLoader providesImageLoader(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesImageLoader());
  }
}
