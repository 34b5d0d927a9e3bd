/*
 * Hands Dagger the CommentFrameFactory that CommentsDynamicProviderDefaultsModule declares. get
 * forwards the held module to the static providesCommentFrameFactory, which calls the module
 * method and rejects null. Nothing is cached, so each get asks the module again.
 */
package com.sylavel.newskit.comments.di;

import com.sylavel.newskit.comments.api.CommentFrameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory implements Factory<CommentFrameFactory> {
  /**
   * Set once in the constructor and reused on every get.
   */
  private final CommentsDynamicProviderDefaultsModule module;

  public CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory(
      CommentsDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public CommentFrameFactory get() {
    return providesCommentFrameFactory(module);
  }

  /**
   * Static shortcut for the constructor, with the same single module argument.
   */
  public static CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory create(
      CommentsDynamicProviderDefaultsModule module) {
    return new CommentsDynamicProviderDefaultsModule_ProvidesCommentFrameFactoryFactory(module);
  }

  public static CommentFrameFactory providesCommentFrameFactory(
      CommentsDynamicProviderDefaultsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentFrameFactory());
  }
}
