/*
 * Supplies a TheaterParser by resolving a Gson instance and passing it to
 * ScreenKitDynamicProviderDefaultsModule.provideTheaterParser; a null return raises a
 * NullPointerException.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.news.screens.repository.parse.TheaterParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory implements Factory<TheaterParser> {
  private final Provider<Gson> gsonProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TheaterParser get() {
    // Gson is requested on every call, so each parser receives whatever instance the Gson provider
    // yields then; whether it is shared depends on that provider's scope.
    return provideTheaterParser(gsonProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory create(Provider<Gson> gsonProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory(gsonProvider);
  }

  public static TheaterParser provideTheaterParser(Gson gson) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTheaterParser(gson));
  }
}
