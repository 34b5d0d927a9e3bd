/*
 * Provides a BitmapFileManager from a static module method, so the factory holds no state and one
 * shared instance is enough.
 */
package com.news.screens.di.app;

import com.news.screens.util.bitmaps.BitmapFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideBitmapFileManagerFactory implements Factory<BitmapFileManager> {
  @Override
  public BitmapFileManager get() {
    return provideBitmapFileManager();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideBitmapFileManagerFactory create() {
    // The holder class is only loaded on first access, so the single factory is built lazily and
    // only once, even if several threads call create.
    return InstanceHolder.INSTANCE;
  }

  public static BitmapFileManager provideBitmapFileManager() {
    // Calls the static module method on every get() with no cache here, and throws if it returns
    // null.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideBitmapFileManager());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideBitmapFileManagerFactory INSTANCE = new ScreenKitDynamicProviderDefaultsModule_ProvideBitmapFileManagerFactory();
  }
}
