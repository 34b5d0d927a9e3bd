/*
 * Creates the NewsKit default GoogleRemoteMediaParser, which decodes MediaCatalog, from a Gson
 * Provider resolved only when get() runs. Both get() and the static provideAutomotiveParser go
 * through the module's provideAutomotiveParser, so each call yields a new anonymous BaseParser
 * over the given Gson. A null result is rejected by checkNotNullFromProvides.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory implements Factory<GoogleRemoteMediaParser> {
  private final Provider<Gson> gsonProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoogleRemoteMediaParser get() {
    return provideAutomotiveParser(gsonProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory create(Provider<Gson> gsonProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveParserFactory(gsonProvider);
  }

  public static GoogleRemoteMediaParser provideAutomotiveParser(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideAutomotiveParser(gson));
  }
}
