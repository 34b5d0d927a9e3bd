/*
 * Hands out the FrameViewHolderRegistry of ScreenKitModule. get() pulls a FrameRegistry from its
 * provider and passes it to the module's function, and a null result throws NullPointerException.
 * The factory keeps nothing between calls, so keeping a single instance is left to the scope of
 * whatever uses it.
 */
package com.news.screens.di.app;

import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitModule_ProvideFrameViewHolderRegistryFactory implements Factory<FrameViewHolderRegistry> {
  private final Provider<FrameRegistry> frameRegistryProvider;

  public ScreenKitModule_ProvideFrameViewHolderRegistryFactory(Provider<FrameRegistry> frameRegistryProvider) {
    this.frameRegistryProvider = frameRegistryProvider;
  }

  @Override
  public FrameViewHolderRegistry get() {
    // The FrameRegistry is asked for on each call, not once at construction.
    return provideFrameViewHolderRegistry(frameRegistryProvider.get());
  }

  public static ScreenKitModule_ProvideFrameViewHolderRegistryFactory create(Provider<FrameRegistry> frameRegistryProvider) {
    return new ScreenKitModule_ProvideFrameViewHolderRegistryFactory(frameRegistryProvider);
  }

  public static FrameViewHolderRegistry provideFrameViewHolderRegistry(FrameRegistry frameRegistry) {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideFrameViewHolderRegistry(frameRegistry));
  }
}
