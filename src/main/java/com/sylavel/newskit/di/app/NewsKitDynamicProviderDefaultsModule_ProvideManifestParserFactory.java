/*
 * Supplies a ManifestParser by handing the Gson from its single provider to the module's static
 * provideManifestParser, and refuses a null result.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory implements Factory<ManifestParser> {
  private final Provider<Gson> gsonProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ManifestParser get() {
    return provideManifestParser(gsonProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory create(Provider<Gson> gsonProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideManifestParserFactory(gsonProvider);
  }

  public static ManifestParser provideManifestParser(Gson gson) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideManifestParser(gson));
  }
}
