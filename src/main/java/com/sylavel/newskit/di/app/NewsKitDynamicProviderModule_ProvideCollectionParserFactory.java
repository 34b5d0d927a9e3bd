/*
 * Wraps NewsKitDynamicProviderModule.provideCollectionParser in a Factory<CollectionParser>. get()
 * delegates to the held module each time and checks that the parser is not null.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideCollectionParserFactory implements Factory<CollectionParser> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideCollectionParserFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public CollectionParser get() {
    return provideCollectionParser(module);
  }

  public static NewsKitDynamicProviderModule_ProvideCollectionParserFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideCollectionParserFactory(module);
  }

  public static CollectionParser provideCollectionParser(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionParser());
  }
}
