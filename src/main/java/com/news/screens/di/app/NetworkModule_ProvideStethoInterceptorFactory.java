/*
 * Gives Dagger an okhttp3 Interceptor by asking the stored NetworkModule for one on each get()
 * call, with no caching at this level.
 */
package com.news.screens.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideStethoInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideStethoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideStethoInterceptor(module);
  }

  public static NetworkModule_ProvideStethoInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideStethoInterceptorFactory(module);
  }

  public static Interceptor provideStethoInterceptor(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a bad binding fails
    // here and not later inside OkHttp.
    return Preconditions.checkNotNullFromProvides(instance.provideStethoInterceptor());
  }
}
