/*
 * Sets the public imageLoader field of a TabImageBackgroundAnimator from a Provider, taking one
 * loader on each injectMembers call. This must happen before start runs, because start calls
 * imageLoader.loadInto. The static setter can also be used directly.
 */
package com.sylavel.newskit.ui.collection;

import com.news.screens.ui.tools.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabImageBackgroundAnimator_MembersInjector implements MembersInjector<TabImageBackgroundAnimator> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public TabImageBackgroundAnimator_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TabImageBackgroundAnimator> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new TabImageBackgroundAnimator_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(TabImageBackgroundAnimator instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(TabImageBackgroundAnimator instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
