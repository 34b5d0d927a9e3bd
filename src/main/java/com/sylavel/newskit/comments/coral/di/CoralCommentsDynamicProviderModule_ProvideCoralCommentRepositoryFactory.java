/*
 * Supplies a CoralCommentRepository by calling CoralCommentsDynamicProviderModule's
 * provideCoralCommentRepository on every get(). It passes no arguments and keeps no result between
 * calls.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.coraltalk.service.CoralCommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory implements Factory<CoralCommentRepository> {
  private final CoralCommentsDynamicProviderModule module;

  public CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory(
      CoralCommentsDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CoralCommentRepository get() {
    return provideCoralCommentRepository(module);
  }

  public static CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory create(
      CoralCommentsDynamicProviderModule module) {
    return new CoralCommentsDynamicProviderModule_ProvideCoralCommentRepositoryFactory(module);
  }

  public static CoralCommentRepository provideCoralCommentRepository(
      CoralCommentsDynamicProviderModule instance) {
    // A null repository from the module becomes an exception here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCoralCommentRepository());
  }
}
