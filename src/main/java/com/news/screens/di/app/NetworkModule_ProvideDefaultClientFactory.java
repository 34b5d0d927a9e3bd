/*
 * Collects the cache, app config, certificate pinner and two interceptor sets and hands them to
 * NetworkModule.provideDefaultClient, which returns the OkHttpClient. create() stores the module
 * and five Providers; get() resolves them in argument order and forwards the values through the
 * static provideDefaultClient, which a caller already holding them can use directly.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the default OkHttpClient: the primary cache, the config's timeouts, the certificate pins and
 * both interceptor sets. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class NetworkModule_ProvideDefaultClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  /**
   * Both interceptor Providers have the type Provider<Set<Interceptor>>, so only argument position
   * keeps them apart; swapping them in the constructor, create() or get() still compiles and would
   * hand each set to the other parameter.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public NetworkModule_ProvideDefaultClientFactory(NetworkModule module, Provider<Cache> cacheProvider, Provider<SKAppConfig> appConfigProvider, Provider<CertificatePinner> certificatePinnerProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.appConfigProvider = appConfigProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is resolved first and the network interceptors last; a Provider that throws stops
    // the call before the module runs.
    return provideDefaultClient(module, cacheProvider.get(), appConfigProvider.get(), certificatePinnerProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static NetworkModule_ProvideDefaultClientFactory create(NetworkModule module, Provider<Cache> cacheProvider, Provider<SKAppConfig> appConfigProvider, Provider<CertificatePinner> certificatePinnerProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new NetworkModule_ProvideDefaultClientFactory(module, cacheProvider, appConfigProvider, certificatePinnerProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  /**
   * Public so a component can reach the module method without creating this factory.
   */
  public static OkHttpClient provideDefaultClient(NetworkModule instance, Cache cache, SKAppConfig appConfig, CertificatePinner certificatePinner, Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultClient(cache, appConfig, certificatePinner, interceptors, networkInterceptors));
  }
}
