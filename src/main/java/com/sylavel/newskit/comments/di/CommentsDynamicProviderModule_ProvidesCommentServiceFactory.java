/*
 * Supplies the CommentService declared by CommentsDynamicProviderModule. get forwards the stored
 * module to the static providesCommentService, which calls the module and rejects null. Nothing is
 * memoised, so each get calls the module again.
 */
package com.sylavel.newskit.comments.di;

import com.sylavel.newskit.comments.api.CommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsDynamicProviderModule_ProvidesCommentServiceFactory implements Factory<CommentService> {
  private final CommentsDynamicProviderModule module;

  public CommentsDynamicProviderModule_ProvidesCommentServiceFactory(
      CommentsDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CommentService get() {
    // Delegates to the static method, which holds the null check.
    return providesCommentService(module);
  }

  public static CommentsDynamicProviderModule_ProvidesCommentServiceFactory create(
      CommentsDynamicProviderModule module) {
    return new CommentsDynamicProviderModule_ProvidesCommentServiceFactory(module);
  }

  public static CommentService providesCommentService(CommentsDynamicProviderModule instance) {
    // NullPointerException if the module yields null, so consumers never see a null service.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentService());
  }
}
