/*
 * Dagger factory for IdentifierProvider. It holds the UtilsModule instance because
 * providesIdentifierProvider is an instance method, and get() delegates to the static helper with
 * that module.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.util.identifier.IdentifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesIdentifierProviderFactory implements Factory<IdentifierProvider> {
  private final UtilsModule module;

  public UtilsModule_ProvidesIdentifierProviderFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public IdentifierProvider get() {
    return providesIdentifierProvider(module);
  }

  public static UtilsModule_ProvidesIdentifierProviderFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesIdentifierProviderFactory(module);
  }

  public static IdentifierProvider providesIdentifierProvider(UtilsModule instance) {
    // checkNotNullFromProvides turns a null return from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesIdentifierProvider());
  }
}
