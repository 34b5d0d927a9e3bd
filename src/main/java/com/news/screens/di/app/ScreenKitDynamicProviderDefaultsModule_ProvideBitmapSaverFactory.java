/*
 * Supplies a BitmapSaver built from a VersionChecker. The VersionChecker is taken from its
 * provider at each get call and passed to
 * ScreenKitDynamicProviderDefaultsModule.provideBitmapSaver, and a null result raises a
 * NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.versions.VersionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory implements Factory<BitmapSaver> {
  private final Provider<VersionChecker> versionCheckerProvider;

  /**
   * Keeping the provider instead of a VersionChecker defers resolution until the first get call,
   * and repeats it on every later call.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory(Provider<VersionChecker> versionCheckerProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
  }

  @Override
  public BitmapSaver get() {
    return provideBitmapSaver(versionCheckerProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory create(Provider<VersionChecker> versionCheckerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory(versionCheckerProvider);
  }

  public static BitmapSaver provideBitmapSaver(VersionChecker versionChecker) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideBitmapSaver(versionChecker));
  }
}
