/*
 * Supplies a TextStyleHelper to the Dagger graph from a colour style helper, a typeface cache, a
 * version checker and an intent helper. The four providers are only stored at construction, so no
 * dependency is requested before get(). Each get() resolves all four in parameter order and passes
 * them to ApplicationModule.providesTextStyleHelper, returning what it builds.
 */
package com.news.metroreel.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesTextStyleHelperFactory implements Factory<TextStyleHelper> {
  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<TypefaceCache> typefaceCacheProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  public ApplicationModule_ProvidesTextStyleHelperFactory(Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<TypefaceCache> typefaceCacheProvider, Provider<VersionChecker> versionCheckerProvider, Provider<IntentHelper> intentHelperProvider) {
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.typefaceCacheProvider = typefaceCacheProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  @Override
  public TextStyleHelper get() {
    // All four providers are called again on every get(), since the factory keeps neither the
    // dependencies nor the result.
    return providesTextStyleHelper(colorStyleHelperProvider.get(), typefaceCacheProvider.get(), versionCheckerProvider.get(), intentHelperProvider.get());
  }

  public static ApplicationModule_ProvidesTextStyleHelperFactory create(Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<TypefaceCache> typefaceCacheProvider, Provider<VersionChecker> versionCheckerProvider, Provider<IntentHelper> intentHelperProvider) {
    // Static wrapper over the constructor, used to build the factory from providers.
    return new ApplicationModule_ProvidesTextStyleHelperFactory(colorStyleHelperProvider, typefaceCacheProvider, versionCheckerProvider, intentHelperProvider);
  }

  public static TextStyleHelper providesTextStyleHelper(ColorStyleHelper colorStyleHelper, TypefaceCache typefaceCache, VersionChecker versionChecker, IntentHelper intentHelper) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesTextStyleHelper(colorStyleHelper, typefaceCache, versionChecker, intentHelper));
  }
}
