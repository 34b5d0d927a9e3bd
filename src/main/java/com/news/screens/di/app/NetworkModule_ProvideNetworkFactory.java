/*
 * Hands an OkHttpClient and a RequestBuilder to NetworkModule.provideNetwork and returns the
 * Network it builds. get() resolves the client before the request builder, then goes through the
 * static provideNetwork, which other generated code can call with values it already holds.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.RequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the Network that repositories fetch through. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class NetworkModule_ProvideNetworkFactory implements Factory<Network> {
  private final NetworkModule module;

  /**
   * Declared as a plain OkHttpClient with no qualifier, so the component alone decides which
   * client binding feeds this Provider.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestBuilder> requestBuilderProvider;

  public NetworkModule_ProvideNetworkFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<RequestBuilder> requestBuilderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
  }

  @Override
  public Network get() {
    return provideNetwork(module, clientProvider.get(), requestBuilderProvider.get());
  }

  public static NetworkModule_ProvideNetworkFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<RequestBuilder> requestBuilderProvider) {
    return new NetworkModule_ProvideNetworkFactory(module, clientProvider, requestBuilderProvider);
  }

  /**
   * This path takes no Providers, so the caller decides when each argument is built.
   */
  public static Network provideNetwork(NetworkModule instance, OkHttpClient client, RequestBuilder requestBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetwork(client, requestBuilder));
  }
}
