/*
 * Supplies a VersionChecker from ScreenKitDynamicProviderDefaultsModule.provideVersionChecker,
 * which takes no inputs, and turns a null result into a NullPointerException.
 */
package com.news.screens.di.app;

import com.news.screens.util.versions.VersionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory implements Factory<VersionChecker> {
  public ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory() {
  }

  @Override
  public VersionChecker get() {
    // Invokes the module method afresh on every call, because this factory holds no instance of
    // its own.
    return provideVersionChecker();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory();
  }

  public static VersionChecker provideVersionChecker() {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideVersionChecker());
  }
}
