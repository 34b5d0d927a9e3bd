/*
 * Supplies an SKWebChromeClient by calling provideWebChromeClient on the held
 * ScreenKitDynamicProviderModule. Every create() call returns a separate factory tied to its
 * module argument.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebChromeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory
  implements Factory<SKWebChromeClient>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory(module);
  }
  
  public static SKWebChromeClient provideWebChromeClient(ScreenKitDynamicProviderModule module)
  {
    // The module is asked again per request with no caching here, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWebChromeClient());
  }
  
  public SKWebChromeClient get()
  {
    return provideWebChromeClient(this.module);
  }
}
