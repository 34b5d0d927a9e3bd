/*
 * Supplies a TwitterParser from ScreenKitDynamicProviderModule to the dependency graph. The
 * constructor and create store the module, and get() delegates to the static method.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.twitter.TwitterParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory implements Factory<TwitterParser> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public TwitterParser get() {
    return providesTwitterParser(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesTwitterParserFactory(module);
  }

  /**
   * No caching in this class, so every call reaches the module. A null parser is rejected with
   * NullPointerException rather than returned.
   */
  public static TwitterParser providesTwitterParser(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTwitterParser());
  }
}
