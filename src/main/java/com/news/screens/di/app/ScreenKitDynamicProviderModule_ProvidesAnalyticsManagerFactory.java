/*
 * Supplies an AnalyticsManager by calling providesAnalyticsManager on the
 * ScreenKitDynamicProviderModule stored at construction. create() wraps each given module in a new
 * factory object.
 */
package com.news.screens.di.app;

import com.news.screens.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory
  implements Factory<AnalyticsManager>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory(module);
  }
  
  public static AnalyticsManager providesAnalyticsManager(ScreenKitDynamicProviderModule module)
  {
    // Nothing is cached, so each call runs the module method, and a null manager throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesAnalyticsManager());
  }
  
  public AnalyticsManager get()
  {
    return providesAnalyticsManager(this.module);
  }
}
