/*
 * Supplies the CommentFrameFactory declared by CommentsDynamicProviderModule. get passes the held
 * module to the static providesCommentFrameFactory, which calls the module method and throws on
 * null. The factory stores no result, so every get repeats the module call.
 */
package com.sylavel.newskit.comments.di;

import com.sylavel.newskit.comments.api.CommentFrameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsDynamicProviderModule_ProvidesCommentFrameFactoryFactory implements Factory<CommentFrameFactory> {
  private final CommentsDynamicProviderModule module;

  public CommentsDynamicProviderModule_ProvidesCommentFrameFactoryFactory(
      CommentsDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CommentFrameFactory get() {
    // A new call into the module happens on each get, so any reuse of the result depends on the
    // module.
    return providesCommentFrameFactory(module);
  }

  public static CommentsDynamicProviderModule_ProvidesCommentFrameFactoryFactory create(
      CommentsDynamicProviderModule module) {
    return new CommentsDynamicProviderModule_ProvidesCommentFrameFactoryFactory(module);
  }

  public static CommentFrameFactory providesCommentFrameFactory(
      CommentsDynamicProviderModule instance) {
    // checkNotNullFromProvides makes a null from the module fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentFrameFactory());
  }
}
