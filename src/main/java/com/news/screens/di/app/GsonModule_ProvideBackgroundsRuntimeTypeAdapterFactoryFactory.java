/*
 * Dagger factory that builds the RuntimeTypeAdapterFactory for Background, passing a TypeRegistry
 * of Background types to GsonModule for construction.
 */
package com.news.screens.di.app;

import com.news.screens.models.base.Background;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.util.TypeRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory implements Factory<RuntimeTypeAdapterFactory<Background>> {
  private final GsonModule module;

  private final Provider<TypeRegistry<Background>> registryProvider;

  public GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory(GsonModule module,
      Provider<TypeRegistry<Background>> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public RuntimeTypeAdapterFactory<Background> get() {
    // The registry provider is queried on every call, and the module is invoked again each time,
    // so no adapter factory is reused by this class.
    return provideBackgroundsRuntimeTypeAdapterFactory(module, registryProvider.get());
  }

  public static GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory create(
      GsonModule module, Provider<TypeRegistry<Background>> registryProvider) {
    return new GsonModule_ProvideBackgroundsRuntimeTypeAdapterFactoryFactory(module, registryProvider);
  }

  public static RuntimeTypeAdapterFactory<Background> provideBackgroundsRuntimeTypeAdapterFactory(
      GsonModule instance, TypeRegistry<Background> registry) {
    // checkNotNullFromProvides makes a null return from the module fail with a
    // NullPointerException, so a missing adapter factory is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundsRuntimeTypeAdapterFactory(registry));
  }
}
