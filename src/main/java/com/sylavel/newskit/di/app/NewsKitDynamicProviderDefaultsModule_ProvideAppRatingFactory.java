/*
 * Builds the NewsKit default AppRating on demand. It keeps a Provider for each of its three
 * dependencies and resolves them only inside get(). Both get() and the static provideAppRating end
 * in the module's provideAppRating, and a null result throws instead of being returned. Nothing
 * here caches, so each get() builds a new AppRating.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import android.content.SharedPreferences;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ui.rating.AppRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory implements Factory<AppRating> {
  private final Provider<Application> applicationProvider;
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory(Provider<Application> applicationProvider, Provider<NKAppConfig> appConfigProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppRating get() {
    // Java evaluates arguments left to right, so the application provider is asked first; if any
    // provider throws, the later ones are not called.
    return provideAppRating(applicationProvider.get(), appConfigProvider.get(), sharedPreferencesProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory create(Provider<Application> applicationProvider, Provider<NKAppConfig> appConfigProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideAppRatingFactory(applicationProvider, appConfigProvider, sharedPreferencesProvider);
  }

  public static AppRating provideAppRating(Application application, NKAppConfig appConfig, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideAppRating(application, appConfig, sharedPreferences));
  }
}
