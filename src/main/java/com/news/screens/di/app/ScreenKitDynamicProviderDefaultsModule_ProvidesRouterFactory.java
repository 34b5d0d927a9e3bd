/*
 * Supplies a Router to the dependency graph from the static providesRouter of
 * ScreenKitDynamicProviderDefaultsModule, with no inputs, through one factory object that every
 * create() call returns.
 */
package com.news.screens.di.app;

import com.news.screens.ui.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory
  implements Factory<Router>
{
  public static ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory create()
  {
    return InstanceHolder.INSTANCE;
  }
  
  public static Router providesRouter()
  {
    // Asks the module again on each call, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.providesRouter());
  }
  
  public Router get()
  {
    return providesRouter();
  }
  
  private static final class InstanceHolder
  {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory INSTANCE = new ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory();
  }
}
