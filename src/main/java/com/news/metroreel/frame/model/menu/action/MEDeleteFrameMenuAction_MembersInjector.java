/*
 * Sets the bookmark manager on an MEDeleteFrameMenuAction. injectMembers takes one value from the
 * provider given at construction and passes it to the static setter, which writes the field
 * directly without a null check. create is a static factory equivalent to the constructor.
 */
package com.news.metroreel.frame.model.menu.action;

import com.news.metroreel.ui.savedarticles.MEBookmarkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEDeleteFrameMenuAction_MembersInjector implements MembersInjector<MEDeleteFrameMenuAction> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  public MEDeleteFrameMenuAction_MembersInjector(Provider<MEBookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<MEDeleteFrameMenuAction> create(
      Provider<MEBookmarkManager> bookmarkManagerProvider) {
    return new MEDeleteFrameMenuAction_MembersInjector(bookmarkManagerProvider);
  }

  public static void injectBookmarkManager(MEDeleteFrameMenuAction instance,
      MEBookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  @Override
  public void injectMembers(MEDeleteFrameMenuAction instance) {
    // The provider is queried on every injectMembers call; nothing is cached here.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }
}
