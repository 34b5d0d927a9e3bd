/*
 * Builds TextScale instances for Dagger. get() calls the no-argument constructor, then sets
 * textScale and textStyleHelper through TextScale_MembersInjector, reading each provider once per
 * call.
 */
package com.news.screens.ui.tools;

import com.news.screens.preferences.Preference;
import com.news.screens.util.styles.TextStyleHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextScale_Factory implements Factory<TextScale> {
  private final Provider<Preference<Float>> textScaleProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  public TextScale_Factory(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    this.textScaleProvider = textScaleProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
  }

  @Override
  public TextScale get() {
    // The fields are assigned after construction, so the TextScale constructor cannot use
    // textScale or textStyleHelper.
    TextScale instance = newInstance();
    TextScale_MembersInjector.injectTextScale(instance, textScaleProvider.get());
    TextScale_MembersInjector.injectTextStyleHelper(instance, textStyleHelperProvider.get());
    return instance;
  }

  public static TextScale_Factory create(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    return new TextScale_Factory(textScaleProvider, textStyleHelperProvider);
  }

  /**
   * Returns a bare instance whose two injected fields are still null.
   */
  public static TextScale newInstance() {
    return new TextScale();
  }
}
