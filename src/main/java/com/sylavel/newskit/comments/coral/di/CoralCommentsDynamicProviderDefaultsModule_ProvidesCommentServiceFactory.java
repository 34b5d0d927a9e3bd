/*
 * Supplies a CoralCommentService by calling the defaults module's providesCommentService with a
 * comment frame factory and a comment repository. Both arguments are drawn from their providers on
 * every get(). Nothing is cached here, so any sharing between calls comes from the providers or
 * the module. The static providesCommentService lets a caller build the service from ready values
 * and applies the same null check to the result.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;
import com.sylavel.newskit.comments.coral.api.CoralCommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory implements Factory<CoralCommentService> {
  private final CoralCommentsDynamicProviderDefaultsModule module;

  private final Provider<CoralCommentFrameFactory> commentFrameFactoryProvider;

  private final Provider<CoralCommentRepository> commentRepositoryProvider;

  public CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory(
      CoralCommentsDynamicProviderDefaultsModule module,
      Provider<CoralCommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentRepository> commentRepositoryProvider) {
    this.module = module;
    this.commentFrameFactoryProvider = commentFrameFactoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CoralCommentService get() {
    // Java evaluates arguments left to right, so the frame factory provider is asked before the
    // repository provider. If the first one throws, the second is never called and the module is
    // not reached.
    return providesCommentService(module, commentFrameFactoryProvider.get(), commentRepositoryProvider.get());
  }

  public static CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory create(
      CoralCommentsDynamicProviderDefaultsModule module,
      Provider<CoralCommentFrameFactory> commentFrameFactoryProvider,
      Provider<CoralCommentRepository> commentRepositoryProvider) {
    return new CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory(module, commentFrameFactoryProvider, commentRepositoryProvider);
  }

  public static CoralCommentService providesCommentService(
      CoralCommentsDynamicProviderDefaultsModule instance,
      CoralCommentFrameFactory commentFrameFactory,
      CoralCommentRepository commentRepository) {
    // A null service from the module is rejected here with an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentService(commentFrameFactory, commentRepository));
  }
}
