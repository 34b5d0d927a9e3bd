/*
 * Makes the RequestParamsBuilder from ScreenKitDynamicProviderModule available to the dependency
 * graph. get() routes through the static method that performs the null check.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.RequestParamsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory implements Factory<RequestParamsBuilder> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public RequestParamsBuilder get() {
    return providesRequestParamsBuilder(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory(module);
  }

  /**
   * The builder is returned as the module gives it, after Preconditions throws
   * NullPointerException on null. Every call reaches the module again because this class keeps
   * nothing but the module.
   */
  public static RequestParamsBuilder providesRequestParamsBuilder(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRequestParamsBuilder());
  }
}
