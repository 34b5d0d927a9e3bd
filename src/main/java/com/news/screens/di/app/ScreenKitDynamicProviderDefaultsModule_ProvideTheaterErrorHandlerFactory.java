/*
 * Supplies a TheaterErrorHandler by calling
 * ScreenKitDynamicProviderDefaultsModule.provideTheaterErrorHandler, which needs no inputs, and
 * rejecting a null result.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory implements Factory<TheaterErrorHandler> {
  /**
   * Stateless, so every instance does the same work.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory() {
  }

  @Override
  public TheaterErrorHandler get() {
    // Delegates to the static method, so the instance path and the static path share the same null
    // check.
    return provideTheaterErrorHandler();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory();
  }

  public static TheaterErrorHandler provideTheaterErrorHandler() {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTheaterErrorHandler());
  }
}
