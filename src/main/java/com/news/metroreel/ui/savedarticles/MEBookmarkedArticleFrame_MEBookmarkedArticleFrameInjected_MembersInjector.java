/*
 * Sets the bookmark manager field of a MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected
 * from one Dagger Provider. The Provider is stored at construction or through create.
 * injectMembers calls get on it once per call and hands the value to a static setter that writes
 * the field.
 */
package com.news.metroreel.ui.savedarticles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector implements MembersInjector<MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  public MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector(
      Provider<MEBookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected> create(
      Provider<MEBookmarkManager> bookmarkManagerProvider) {
    return new MEBookmarkedArticleFrame_MEBookmarkedArticleFrameInjected_MembersInjector(bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected instance) {
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  /**
   * Assigns the nested class's field directly, so that field must be visible from this package.
   */
  public static void injectBookmarkManager(
      MEBookmarkedArticleFrame.MEBookmarkedArticleFrameInjected instance,
      MEBookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }
}
