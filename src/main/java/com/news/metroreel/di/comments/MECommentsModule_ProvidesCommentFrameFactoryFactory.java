/*
 * Supplies the MECommentFrameFactory from MECommentsModule.providesCommentFrameFactory. That
 * method takes no arguments, so this factory needs only the module instance.
 */
package com.news.metroreel.di.comments;

import com.news.metroreel.comments.MECommentFrameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MECommentsModule_ProvidesCommentFrameFactoryFactory implements Factory<MECommentFrameFactory> {
  private final MECommentsModule module;

  public MECommentsModule_ProvidesCommentFrameFactoryFactory(MECommentsModule module) {
    this.module = module;
  }

  @Override
  public MECommentFrameFactory get() {
    return providesCommentFrameFactory(module);
  }

  public static MECommentsModule_ProvidesCommentFrameFactoryFactory create(
      MECommentsModule module) {
    return new MECommentsModule_ProvidesCommentFrameFactoryFactory(module);
  }

  public static MECommentFrameFactory providesCommentFrameFactory(MECommentsModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws, so get() never hands
    // null to a dependent.
    return Preconditions.checkNotNullFromProvides(instance.providesCommentFrameFactory());
  }
}
