/*
 * Supplies a SavedFileParser by passing the resolved Gson to the module's static
 * provideFileParser, and rejects a null result before it reaches the caller.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory implements Factory<SavedFileParser> {
  private final Provider<Gson> gsonProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SavedFileParser get() {
    return provideFileParser(gsonProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory create(Provider<Gson> gsonProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideFileParserFactory(gsonProvider);
  }

  public static SavedFileParser provideFileParser(Gson gson) {
    // Throws NullPointerException if provideFileParser returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideFileParser(gson));
  }
}
