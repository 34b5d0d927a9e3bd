package com.news.screens.di.app;

import com.news.screens.frames.FrameRegistry;
import com.news.screens.models.base.FrameParams;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the RuntimeTypeAdapterFactory for FrameParams from the frame registry. Each get() fetches the
 * registry again and calls the module for a new adapter factory. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory implements Factory<RuntimeTypeAdapterFactory<FrameParams>> {
  private final GsonModule module;

  private final Provider<FrameRegistry> frameRegistryProvider;

  public GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory(GsonModule module, Provider<FrameRegistry> frameRegistryProvider) {
    this.module = module;
    this.frameRegistryProvider = frameRegistryProvider;
  }

  @Override
  public RuntimeTypeAdapterFactory<FrameParams> get() {
    return provideFramesRuntimeTypeAdapterFactory(module, frameRegistryProvider.get());
  }

  public static GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory create(GsonModule module, Provider<FrameRegistry> frameRegistryProvider) {
    return new GsonModule_ProvideFramesRuntimeTypeAdapterFactoryFactory(module, frameRegistryProvider);
  }

  public static RuntimeTypeAdapterFactory<FrameParams> provideFramesRuntimeTypeAdapterFactory(GsonModule instance, FrameRegistry frameRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideFramesRuntimeTypeAdapterFactory(frameRegistry));
  }
}
