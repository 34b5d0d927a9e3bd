package com.news.screens.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient that frames use for their own requests. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class NetworkModule_ProvideFrameHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public NetworkModule_ProvideFrameHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFrameHttpClient(module, cacheProvider.get(), networkInterceptorsProvider.get());
  }

  public static NetworkModule_ProvideFrameHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new NetworkModule_ProvideFrameHttpClientFactory(module, cacheProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient provideFrameHttpClient(NetworkModule instance, Cache cache, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideFrameHttpClient(cache, networkInterceptors));
  }
}
