/*
 * Builds the RuntimeTypeAdapterFactory for AdUnit: get() resolves the NKAppConfig and passes it to
 * the Gson module's provideAdRuntimeTypeAdapterFactory, so the adapter factory is shaped by the
 * app config.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ads.adunits.AdUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory implements Factory<RuntimeTypeAdapterFactory<AdUnit>> {
  private final NKGsonModule module;
  private final Provider<NKAppConfig> appConfigProvider;

  public NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory(NKGsonModule module, Provider<NKAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RuntimeTypeAdapterFactory<AdUnit> get() {
    // The config is resolved on every call and a new adapter factory is requested each time, since
    // this class caches nothing.
    return provideAdRuntimeTypeAdapterFactory(module, appConfigProvider.get());
  }

  public static NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory create(NKGsonModule module, Provider<NKAppConfig> appConfigProvider) {
    return new NKGsonModule_ProvideAdRuntimeTypeAdapterFactoryFactory(module, appConfigProvider);
  }

  public static RuntimeTypeAdapterFactory<AdUnit> provideAdRuntimeTypeAdapterFactory(NKGsonModule instance, NKAppConfig appConfig) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdRuntimeTypeAdapterFactory(appConfig));
  }
}
