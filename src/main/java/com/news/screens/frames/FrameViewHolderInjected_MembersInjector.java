/*
 * Dagger members injector for FrameViewHolderInjected. It keeps providers for the text style
 * helper, version checker and color style helper, and in injectMembers it fetches one value from
 * each and assigns it to the instance's matching field. The constructor and create only store the
 * providers, so nothing is resolved until injectMembers. The static inject methods write one field
 * each and can be used without the providers.
 */
package com.news.screens.frames;

import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameViewHolderInjected_MembersInjector implements MembersInjector<FrameViewHolderInjected> {
  private final Provider<TextStyleHelper> textStyleHelperProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  /**
   * Stores the three providers without calling get, so no helper is created here.
   */
  public FrameViewHolderInjected_MembersInjector(
      Provider<TextStyleHelper> textStyleHelperProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    this.textStyleHelperProvider = textStyleHelperProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
  }

  public static MembersInjector<FrameViewHolderInjected> create(
      Provider<TextStyleHelper> textStyleHelperProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    return new FrameViewHolderInjected_MembersInjector(
        textStyleHelperProvider, versionCheckerProvider, colorStyleHelperProvider);
  }

  @Override
  public void injectMembers(FrameViewHolderInjected instance) {
    // Fields are set in this fixed order, with one get per provider; a second call on the same
    // instance overwrites all three.
    injectTextStyleHelper(instance, textStyleHelperProvider.get());
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
  }

  /**
   * Direct field assignment, so the field must be visible within this package, and a null argument
   * is stored as is.
   */
  public static void injectTextStyleHelper(
      FrameViewHolderInjected instance, TextStyleHelper textStyleHelper) {
    instance.textStyleHelper = textStyleHelper;
  }

  public static void injectVersionChecker(
      FrameViewHolderInjected instance, VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectColorStyleHelper(
      FrameViewHolderInjected instance, ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }
}
