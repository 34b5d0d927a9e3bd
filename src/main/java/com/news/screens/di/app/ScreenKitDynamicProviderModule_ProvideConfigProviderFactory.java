/*
 * Supplies a ConfigProvider to the dependency graph by calling provideConfigProvider on its stored
 * ScreenKitDynamicProviderModule. create() builds a fresh factory around the module it is given.
 */
package com.news.screens.di.app;

import com.news.screens.util.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideConfigProviderFactory
  implements Factory<ConfigProvider>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvideConfigProviderFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvideConfigProviderFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvideConfigProviderFactory(module);
  }
  
  public static ConfigProvider provideConfigProvider(ScreenKitDynamicProviderModule module)
  {
    // Each call goes back to the module, and a null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.provideConfigProvider());
  }
  
  public ConfigProvider get()
  {
    return provideConfigProvider(this.module);
  }
}
