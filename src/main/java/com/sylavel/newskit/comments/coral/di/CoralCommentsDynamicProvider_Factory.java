/*
 * Builds a CoralCommentsDynamicProvider with its no-argument constructor, then hands it five
 * providers through setter methods. Two are for the general comment service and frame factory, and
 * three are for the Coral frame factory, service and repository. The providers themselves are
 * passed, not values taken from them, so the new object decides when, or whether, to call get() on
 * each. The first two setters come from CommentsDynamicProvider_MembersInjector and the other
 * three from CoralCommentsDynamicProvider_MembersInjector, in the same order that injector's
 * injectMembers uses.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;
import com.sylavel.newskit.comments.coral.api.CoralCommentService;
import com.sylavel.newskit.comments.di.CommentsDynamicProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoralCommentsDynamicProvider_Factory implements Factory<CoralCommentsDynamicProvider> {
  private final Provider<CommentService> commentServiceProvider;

  private final Provider<CommentFrameFactory> commentFrameFactoryProvider;

  private final Provider<CoralCommentFrameFactory> coralCommentFrameFactoryProvider;

  private final Provider<CoralCommentService> coralCommentServiceProvider;

  private final Provider<CoralCommentRepository> coralCommentRepositoryProvider;

  public CoralCommentsDynamicProvider_Factory(Provider<CommentService> commentServiceProvider,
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
  public CoralCommentsDynamicProvider get() {
    // newInstance only runs the constructor, and the setters below run after it, so none of these
    // providers is available while the constructor runs.
    CoralCommentsDynamicProvider instance = newInstance();
    // The general setters run before the Coral ones, matching
    // CoralCommentsDynamicProvider_MembersInjector.injectMembers. When a dependency is added, both
    // places need the same call in the same position.
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentServiceProvider(instance, commentServiceProvider);
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentFrameFactory(instance, commentFrameFactoryProvider);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentFrameFactoryProvider(instance, coralCommentFrameFactoryProvider);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentServiceProvider(instance, coralCommentServiceProvider);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentRepositoryProvider(instance, coralCommentRepositoryProvider);
    return instance;
  }

  /**
   * Only stores the five providers; nothing is resolved until get() is called, and each get()
   * returns a new instance.
   */
  public static CoralCommentsDynamicProvider_Factory create(
      Provider<CommentService> commentServiceProvider,
      Provider<CommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentFrameFactory> coralCommentFrameFactoryProvider,
      Provider<CoralCommentService> coralCommentServiceProvider,
      Provider<CoralCommentRepository> coralCommentRepositoryProvider) {
    return new CoralCommentsDynamicProvider_Factory(commentServiceProvider, commentFrameFactoryProvider, coralCommentFrameFactoryProvider, coralCommentServiceProvider, coralCommentRepositoryProvider);
  }

  /**
   * Creates a bare instance with no providers set. A caller that uses it directly must call the
   * setters itself.
   */
  public static CoralCommentsDynamicProvider newInstance() {
    return new CoralCommentsDynamicProvider();
  }
}
