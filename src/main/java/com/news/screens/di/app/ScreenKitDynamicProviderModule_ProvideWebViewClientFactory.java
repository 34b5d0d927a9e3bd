/*
 * Supplies an SKWebViewClient by calling provideWebViewClient on the held
 * ScreenKitDynamicProviderModule. Each create() call returns a new factory for the given module.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideWebViewClientFactory
  implements Factory<SKWebViewClient>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvideWebViewClientFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvideWebViewClientFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvideWebViewClientFactory(module);
  }
  
  public static SKWebViewClient provideWebViewClient(ScreenKitDynamicProviderModule module)
  {
    // Each call reaches the module anew, and a null client throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.provideWebViewClient());
  }
  
  public SKWebViewClient get()
  {
    return provideWebViewClient(this.module);
  }
}
