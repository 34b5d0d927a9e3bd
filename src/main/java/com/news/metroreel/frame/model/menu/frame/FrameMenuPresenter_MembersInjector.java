/*
 * Gives a FrameMenuPresenter its bookmark manager by writing the field directly: injectMembers
 * takes one MEBookmarkManager from the stored provider on each call and passes it to the static
 * setter, which stores it in instance.bookmarkManager.
 */
package com.news.metroreel.frame.model.menu.frame;

import com.news.metroreel.ui.savedarticles.MEBookmarkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameMenuPresenter_MembersInjector implements MembersInjector<FrameMenuPresenter> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  public FrameMenuPresenter_MembersInjector(Provider<MEBookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<FrameMenuPresenter> create(
      Provider<MEBookmarkManager> bookmarkManagerProvider) {
    return new FrameMenuPresenter_MembersInjector(bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(FrameMenuPresenter instance) {
    // Each injected presenter triggers its own get() call, so whether presenters share one manager
    // depends on how the provider is bound, not on this class.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  public static void injectBookmarkManager(FrameMenuPresenter instance,
      MEBookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }
}
