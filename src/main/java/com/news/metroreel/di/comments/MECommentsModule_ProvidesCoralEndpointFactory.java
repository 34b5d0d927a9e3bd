/*
 * Supplies the Coral endpoint as a String from MECommentsModule.providesCoralEndpoint, running
 * that method again on each get().
 */
package com.news.metroreel.di.comments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MECommentsModule_ProvidesCoralEndpointFactory implements Factory<String> {
  private final MECommentsModule module;

  public MECommentsModule_ProvidesCoralEndpointFactory(MECommentsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesCoralEndpoint(module);
  }

  public static MECommentsModule_ProvidesCoralEndpointFactory create(MECommentsModule module) {
    return new MECommentsModule_ProvidesCoralEndpointFactory(module);
  }

  public static String providesCoralEndpoint(MECommentsModule instance) {
    // Only null is rejected here; an empty string passes this check.
    return Preconditions.checkNotNullFromProvides(instance.providesCoralEndpoint());
  }
}
