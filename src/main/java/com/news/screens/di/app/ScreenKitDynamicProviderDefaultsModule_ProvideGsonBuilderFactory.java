/*
 * Supplies a GsonBuilder from ScreenKitDynamicProviderDefaultsModule.provideGsonBuilder through a
 * lazily created shared factory; each get() calls the module method again instead of reusing an
 * earlier result.
 */
package com.news.screens.di.app;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory
    implements Factory<GsonBuilder> {
  @Override
  public GsonBuilder get() {
    return provideGsonBuilder();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonBuilder provideGsonBuilder() {
    // Rejects a null builder from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideGsonBuilder());
  }

  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory();
  }
}
