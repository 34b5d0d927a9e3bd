/*
 * Hands out RecyclerViewStrategy values from
 * ScreenKitDynamicProviderDefaultsModule.provideRecyclerViewStrategy, a method without parameters,
 * through one stateless factory returned by every create() call.
 */
package com.news.screens.di.app;

import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory
    implements Factory<RecyclerViewStrategy> {
  @Override
  public RecyclerViewStrategy get() {
    return provideRecyclerViewStrategy();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecyclerViewStrategy provideRecyclerViewStrategy() {
    // This factory caches nothing and calls the module on each get(); a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideRecyclerViewStrategy());
  }

  /**
   * Lazy holder: the shared factory is created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory INSTANCE =
        new ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory();
  }
}
