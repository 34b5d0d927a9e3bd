/*
 * Supplies a CoralCommentRepository to Dagger by calling the defaults module's
 * providesCommentRepository with a CoralCommentsConfig drawn from its provider. Each get() call
 * fetches the config again and calls the module again, so no repository is kept here. The static
 * providesCommentRepository builds the same result from a ready config, with the same null check.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newskit.comments.coral.CoralCommentsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory implements Factory<CoralCommentRepository> {
  private final CoralCommentsDynamicProviderDefaultsModule module;

  private final Provider<CoralCommentsConfig> coralCommentsConfigProvider;

  public CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory(
      CoralCommentsDynamicProviderDefaultsModule module,
      Provider<CoralCommentsConfig> coralCommentsConfigProvider) {
    this.module = module;
    this.coralCommentsConfigProvider = coralCommentsConfigProvider;
  }

  @Override
  public CoralCommentRepository get() {
    // The config is fetched before the module is called, so if the config provider throws, no
    // repository is made.
    return providesCommentRepository(module, coralCommentsConfigProvider.get());
  }

  public static CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory create(
      CoralCommentsDynamicProviderDefaultsModule module,
      Provider<CoralCommentsConfig> coralCommentsConfigProvider) {
    return new CoralCommentsDynamicProviderDefaultsModule_ProvidesCommentRepositoryFactory(module, coralCommentsConfigProvider);
  }

  public static CoralCommentRepository providesCommentRepository(
      CoralCommentsDynamicProviderDefaultsModule instance, CoralCommentsConfig coralCommentsConfig) {
    // checkNotNullFromProvides turns a null result from the module into an exception, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentRepository(coralCommentsConfig));
  }
}
