/*
 * Adapts the module's provideFileParser, which yields a SavedFileParser, to Dagger's Factory
 * interface. get() calls it on each request and null-checks the result.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideFileParserFactory implements Factory<SavedFileParser> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideFileParserFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public SavedFileParser get() {
    return provideFileParser(module);
  }

  public static NewsKitDynamicProviderModule_ProvideFileParserFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideFileParserFactory(module);
  }

  /**
   * The name follows the module method, provideFileParser, while the type returned is
   * SavedFileParser. A null parser throws NullPointerException.
   */
  public static SavedFileParser provideFileParser(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileParser());
  }
}
