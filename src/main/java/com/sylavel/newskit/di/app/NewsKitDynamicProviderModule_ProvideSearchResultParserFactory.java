/*
 * Wraps the module's provideSearchResultParser, which returns a SearchParser, as Dagger's
 * Factory<SearchParser>. get() calls the module each time and rejects null.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.parse.parsers.SearchParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideSearchResultParserFactory implements Factory<SearchParser> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideSearchResultParserFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public SearchParser get() {
    return provideSearchResultParser(module);
  }

  public static NewsKitDynamicProviderModule_ProvideSearchResultParserFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideSearchResultParserFactory(module);
  }

  /**
   * Named after the module method and not after the SearchParser type. A null parser throws
   * NullPointerException here.
   */
  public static SearchParser provideSearchResultParser(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchResultParser());
  }
}
