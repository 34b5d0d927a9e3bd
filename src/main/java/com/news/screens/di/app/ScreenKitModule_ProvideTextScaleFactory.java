/*
 * Supplies the text-scale Preference<Float>. get() takes RxSharedPreferences from its provider and
 * has ScreenKitModule read the float stored under "text_scale", or 1f when nothing is stored. This
 * factory caches nothing; a null from the module throws NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.preferences.Preference;
import com.news.screens.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitModule_ProvideTextScaleFactory implements Factory<Preference<Float>> {
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ScreenKitModule_ProvideTextScaleFactory(Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Float> get() {
    return provideTextScale(rxSharedPreferencesProvider.get());
  }

  public static ScreenKitModule_ProvideTextScaleFactory create(Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ScreenKitModule_ProvideTextScaleFactory(rxSharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold RxSharedPreferences and need no provider.
   */
  public static Preference<Float> provideTextScale(RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideTextScale(rxSharedPreferences));
  }
}
