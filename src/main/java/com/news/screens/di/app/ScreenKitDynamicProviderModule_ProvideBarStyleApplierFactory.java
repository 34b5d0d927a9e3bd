/*
 * Supplies a BarStyleApplier to the dependency graph by calling provideBarStyleApplier on the
 * ScreenKitDynamicProviderModule instance it holds. create() makes a new factory each time, bound
 * to the given module.
 */
package com.news.screens.di.app;

import com.news.screens.ui.screen.fragment.BarStyleApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory
  implements Factory<BarStyleApplier>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory(module);
  }
  
  public static BarStyleApplier provideBarStyleApplier(ScreenKitDynamicProviderModule module)
  {
    // Runs the module method on every call and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBarStyleApplier());
  }
  
  public BarStyleApplier get()
  {
    return provideBarStyleApplier(this.module);
  }
}
