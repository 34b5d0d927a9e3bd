/*
 * Provides the RuntimeFrameStateManager from ScreenKitDynamicProviderModule as a Dagger Factory.
 * Construction only stores the module; the manager is requested from the module each time get()
 * runs.
 */
package com.news.screens.di.app;

import com.news.screens.frames.states.RuntimeFrameStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory implements Factory<RuntimeFrameStateManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public RuntimeFrameStateManager get() {
    return providesRuntimeFrameStateManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesRuntimeFrameStateManagerFactory(module);
  }

  /**
   * Nothing is cached in this class, so whether one shared state manager is used depends on the
   * module. A null return is converted into a NullPointerException by Dagger's Preconditions.
   */
  public static RuntimeFrameStateManager providesRuntimeFrameStateManager(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRuntimeFrameStateManager());
  }
}
