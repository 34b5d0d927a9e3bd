/*
 * Sets the two injectable properties of an existing CommentsDynamicProvider. injectMembers passes
 * the stored Provider for the comment service and then the one for the frame factory to the
 * instance's setters, through two static helpers that CommentsDynamicProvider_Factory also calls.
 * The instance receives Provider objects and resolves them itself later.
 */
package com.sylavel.newskit.comments.di;

import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsDynamicProvider_MembersInjector implements MembersInjector<CommentsDynamicProvider> {
  /**
   * Handed as a Provider, so the service is not created when injection runs.
   */
  private final Provider<CommentService> commentServiceProvider;

  private final Provider<CommentFrameFactory> commentFrameFactoryProvider;

  public CommentsDynamicProvider_MembersInjector(Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider) {
    this.commentServiceProvider = commentServiceProvider;
    this.commentFrameFactoryProvider = commentFrameFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, with the same two Providers the constructor
   * takes.
   */
  public static MembersInjector<CommentsDynamicProvider> create(
      Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider) {
    return new CommentsDynamicProvider_MembersInjector(commentServiceProvider, commentFrameFactoryProvider);
  }

  @Override
  public void injectMembers(CommentsDynamicProvider instance) {
    injectSetDefaultCommentServiceProvider(instance, commentServiceProvider);
    injectSetDefaultCommentFrameFactory(instance, commentFrameFactoryProvider);
  }

  public static void injectSetDefaultCommentServiceProvider(CommentsDynamicProvider instance,
      Provider<CommentService> commentServiceProvider) {
    // Passes the Provider itself to the setter. The setter does not receive a resolved service.
    instance.setDefaultCommentServiceProvider(commentServiceProvider);
  }

  public static void injectSetDefaultCommentFrameFactory(CommentsDynamicProvider instance,
      Provider<CommentFrameFactory> commentFrameFactoryProvider) {
    // Same pattern as the service setter, but for the frame factory Provider, which stays
    // unresolved until CommentsDynamicProvider calls it.
    instance.setDefaultCommentFrameFactory(commentFrameFactoryProvider);
  }
}
