/*
 * Supplies the access-token interceptor to Dagger. Both get and the static method call the
 * module's provider and throw if it returns null. create always returns one shared factory,
 * because the factory holds no state.
 */
package com.news.metroreel.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAccessTokenInterceptorFactory
    implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideAccessTokenInterceptor();
  }

  public static ApplicationModule_ProvideAccessTokenInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideAccessTokenInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideAccessTokenInterceptor());
  }

  /**
   * The holder class is loaded only on the first create call, which gives lazy, thread-safe
   * creation of the single instance.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideAccessTokenInterceptorFactory INSTANCE =
        new ApplicationModule_ProvideAccessTokenInterceptorFactory();
  }
}
