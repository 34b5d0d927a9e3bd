/*
 * Supplies an EditionParser by handing the Gson instance resolved from its one provider to the
 * module's static provideEditionParser, and null-checks the result before returning it.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory implements Factory<EditionParser> {
  private final Provider<Gson> gsonProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EditionParser get() {
    return provideEditionParser(gsonProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory create(Provider<Gson> gsonProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory(gsonProvider);
  }

  public static EditionParser provideEditionParser(Gson gson) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideEditionParser(gson));
  }
}
