/*
 * Supplies RuntimeFrameStateManager values from the no-argument
 * ScreenKitDynamicProviderDefaultsModule.provideRuntimeFrameStateManager through one shared,
 * stateless factory that create() returns on every call.
 */
package com.news.screens.di.app;

import com.news.screens.frames.states.RuntimeFrameStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory
    implements Factory<RuntimeFrameStateManager> {
  @Override
  public RuntimeFrameStateManager get() {
    return provideRuntimeFrameStateManager();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static RuntimeFrameStateManager provideRuntimeFrameStateManager() {
    // No caching happens here: each get() invokes the module, and a null return raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideRuntimeFrameStateManager());
  }

  /**
   * Loaded by the JVM only when INSTANCE is first read, so the factory is built once, on the first
   * create().
   */
  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory();
  }
}
