/*
 * Fills the text-scale and text-style fields of a CustomFontSettingFragment through Dagger's
 * MembersInjector contract. The constructor, or create, keeps two providers. Each injectMembers
 * call asks both providers for an instance and passes the results to the two static setters, which
 * write straight into the fragment's fields.
 */
package com.news.metroreel.ui.settings;

import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.util.styles.TextStyleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFontSettingFragment_MembersInjector implements MembersInjector<CustomFontSettingFragment> {
  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  public CustomFontSettingFragment_MembersInjector(
      Provider<TextScaleCycler> textScaleCyclerProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
  }

  public static MembersInjector<CustomFontSettingFragment> create(
      Provider<TextScaleCycler> textScaleCyclerProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    return new CustomFontSettingFragment_MembersInjector(textScaleCyclerProvider, textStyleHelperProvider);
  }

  @Override
  public void injectMembers(CustomFontSettingFragment instance) {
    // Each call runs get() on both providers, so whether two fragments share a cycler depends on
    // the provider's binding, not on this class. A null instance throws NullPointerException at
    // the first field write.
    injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    injectTextStyleHelper(instance, textStyleHelperProvider.get());
  }

  /**
   * Being static, this can be called without an injector object, as the sports injector below does
   * with the TheaterActivity setters.
   */
  public static void injectTextScaleCycler(CustomFontSettingFragment instance,
      TextScaleCycler textScaleCycler) {
    instance.textScaleCycler = textScaleCycler;
  }

  public static void injectTextStyleHelper(CustomFontSettingFragment instance,
      TextStyleHelper textStyleHelper) {
    instance.textStyleHelper = textStyleHelper;
  }
}
