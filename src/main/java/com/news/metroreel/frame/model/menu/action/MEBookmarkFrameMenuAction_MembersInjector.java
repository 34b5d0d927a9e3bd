/*
 * Fills the three injected fields of an MEBookmarkFrameMenuAction (bookmark manager, theater
 * repository and request-params builder) from providers held since construction. injectMembers
 * takes one value from each provider per call and passes it to the matching static setter, which
 * writes the field directly. The static setters can also be called on their own to set a single
 * field, and create is a static factory equivalent to the constructor.
 */
package com.news.metroreel.frame.model.menu.action;

import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEBookmarkFrameMenuAction_MembersInjector implements MembersInjector<MEBookmarkFrameMenuAction> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  public MEBookmarkFrameMenuAction_MembersInjector(Provider<MEBookmarkManager> bookmarkManagerProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  public static MembersInjector<MEBookmarkFrameMenuAction> create(Provider<MEBookmarkManager> bookmarkManagerProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    return new MEBookmarkFrameMenuAction_MembersInjector(bookmarkManagerProvider, theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible to this class from the same package;
   * no null check is made.
   */
  public static void injectBookmarkManager(MEBookmarkFrameMenuAction instance, MEBookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectRequestParamsBuilder(MEBookmarkFrameMenuAction instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  public static void injectTheaterRepository(MEBookmarkFrameMenuAction instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  @Override
  public void injectMembers(MEBookmarkFrameMenuAction instance) {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // each provider is scoped. Fields are set in the order bookmark manager, theater repository,
    // request-params builder.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
  }
}
