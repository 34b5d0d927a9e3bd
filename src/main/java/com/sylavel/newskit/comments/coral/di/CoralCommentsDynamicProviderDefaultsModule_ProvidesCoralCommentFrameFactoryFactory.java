/*
 * Supplies a CoralCommentFrameFactory by calling the defaults module's
 * providesCoralCommentFrameFactory, which takes no arguments, on every get(). No result is stored
 * here, so repeated calls reach the module each time.
 */
package com.sylavel.newskit.comments.coral.di;

import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory implements Factory<CoralCommentFrameFactory> {
  private final CoralCommentsDynamicProviderDefaultsModule module;

  public CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory(
      CoralCommentsDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public CoralCommentFrameFactory get() {
    return providesCoralCommentFrameFactory(module);
  }

  public static CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory create(
      CoralCommentsDynamicProviderDefaultsModule module) {
    return new CoralCommentsDynamicProviderDefaultsModule_ProvidesCoralCommentFrameFactoryFactory(module);
  }

  public static CoralCommentFrameFactory providesCoralCommentFrameFactory(
      CoralCommentsDynamicProviderDefaultsModule instance) {
    // A null from the module method becomes an exception here, so get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesCoralCommentFrameFactory());
  }
}
