/*
 * Dagger factory that builds the RuntimeTypeAdapterFactory for Addition from a TypeRegistry of
 * Addition types, leaving the construction to GsonModule.
 */
package com.news.screens.di.app;

import com.news.screens.models.base.Addition;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.util.TypeRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory implements Factory<RuntimeTypeAdapterFactory<Addition>> {
  private final GsonModule module;

  private final Provider<TypeRegistry<Addition>> registryProvider;

  public GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory(GsonModule module,
      Provider<TypeRegistry<Addition>> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public RuntimeTypeAdapterFactory<Addition> get() {
    // Each get() resolves the registry provider again and asks the module for a new adapter
    // factory built from whatever registry comes back.
    return provideAdditionsRuntimeTypeAdapterFactory(module, registryProvider.get());
  }

  public static GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory create(
      GsonModule module, Provider<TypeRegistry<Addition>> registryProvider) {
    return new GsonModule_ProvideAdditionsRuntimeTypeAdapterFactoryFactory(module, registryProvider);
  }

  public static RuntimeTypeAdapterFactory<Addition> provideAdditionsRuntimeTypeAdapterFactory(
      GsonModule instance, TypeRegistry<Addition> registry) {
    // A null adapter factory from the module is turned into a NullPointerException by
    // checkNotNullFromProvides instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionsRuntimeTypeAdapterFactory(registry));
  }
}
