/*
 * Supplies an AppParser by calling providesAppParser on the held ScreenKitDynamicProviderModule.
 * create() builds a new factory for each module passed to it.
 */
package com.news.screens.di.app;

import com.news.screens.repository.parse.AppParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesAppParserFactory
  implements Factory<AppParser>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvidesAppParserFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvidesAppParserFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvidesAppParserFactory(module);
  }
  
  public static AppParser providesAppParser(ScreenKitDynamicProviderModule module)
  {
    // Each call reaches the module, and a null parser throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.providesAppParser());
  }
  
  public AppParser get()
  {
    return providesAppParser(this.module);
  }
}
