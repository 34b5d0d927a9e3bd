/*
 * Lets Dagger obtain the AppParser. get fetches the Gson from its provider and the static method
 * passes it to the module, throwing if the result is null. The binding is unscoped, so each call
 * yields a new parser.
 */
package com.news.metroreel.di.app;

import com.google.gson.Gson;
import com.news.screens.repository.parse.AppParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAppParserFactory implements Factory<AppParser> {
  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvidesAppParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppParser get() {
    return providesAppParser(gsonProvider.get());
  }

  /**
   * Builds a new factory for each given Gson provider; no instance is shared.
   */
  public static ApplicationModule_ProvidesAppParserFactory create(Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvidesAppParserFactory(gsonProvider);
  }

  public static AppParser providesAppParser(Gson gson) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesAppParser(gson));
  }
}
