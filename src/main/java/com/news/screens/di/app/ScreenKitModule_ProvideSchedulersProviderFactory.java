/*
 * Supplies the SchedulersProvider from ScreenKitModule, which always builds a
 * BasicSchedulersProvider. get() calls the module afresh every time and throws
 * NullPointerException if it returned null.
 */
package com.news.screens.di.app;

import com.news.screens.repository.config.SchedulersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  public ScreenKitModule_ProvideSchedulersProviderFactory() {
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider();
  }

  public static ScreenKitModule_ProvideSchedulersProviderFactory create() {
    return new ScreenKitModule_ProvideSchedulersProviderFactory();
  }

  /**
   * Usable without a factory instance since it needs no inputs.
   */
  public static SchedulersProvider provideSchedulersProvider() {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideSchedulersProvider());
  }
}
