/*
 * Dagger factory for the RuntimeTypeAdapterFactory of ContentEntry. Unlike the other adapter
 * factories here, it takes no TypeRegistry, only the GsonModule.
 */
package com.news.screens.di.app;

import com.news.screens.models.base.ContentEntry;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory implements Factory<RuntimeTypeAdapterFactory<ContentEntry>> {
  private final GsonModule module;

  public GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public RuntimeTypeAdapterFactory<ContentEntry> get() {
    // Every get() asks the module for an adapter factory, and there is no provider to resolve
    // first.
    return provideContentEntryRuntimeTypeAdapterFactory(module);
  }

  public static GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory create(
      GsonModule module) {
    return new GsonModule_ProvideContentEntryRuntimeTypeAdapterFactoryFactory(module);
  }

  public static RuntimeTypeAdapterFactory<ContentEntry> provideContentEntryRuntimeTypeAdapterFactory(
      GsonModule instance) {
    // The module's result is null-checked, and null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentEntryRuntimeTypeAdapterFactory());
  }
}
