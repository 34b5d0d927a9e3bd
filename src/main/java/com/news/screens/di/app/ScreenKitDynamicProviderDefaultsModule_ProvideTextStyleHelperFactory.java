/*
 * Supplies a TextStyleHelper built from a ColorStyleHelper, a TypefaceCache and an IntentHelper.
 * Each get call pulls all three from their providers and forwards them to the static
 * provideTextStyleHelper. That method delegates to ScreenKitDynamicProviderDefaultsModule and
 * turns a null result into a NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory implements Factory<TextStyleHelper> {
  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  /**
   * Whether the TypefaceCache is shared across helpers depends on how the graph binds that type,
   * not on this factory.
   */
  private final Provider<TypefaceCache> typefaceCacheProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory(Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<TypefaceCache> typefaceCacheProvider, Provider<IntentHelper> intentHelperProvider) {
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.typefaceCacheProvider = typefaceCacheProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  @Override
  public TextStyleHelper get() {
    // Providers are queried left to right on every call, so a failure in the ColorStyleHelper
    // provider stops the other two from being resolved.
    return provideTextStyleHelper(colorStyleHelperProvider.get(), typefaceCacheProvider.get(), intentHelperProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory create(Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<TypefaceCache> typefaceCacheProvider, Provider<IntentHelper> intentHelperProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory(colorStyleHelperProvider, typefaceCacheProvider, intentHelperProvider);
  }

  public static TextStyleHelper provideTextStyleHelper(ColorStyleHelper colorStyleHelper, TypefaceCache typefaceCache, IntentHelper intentHelper) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTextStyleHelper(colorStyleHelper, typefaceCache, intentHelper));
  }
}
