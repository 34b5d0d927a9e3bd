/*
 * Supplies a BarStyleApplier built from an ImageLoader, a ColorStyleHelper, a VersionChecker and
 * an SKAppConfig. The instance get method pulls each dependency from its provider and forwards
 * them to the static provideBarStyleApplier. That method delegates to
 * ScreenKitDynamicProviderDefaultsModule and rejects a null result. Callers that already hold the
 * four objects can call the static method directly and skip the providers.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.versions.VersionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory implements Factory<BarStyleApplier> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  /**
   * Stores providers rather than values, so no dependency is resolved until get is called.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory(Provider<ImageLoader> imageLoaderProvider, Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<VersionChecker> versionCheckerProvider, Provider<SKAppConfig> appConfigProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public BarStyleApplier get() {
    // Dependencies are resolved left to right in parameter order on every call, so any side
    // effects in those providers run each time a BarStyleApplier is requested.
    return provideBarStyleApplier(imageLoaderProvider.get(), colorStyleHelperProvider.get(), versionCheckerProvider.get(), appConfigProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory create(Provider<ImageLoader> imageLoaderProvider, Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<VersionChecker> versionCheckerProvider, Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory(imageLoaderProvider, colorStyleHelperProvider, versionCheckerProvider, appConfigProvider);
  }

  public static BarStyleApplier provideBarStyleApplier(ImageLoader imageLoader, ColorStyleHelper colorStyleHelper, VersionChecker versionChecker, SKAppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideBarStyleApplier(imageLoader, colorStyleHelper, versionChecker, appConfig));
  }
}
