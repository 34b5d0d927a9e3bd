/*
 * Gives CommentsListFrame.Injected objects their CommentService by direct field assignment. Each
 * injectMembers call asks the wrapped Provider for a service and passes it to the static setter.
 */
package com.sylavel.newskit.comments.frames;

import com.sylavel.newskit.comments.api.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsListFrame_Injected_MembersInjector implements MembersInjector<CommentsListFrame.Injected> {
  private final Provider<CommentService> commentServiceProvider;

  public CommentsListFrame_Injected_MembersInjector(Provider<CommentService> commentServiceProvider) {
    this.commentServiceProvider = commentServiceProvider;
  }

  public static MembersInjector<CommentsListFrame.Injected> create(
      Provider<CommentService> commentServiceProvider) {
    return new CommentsListFrame_Injected_MembersInjector(commentServiceProvider);
  }

  @Override
  public void injectMembers(CommentsListFrame.Injected instance) {
    injectCommentService(instance, commentServiceProvider.get());
  }

  public static void injectCommentService(CommentsListFrame.Injected instance, CommentService commentService) {
    // The static form lets same-package code set the field without any Provider, which requires
    // the field to be non-private.
    instance.commentService = commentService;
  }
}
