/*
 * Sets the bookmark manager field of a MESavedArticlesActivity.MESavedArticlesInjection. A single
 * stored Dagger Provider is resolved once per injectMembers call, and the value is written through
 * a static setter that a caller can also use alone.
 */
package com.news.metroreel.ui.savedarticles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector implements MembersInjector<MESavedArticlesActivity.MESavedArticlesInjection> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  public MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector(
      Provider<MEBookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<MESavedArticlesActivity.MESavedArticlesInjection> create(
      Provider<MEBookmarkManager> bookmarkManagerProvider) {
    return new MESavedArticlesActivity_MESavedArticlesInjection_MembersInjector(bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(MESavedArticlesActivity.MESavedArticlesInjection instance) {
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  public static void injectBookmarkManager(
      MESavedArticlesActivity.MESavedArticlesInjection instance,
      MEBookmarkManager bookmarkManager) {
    // A direct write, so the nested class must declare this field as non-private.
    instance.bookmarkManager = bookmarkManager;
  }
}
