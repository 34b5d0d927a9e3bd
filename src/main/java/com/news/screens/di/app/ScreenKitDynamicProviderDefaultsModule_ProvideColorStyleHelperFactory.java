/*
 * Supplies ColorStyleHelper instances to a Dagger graph by pulling a UiModeHelper and a
 * ColorParser from their providers and passing them to
 * ScreenKitDynamicProviderDefaultsModule.provideColorStyleHelper. Each get() repeats that lookup
 * and call, so no instance is cached in this factory.
 */
package com.news.screens.di.app;

import com.news.screens.util.color.ColorParser;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.UiModeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory implements Factory<ColorStyleHelper> {
  private final Provider<UiModeHelper> uiModeHelperProvider;

  private final Provider<ColorParser> colorParserProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory(
      Provider<UiModeHelper> uiModeHelperProvider, Provider<ColorParser> colorParserProvider) {
    this.uiModeHelperProvider = uiModeHelperProvider;
    this.colorParserProvider = colorParserProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory create(
      Provider<UiModeHelper> uiModeHelperProvider, Provider<ColorParser> colorParserProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory(
        uiModeHelperProvider, colorParserProvider);
  }

  /**
   * Static entry point that needs no factory instance; a null result from the module method is
   * rejected with a NullPointerException rather than returned.
   */
  public static ColorStyleHelper provideColorStyleHelper(
      UiModeHelper uiModeHelper, ColorParser colorParser) {
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideColorStyleHelper(uiModeHelper, colorParser));
  }

  @Override
  public ColorStyleHelper get() {
    // Java evaluates arguments left to right, so the UiModeHelper provider is asked before the
    // ColorParser provider.
    return provideColorStyleHelper(uiModeHelperProvider.get(), colorParserProvider.get());
  }
}
