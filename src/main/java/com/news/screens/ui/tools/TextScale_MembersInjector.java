/*
 * Sets the two injected fields of an existing TextScale: the text-scale Preference<Float> and the
 * TextStyleHelper. injectMembers reads each provider once and assigns the values through the
 * static methods. TextScale_Factory also calls these methods directly after it constructs a
 * TextScale.
 */
package com.news.screens.ui.tools;

import com.news.screens.preferences.Preference;
import com.news.screens.util.styles.TextStyleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextScale_MembersInjector implements MembersInjector<TextScale> {
  private final Provider<Preference<Float>> textScaleProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  public TextScale_MembersInjector(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    this.textScaleProvider = textScaleProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
  }

  public static MembersInjector<TextScale> create(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    return new TextScale_MembersInjector(textScaleProvider, textStyleHelperProvider);
  }

  public static void injectTextScale(TextScale instance, Preference<Float> textScale) {
    // The direct field write works only because this class is in TextScale's package and the field
    // is not private.
    instance.textScale = textScale;
  }

  public static void injectTextStyleHelper(TextScale instance, TextStyleHelper textStyleHelper) {
    instance.textStyleHelper = textStyleHelper;
  }

  @Override
  public void injectMembers(TextScale instance) {
    // The preference is set before the helper. If the helper's provider throws, the preference is
    // already set.
    injectTextScale(instance, textScaleProvider.get());
    injectTextStyleHelper(instance, textStyleHelperProvider.get());
  }
}
