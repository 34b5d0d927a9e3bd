/*
 * Supplies the App-Version interceptor to Dagger. Both get and the static method call the module's
 * provider and throw if it returns null. create always returns one shared factory, because the
 * factory holds no state.
 */
package com.news.metroreel.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAppVersionInterceptorFactory
    implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideAppVersionInterceptor();
  }

  public static ApplicationModule_ProvideAppVersionInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideAppVersionInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideAppVersionInterceptor());
  }

  /**
   * The holder class is loaded only on the first create call, so the single instance is created
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideAppVersionInterceptorFactory INSTANCE =
        new ApplicationModule_ProvideAppVersionInterceptorFactory();
  }
}
