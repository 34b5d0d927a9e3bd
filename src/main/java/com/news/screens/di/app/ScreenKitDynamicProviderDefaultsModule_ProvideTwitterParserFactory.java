/*
 * Supplies a TwitterParser by taking Gson from its provider and passing it to
 * ScreenKitDynamicProviderDefaultsModule.provideTwitterParser, rejecting a null result.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.news.screens.repository.network.twitter.TwitterParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory implements Factory<TwitterParser> {
  private final Provider<Gson> gsonProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TwitterParser get() {
    // The parser is obtained through the module method on every call; nothing is cached at this
    // level, so any scoping must come from the component.
    return provideTwitterParser(gsonProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory create(Provider<Gson> gsonProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory(gsonProvider);
  }

  public static TwitterParser provideTwitterParser(Gson gson) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTwitterParser(gson));
  }
}
