/*
 * Supplies a CoralCommentService by calling CoralCommentsDynamicProviderModule's
 * provideCoralCommentService on every get(). It passes no arguments and keeps nothing between
 * calls.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.newskit.comments.coral.api.CoralCommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoralCommentsDynamicProviderModule_ProvideCoralCommentServiceFactory implements Factory<CoralCommentService> {
  private final CoralCommentsDynamicProviderModule module;

  public CoralCommentsDynamicProviderModule_ProvideCoralCommentServiceFactory(
      CoralCommentsDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CoralCommentService get() {
    return provideCoralCommentService(module);
  }

  public static CoralCommentsDynamicProviderModule_ProvideCoralCommentServiceFactory create(
      CoralCommentsDynamicProviderModule module) {
    return new CoralCommentsDynamicProviderModule_ProvideCoralCommentServiceFactory(module);
  }

  public static CoralCommentService provideCoralCommentService(
      CoralCommentsDynamicProviderModule instance) {
    // The null check on the module's result means get() either returns a service or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCoralCommentService());
  }
}
