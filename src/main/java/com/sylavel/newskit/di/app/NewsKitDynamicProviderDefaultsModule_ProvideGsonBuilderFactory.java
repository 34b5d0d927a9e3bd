/*
 * Supplies a GsonBuilder through Dagger's Factory interface. Its one dependency is a
 * RuntimeTypeAdapterFactory typed to AdUnit, which get() resolves and passes to the module's
 * static provideGsonBuilder before null-checking the result.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.GsonBuilder;
import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory;
import com.sylavel.newskit.ads.adunits.AdUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final Provider<RuntimeTypeAdapterFactory<AdUnit>> adRuntimeTypeAdapterFactoryProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory(Provider<RuntimeTypeAdapterFactory<AdUnit>> adRuntimeTypeAdapterFactoryProvider) {
    this.adRuntimeTypeAdapterFactoryProvider = adRuntimeTypeAdapterFactoryProvider;
  }

  @Override
  public GsonBuilder get() {
    // The adapter factory provider is resolved on every call, and no builder is kept here, so each
    // call runs the module method again.
    return provideGsonBuilder(adRuntimeTypeAdapterFactoryProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory create(Provider<RuntimeTypeAdapterFactory<AdUnit>> adRuntimeTypeAdapterFactoryProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory(adRuntimeTypeAdapterFactoryProvider);
  }

  public static GsonBuilder provideGsonBuilder(RuntimeTypeAdapterFactory<AdUnit> adRuntimeTypeAdapterFactory) {
    // A null builder from the module method causes a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideGsonBuilder(adRuntimeTypeAdapterFactory));
  }
}
