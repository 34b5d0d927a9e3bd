/*
 * Fills the image loader field of a LatestNewsRemoteViewService: injectMembers asks the provider
 * for a value on each call and passes it to the static setter, which can also be called on its
 * own.
 */
package com.sylavel.newskit.ui.widget;

import com.news.screens.ui.tools.ImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LatestNewsRemoteViewService_MembersInjector implements MembersInjector<LatestNewsRemoteViewService> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public LatestNewsRemoteViewService_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<LatestNewsRemoteViewService> create(Provider<ImageLoader> imageLoaderProvider) {
    return new LatestNewsRemoteViewService_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(LatestNewsRemoteViewService instance) {
    // Each injection calls get() again, so whether services share one loader depends on the
    // provider.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(LatestNewsRemoteViewService instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
