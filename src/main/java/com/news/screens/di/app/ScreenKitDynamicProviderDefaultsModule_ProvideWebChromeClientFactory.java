/*
 * Supplies the SKWebChromeClient by calling
 * ScreenKitDynamicProviderDefaultsModule.provideWebChromeClient with no arguments and failing on a
 * null result.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebChromeClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory implements Factory<SKWebChromeClient> {
  public ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory() {
  }

  @Override
  public SKWebChromeClient get() {
    // Each call goes back to the module method; no client is cached here, so sharing one depends
    // on the component's scoping.
    return provideWebChromeClient();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory();
  }

  public static SKWebChromeClient provideWebChromeClient() {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideWebChromeClient());
  }
}
