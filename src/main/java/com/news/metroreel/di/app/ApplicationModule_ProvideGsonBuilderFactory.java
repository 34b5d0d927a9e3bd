/*
 * Supplies the GsonBuilder to Dagger. Every path calls the module method and throws if it returns
 * null, and create reuses one stateless factory held in a lazily loaded holder class.
 */
package com.news.metroreel.di.app;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  @Override
  public GsonBuilder get() {
    return provideGsonBuilder();
  }

  public static ApplicationModule_ProvideGsonBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonBuilder provideGsonBuilder() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideGsonBuilder());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideGsonBuilderFactory INSTANCE =
        new ApplicationModule_ProvideGsonBuilderFactory();
  }
}
