/*
 * Hands Dagger the CommentService from CommentsDynamicProviderDefaultsModule. get passes the
 * stored module to the static providesCommentService, which calls the module's method and refuses
 * a null result. No result is kept, so each get call reaches the module afresh.
 */
package com.sylavel.newskit.comments.di;

import com.sylavel.newskit.comments.api.CommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory implements Factory<CommentService> {
  private final CommentsDynamicProviderDefaultsModule module;

  public CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory(
      CommentsDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public CommentService get() {
    // Delegates to the static method, so code holding only the module can get the same
    // null-checked result without a factory.
    return providesCommentService(module);
  }

  public static CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory create(
      CommentsDynamicProviderDefaultsModule module) {
    return new CommentsDynamicProviderDefaultsModule_ProvidesCommentServiceFactory(module);
  }

  public static CommentService providesCommentService(
      CommentsDynamicProviderDefaultsModule instance) {
    // A null return from the module turns into a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentService());
  }
}
