/*
 * Hands out the AppParser built by NewsKitModule.provideAppParser, taking Gson from a provider on
 * every get(). The Kotlin AppParser<App<*>> appears here as a raw type, and nothing is cached.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.news.screens.repository.parse.AppParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitModule_ProvideAppParserFactory implements Factory<AppParser> {
  private final Provider<Gson> gsonProvider;

  public NewsKitModule_ProvideAppParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppParser get() {
    return provideAppParser(gsonProvider.get());
  }

  public static NewsKitModule_ProvideAppParserFactory create(Provider<Gson> gsonProvider) {
    return new NewsKitModule_ProvideAppParserFactory(gsonProvider);
  }

  public static AppParser provideAppParser(Gson gson) {
    // A null parser from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NewsKitModule.provideAppParser(gson));
  }
}
