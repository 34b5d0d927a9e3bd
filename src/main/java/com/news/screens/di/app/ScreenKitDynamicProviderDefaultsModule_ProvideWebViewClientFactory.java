/*
 * Supplies the SKWebViewClient from ScreenKitDynamicProviderDefaultsModule.provideWebViewClient, a
 * method without inputs, and rejects a null result.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebViewClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory implements Factory<SKWebViewClient> {
  /**
   * There are no fields, so the constructor has nothing to store.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory() {
  }

  @Override
  public SKWebViewClient get() {
    // Nothing is cached in this factory, so each call reaches the module method again.
    return provideWebViewClient();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory();
  }

  public static SKWebViewClient provideWebViewClient() {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideWebViewClient());
  }
}
