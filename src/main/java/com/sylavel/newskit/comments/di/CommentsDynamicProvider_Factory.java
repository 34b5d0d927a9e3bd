/*
 * Builds a CommentsDynamicProvider for Dagger in two steps: the no-argument constructor runs
 * first, then two setters receive Provider objects for the comment service and the frame factory.
 * The Providers themselves are passed, not their values, so the service and factory are resolved
 * only when CommentsDynamicProvider asks for them.
 */
package com.sylavel.newskit.comments.di;

import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsDynamicProvider_Factory implements Factory<CommentsDynamicProvider> {
  /**
   * Passed on unresolved to the new instance. get never calls this Provider itself.
   */
  private final Provider<CommentService> commentServiceProvider;

  private final Provider<CommentFrameFactory> commentFrameFactoryProvider;

  public CommentsDynamicProvider_Factory(Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider) {
    this.commentServiceProvider = commentServiceProvider;
    this.commentFrameFactoryProvider = commentFrameFactoryProvider;
  }

  @Override
  public CommentsDynamicProvider get() {
    // Construction must come before injection because the setters need a live instance. Each get
    // returns a distinct object.
    CommentsDynamicProvider instance = newInstance();
    // The service Provider is set before the frame factory Provider. The same static helpers are
    // used by the members injector, so both paths set the same two values.
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentServiceProvider(instance, commentServiceProvider);
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentFrameFactory(instance, commentFrameFactoryProvider);
    return instance;
  }

  public static CommentsDynamicProvider_Factory create(
      Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider) {
    return new CommentsDynamicProvider_Factory(commentServiceProvider, commentFrameFactoryProvider);
  }

  /**
   * Plain construction with no injection. A caller that uses this directly must still set both
   * Providers before the instance can resolve them.
   */
  public static CommentsDynamicProvider newInstance() {
    return new CommentsDynamicProvider();
  }
}
