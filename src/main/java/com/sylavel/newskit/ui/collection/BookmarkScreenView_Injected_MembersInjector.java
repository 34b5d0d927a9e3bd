/*
 * Sets the bookmarkManager field of a BookmarkScreenView.Injected instance from a Provider, so the
 * view gets its BookmarkManager without building one. create wraps the provider, and injectMembers
 * takes one value from it on each call and hands it to the static setter, which can also be called
 * directly.
 */
package com.sylavel.newskit.ui.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkScreenView_Injected_MembersInjector implements MembersInjector<BookmarkScreenView.Injected> {
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  public BookmarkScreenView_Injected_MembersInjector(
      Provider<BookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<BookmarkScreenView.Injected> create(
      Provider<BookmarkManager> bookmarkManagerProvider) {
    return new BookmarkScreenView_Injected_MembersInjector(bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkScreenView.Injected instance) {
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  public static void injectBookmarkManager(BookmarkScreenView.Injected instance,
      BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }
}
