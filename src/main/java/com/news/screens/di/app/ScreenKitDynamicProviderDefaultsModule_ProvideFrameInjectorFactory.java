/*
 * Supplies FrameInjector values from ScreenKitDynamicProviderDefaultsModule.provideFrameInjector,
 * a no-argument module method, so one shared factory from create() serves every request.
 */
package com.news.screens.di.app;

import com.news.screens.frames.FrameInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory
    implements Factory<FrameInjector> {
  @Override
  public FrameInjector get() {
    return provideFrameInjector();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrameInjector provideFrameInjector() {
    // Each call reaches the module again; a null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideFrameInjector());
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory();
  }
}
