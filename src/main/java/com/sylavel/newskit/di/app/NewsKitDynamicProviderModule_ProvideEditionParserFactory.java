/*
 * Wraps the module's provideEditionParser as a Factory<EditionParser>. get() goes through the
 * stored module each time, and checkNotNullFromProvides refuses a null parser.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideEditionParserFactory implements Factory<EditionParser> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideEditionParserFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public EditionParser get() {
    return provideEditionParser(module);
  }

  public static NewsKitDynamicProviderModule_ProvideEditionParserFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideEditionParserFactory(module);
  }

  /**
   * Callable directly with a module. NullPointerException is thrown here if the provider supplied
   * no EditionParser.
   */
  public static EditionParser provideEditionParser(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditionParser());
  }
}
