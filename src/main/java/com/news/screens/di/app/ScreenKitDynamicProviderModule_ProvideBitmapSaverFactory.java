/*
 * Supplies a BitmapSaver by calling provideBitmapSaver on the module passed in at construction.
 * Each create() call wraps that module in a new factory.
 */
package com.news.screens.di.app;

import com.news.screens.util.bitmaps.BitmapSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory
  implements Factory<BitmapSaver>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory(module);
  }
  
  public static BitmapSaver provideBitmapSaver(ScreenKitDynamicProviderModule module)
  {
    // There is no caching, so each call reaches the module, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBitmapSaver());
  }
  
  public BitmapSaver get()
  {
    return provideBitmapSaver(this.module);
  }
}
