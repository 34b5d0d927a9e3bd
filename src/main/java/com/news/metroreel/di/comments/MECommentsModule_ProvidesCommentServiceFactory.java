/*
 * Builds the MECommentService by passing a MECommentFrameFactory and a CoralCommentRepository,
 * both taken from providers, into MECommentsModule.providesCommentService. Its inputs have the
 * types produced by the frame factory and repository factories in this package. Its output type is
 * what MECommentsDynamicProvider_Factory needs for its constructor.
 */
package com.news.metroreel.di.comments;

import com.news.metroreel.comments.MECommentFrameFactory;
import com.news.metroreel.comments.MECommentService;
import com.sylavel.coraltalk.service.CoralCommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MECommentsModule_ProvidesCommentServiceFactory implements Factory<MECommentService> {
  private final MECommentsModule module;

  private final Provider<MECommentFrameFactory> commentFrameFactoryProvider;

  private final Provider<CoralCommentRepository> commentRepositoryProvider;

  public MECommentsModule_ProvidesCommentServiceFactory(MECommentsModule module,
      Provider<MECommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentRepository> commentRepositoryProvider) {
    this.module = module;
    this.commentFrameFactoryProvider = commentFrameFactoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public MECommentService get() {
    // Each call resolves both providers and invokes the module again. This class keeps no
    // reference to the service it returns, so repeated get() calls share one service only if reuse
    // is arranged outside it.
    return providesCommentService(module, commentFrameFactoryProvider.get(), commentRepositoryProvider.get());
  }

  public static MECommentsModule_ProvidesCommentServiceFactory create(MECommentsModule module,
      Provider<MECommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentRepository> commentRepositoryProvider) {
    return new MECommentsModule_ProvidesCommentServiceFactory(module, commentFrameFactoryProvider, commentRepositoryProvider);
  }

  public static MECommentService providesCommentService(MECommentsModule instance,
      MECommentFrameFactory commentFrameFactory, CoralCommentRepository commentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommentService(commentFrameFactory, commentRepository));
  }
}
