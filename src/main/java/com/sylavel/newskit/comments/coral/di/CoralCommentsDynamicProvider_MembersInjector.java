/*
 * Hands five providers to an existing CoralCommentsDynamicProvider through its setter methods. The
 * two general comment providers go through the static helpers of
 * CommentsDynamicProvider_MembersInjector. The three Coral ones go through this class's own static
 * helpers, which call setDefaultCoralCommentFrameFactoryProvider,
 * setDefaultCoralCommentServiceProvider and setDefaultCoralCommentRepositoryProvider. The
 * providers are stored on the target as they are, so no dependency is built while injecting.
 * CoralCommentsDynamicProvider_Factory calls the same static helpers in the same order when it
 * creates a new instance.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;
import com.sylavel.newskit.comments.coral.api.CoralCommentService;
import com.sylavel.newskit.comments.di.CommentsDynamicProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoralCommentsDynamicProvider_MembersInjector implements MembersInjector<CoralCommentsDynamicProvider> {
  private final Provider<CommentService> commentServiceProvider;

  private final Provider<CommentFrameFactory> commentFrameFactoryProvider;

  private final Provider<CoralCommentFrameFactory> coralCommentFrameFactoryProvider;

  private final Provider<CoralCommentService> coralCommentServiceProvider;

  private final Provider<CoralCommentRepository> coralCommentRepositoryProvider;

  public CoralCommentsDynamicProvider_MembersInjector(
      Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentFrameFactory> coralCommentFrameFactoryProvider,
      Provider<CoralCommentService> coralCommentServiceProvider,
      Provider<CoralCommentRepository> coralCommentRepositoryProvider) {
    this.commentServiceProvider = commentServiceProvider;
    this.commentFrameFactoryProvider = commentFrameFactoryProvider;
    this.coralCommentFrameFactoryProvider = coralCommentFrameFactoryProvider;
    this.coralCommentServiceProvider = coralCommentServiceProvider;
    this.coralCommentRepositoryProvider = coralCommentRepositoryProvider;
  }

  @Override
  public void injectMembers(CoralCommentsDynamicProvider instance) {
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentServiceProvider(instance, commentServiceProvider);
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentFrameFactory(instance, commentFrameFactoryProvider);
    injectSetDefaultCoralCommentFrameFactoryProvider(instance, coralCommentFrameFactoryProvider);
    injectSetDefaultCoralCommentServiceProvider(instance, coralCommentServiceProvider);
    injectSetDefaultCoralCommentRepositoryProvider(instance, coralCommentRepositoryProvider);
  }

  /**
   * Only captures the providers; no setter runs until injectMembers is called on a target.
   */
  public static MembersInjector<CoralCommentsDynamicProvider> create(
      Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentFrameFactory> coralCommentFrameFactoryProvider,
      Provider<CoralCommentService> coralCommentServiceProvider,
      Provider<CoralCommentRepository> coralCommentRepositoryProvider) {
    return new CoralCommentsDynamicProvider_MembersInjector(commentServiceProvider, commentFrameFactoryProvider, coralCommentFrameFactoryProvider, coralCommentServiceProvider, coralCommentRepositoryProvider);
  }

  /**
   * Being static, this helper is also called by CoralCommentsDynamicProvider_Factory on new
   * instances without building this injector. It passes the provider through unresolved.
   */
  public static void injectSetDefaultCoralCommentFrameFactoryProvider(
      CoralCommentsDynamicProvider instance,
      Provider<CoralCommentFrameFactory> coralCommentFrameFactoryProvider) {
    instance.setDefaultCoralCommentFrameFactoryProvider(coralCommentFrameFactoryProvider);
  }

  /**
   * Hands over the repository provider itself, so the repository is only built when the target
   * calls get() on it.
   */
  public static void injectSetDefaultCoralCommentRepositoryProvider(
      CoralCommentsDynamicProvider instance,
      Provider<CoralCommentRepository> coralCommentRepositoryProvider) {
    instance.setDefaultCoralCommentRepositoryProvider(coralCommentRepositoryProvider);
  }

  /**
   * Like the other helpers, this only forwards the provider to the setter and does not check it
   * for null.
   */
  public static void injectSetDefaultCoralCommentServiceProvider(
      CoralCommentsDynamicProvider instance,
      Provider<CoralCommentService> coralCommentServiceProvider) {
    instance.setDefaultCoralCommentServiceProvider(coralCommentServiceProvider);
  }
}
