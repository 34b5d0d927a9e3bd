/*
 * Sets the `bookmarkManager` field of a `BookmarkedArticleFrame.BookmarkArticleFrameInjected`
 * holder for Dagger. The provider is read on each `injectMembers` call, so the binding's scope
 * decides whether frames share one BookmarkManager. The static `injectBookmarkManager` writes the
 * field without needing an injector instance.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarkedArticleFrame_BookmarkArticleFrameInjected_MembersInjector implements MembersInjector<BookmarkedArticleFrame.BookmarkArticleFrameInjected> {
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  public BookmarkedArticleFrame_BookmarkArticleFrameInjected_MembersInjector(Provider<BookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<BookmarkedArticleFrame.BookmarkArticleFrameInjected> create(Provider<BookmarkManager> bookmarkManagerProvider) {
    return new BookmarkedArticleFrame_BookmarkArticleFrameInjected_MembersInjector(bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkedArticleFrame.BookmarkArticleFrameInjected instance) {
    // Resolves the provider at this point, once for each holder injected.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  public static void injectBookmarkManager(BookmarkedArticleFrame.BookmarkArticleFrameInjected instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }
}
