/*
 * Hands out IntentHelper values from the no-argument
 * ScreenKitDynamicProviderDefaultsModule.provideIntentHelper through one shared factory instance
 * obtained from create().
 */
package com.news.screens.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory
    implements Factory<IntentHelper> {
  @Override
  public IntentHelper get() {
    return provideIntentHelper();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentHelper provideIntentHelper() {
    // No value is cached: every get() reaches the module, and a null result is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideIntentHelper());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory();
  }
}
