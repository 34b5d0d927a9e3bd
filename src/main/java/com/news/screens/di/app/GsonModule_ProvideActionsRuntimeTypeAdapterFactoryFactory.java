/*
 * Dagger factory that builds the RuntimeTypeAdapterFactory for Action from a TypeRegistry of
 * Action types, leaving the construction to GsonModule.
 */
package com.news.screens.di.app;

import com.news.screens.models.base.Action;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.news.screens.util.TypeRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory implements Factory<RuntimeTypeAdapterFactory<Action>> {
  private final GsonModule module;

  private final Provider<TypeRegistry<Action>> registryProvider;

  public GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory(GsonModule module,
      Provider<TypeRegistry<Action>> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public RuntimeTypeAdapterFactory<Action> get() {
    // The registry is fetched from its provider on every call, so each call hands the module
    // whatever registry the provider returns at that moment.
    return provideActionsRuntimeTypeAdapterFactory(module, registryProvider.get());
  }

  public static GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory create(GsonModule module,
      Provider<TypeRegistry<Action>> registryProvider) {
    return new GsonModule_ProvideActionsRuntimeTypeAdapterFactoryFactory(module, registryProvider);
  }

  public static RuntimeTypeAdapterFactory<Action> provideActionsRuntimeTypeAdapterFactory(
      GsonModule instance, TypeRegistry<Action> registry) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing adapter factory is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsRuntimeTypeAdapterFactory(registry));
  }
}
