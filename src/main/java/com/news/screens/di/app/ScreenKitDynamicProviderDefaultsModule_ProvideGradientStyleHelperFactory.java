/*
 * Provides GradientStyleHelper by taking a ColorStyleHelper from its provider and handing it to
 * ScreenKitDynamicProviderDefaultsModule.provideGradientStyleHelper. Its single input is itself a
 * provided type, so the gradient helper is built from whatever the graph binds for
 * ColorStyleHelper.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory
    implements Factory<GradientStyleHelper> {
  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory(
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    this.colorStyleHelperProvider = colorStyleHelperProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory create(
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory(
        colorStyleHelperProvider);
  }

  public static GradientStyleHelper provideGradientStyleHelper(
      ColorStyleHelper colorStyleHelper) {
    // A null helper from the module throws a NullPointerException here; the ColorStyleHelper
    // argument itself is passed on unchecked.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideGradientStyleHelper(colorStyleHelper));
  }

  @Override
  public GradientStyleHelper get() {
    // The ColorStyleHelper provider is asked anew on every get().
    return provideGradientStyleHelper(colorStyleHelperProvider.get());
  }
}
