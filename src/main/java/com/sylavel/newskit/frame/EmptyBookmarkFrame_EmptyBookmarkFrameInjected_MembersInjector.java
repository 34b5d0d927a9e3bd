/*
 * Sets the `bookmarkManager` field of an `EmptyBookmarkFrame.EmptyBookmarkFrameInjected` holder
 * for Dagger. The provider is read on each `injectMembers` call, so the binding's scope decides
 * whether holders share a manager. The static method writes the field without needing an injector
 * instance.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector implements MembersInjector<EmptyBookmarkFrame.EmptyBookmarkFrameInjected> {
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  public EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector(Provider<BookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<EmptyBookmarkFrame.EmptyBookmarkFrameInjected> create(Provider<BookmarkManager> bookmarkManagerProvider) {
    return new EmptyBookmarkFrame_EmptyBookmarkFrameInjected_MembersInjector(bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(EmptyBookmarkFrame.EmptyBookmarkFrameInjected instance) {
    // The provider is resolved here, once for each holder injected.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  public static void injectBookmarkManager(EmptyBookmarkFrame.EmptyBookmarkFrameInjected instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }
}
