/*
 * Builds a TextScaleCycler around the text-scale Preference<Float> that textScaleProvider yields.
 * get() fetches that preference anew and calls ScreenKitModule each time, keeping nothing itself;
 * a null from the module throws NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.preferences.Preference;
import com.news.screens.ui.misc.TextScaleCycler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitModule_ProvideTextScaleCyclerFactory implements Factory<TextScaleCycler> {
  private final Provider<Preference<Float>> textScaleProvider;

  public ScreenKitModule_ProvideTextScaleCyclerFactory(Provider<Preference<Float>> textScaleProvider) {
    this.textScaleProvider = textScaleProvider;
  }

  @Override
  public TextScaleCycler get() {
    // The preference is taken from the provider at call time, so the cycler gets whatever instance
    // the provider hands out then.
    return provideTextScaleCycler(textScaleProvider.get());
  }

  public static ScreenKitModule_ProvideTextScaleCyclerFactory create(Provider<Preference<Float>> textScaleProvider) {
    return new ScreenKitModule_ProvideTextScaleCyclerFactory(textScaleProvider);
  }

  public static TextScaleCycler provideTextScaleCycler(Preference<Float> textScale) {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideTextScaleCycler(textScale));
  }
}
