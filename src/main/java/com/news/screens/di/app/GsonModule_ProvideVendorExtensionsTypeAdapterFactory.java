package com.news.screens.di.app;

import com.news.screens.models.base.VendorExtensions;
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the adapter factory that reads every VendorExtensions value as the app's concrete class. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class GsonModule_ProvideVendorExtensionsTypeAdapterFactory implements Factory<ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions>> {
  private final GsonModule module;

  private final Provider<Class<? extends VendorExtensions>> concreteVendorExtensionsClassProvider;

  public GsonModule_ProvideVendorExtensionsTypeAdapterFactory(GsonModule module, Provider<Class<? extends VendorExtensions>> concreteVendorExtensionsClassProvider) {
    this.module = module;
    this.concreteVendorExtensionsClassProvider = concreteVendorExtensionsClassProvider;
  }

  @Override
  public ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions> get() {
    return provideVendorExtensionsTypeAdapter(module, concreteVendorExtensionsClassProvider.get());
  }

  public static GsonModule_ProvideVendorExtensionsTypeAdapterFactory create(GsonModule module, Provider<Class<? extends VendorExtensions>> concreteVendorExtensionsClassProvider) {
    return new GsonModule_ProvideVendorExtensionsTypeAdapterFactory(module, concreteVendorExtensionsClassProvider);
  }

  public static ConcreteTypeRuntimeTypeAdapterFactory<? extends VendorExtensions> provideVendorExtensionsTypeAdapter(GsonModule instance, Class<? extends VendorExtensions> concreteVendorExtensionsClass) {
    return Preconditions.checkNotNullFromProvides(instance.provideVendorExtensionsTypeAdapter(concreteVendorExtensionsClass));
  }
}
