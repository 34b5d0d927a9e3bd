package com.news.screens.di.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Supplies the interceptor that adds the device's details to each request. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class NetworkModule_ProvideDeviceInfoInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Application> appProvider;

  public NetworkModule_ProvideDeviceInfoInterceptorFactory(NetworkModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Interceptor get() {
    return provideDeviceInfoInterceptor(module, appProvider.get());
  }

  public static NetworkModule_ProvideDeviceInfoInterceptorFactory create(NetworkModule module, Provider<Application> appProvider) {
    return new NetworkModule_ProvideDeviceInfoInterceptorFactory(module, appProvider);
  }

  public static Interceptor provideDeviceInfoInterceptor(NetworkModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoInterceptor(app));
  }
}
