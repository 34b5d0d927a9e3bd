/*
 * Supplies a CoralCommentFrameFactory from CoralCommentsDynamicProviderModule rather than the
 * defaults module. It calls provideCoralCommentFrameFactory on every get(), with no arguments and
 * no caching.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory implements Factory<CoralCommentFrameFactory> {
  private final CoralCommentsDynamicProviderModule module;

  public CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory(
      CoralCommentsDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CoralCommentFrameFactory get() {
    return provideCoralCommentFrameFactory(module);
  }

  public static CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory create(
      CoralCommentsDynamicProviderModule module) {
    return new CoralCommentsDynamicProviderModule_ProvideCoralCommentFrameFactoryFactory(module);
  }

  public static CoralCommentFrameFactory provideCoralCommentFrameFactory(
      CoralCommentsDynamicProviderModule instance) {
    // Rejects a null result from the module with an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideCoralCommentFrameFactory());
  }
}
