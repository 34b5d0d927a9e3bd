/*
 * Adapts NetworkModule.provideRequestBuilder() to Dagger's Factory interface. Both get() and the
 * static provideRequestBuilder call the module, and checkNotNullFromProvides throws if the module
 * returns null, so the RequestBuilder this factory hands out is never null.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.RequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRequestBuilderFactory implements Factory<RequestBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvideRequestBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RequestBuilder get() {
    return provideRequestBuilder(module);
  }

  public static NetworkModule_ProvideRequestBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRequestBuilderFactory(module);
  }

  /**
   * Static so generated code can call the module directly without building a factory object.
   */
  public static RequestBuilder provideRequestBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestBuilder());
  }
}
