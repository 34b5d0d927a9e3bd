/*
 * Fills the two injected fields of NewCommentFrame.Injected, a CommentService and a
 * SchedulersProvider, each taken from its own Provider. The create factory builds the injector,
 * and injectMembers calls one static setter per field.
 */
package com.sylavel.newskit.comments.frames;

import com.news.screens.repository.config.SchedulersProvider;
import com.sylavel.newskit.comments.api.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentFrame_Injected_MembersInjector implements MembersInjector<NewCommentFrame.Injected> {
  private final Provider<CommentService> commentServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public NewCommentFrame_Injected_MembersInjector(Provider<CommentService> commentServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.commentServiceProvider = commentServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<NewCommentFrame.Injected> create(
      Provider<CommentService> commentServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new NewCommentFrame_Injected_MembersInjector(commentServiceProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(NewCommentFrame.Injected instance) {
    // The comment service is set before the schedulers. Each Provider is queried once per call, so
    // injecting the same instance twice may hand it new objects.
    injectCommentService(instance, commentServiceProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectCommentService(NewCommentFrame.Injected instance, CommentService commentService) {
    instance.commentService = commentService;
  }

  /**
   * This setter is static, so code in the same package can set the scheduler source on its own,
   * without a Provider.
   */
  public static void injectSchedulersProvider(NewCommentFrame.Injected instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
