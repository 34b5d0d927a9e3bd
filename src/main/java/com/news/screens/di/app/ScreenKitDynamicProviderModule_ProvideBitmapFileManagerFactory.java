/*
 * Provides a BitmapFileManager by calling the method on a stored ScreenKitDynamicProviderModule,
 * so the result can depend on that module's state.
 */
package com.news.screens.di.app;

import com.news.screens.util.bitmaps.BitmapFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideBitmapFileManagerFactory implements Factory<BitmapFileManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideBitmapFileManagerFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BitmapFileManager get() {
    // Each get() delegates again, so repeated calls return whatever the module gives each time.
    return provideBitmapFileManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideBitmapFileManagerFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideBitmapFileManagerFactory(module);
  }

  public static BitmapFileManager provideBitmapFileManager(ScreenKitDynamicProviderModule instance) {
    // The static form lets callers that already hold a module skip the factory object, and it
    // keeps the same non-null check.
    return Preconditions.checkNotNullFromProvides(instance.provideBitmapFileManager());
  }
}
