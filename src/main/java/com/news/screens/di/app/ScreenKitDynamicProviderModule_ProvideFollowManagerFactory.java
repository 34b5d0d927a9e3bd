/*
 * Supplies a FollowManager by delegating to provideFollowManager on the
 * ScreenKitDynamicProviderModule given at construction. create() returns a new factory for each
 * module passed in.
 */
package com.news.screens.di.app;

import com.news.screens.repository.local.storage.FollowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvideFollowManagerFactory
  implements Factory<FollowManager>
{
  private final ScreenKitDynamicProviderModule module;
  
  public ScreenKitDynamicProviderModule_ProvideFollowManagerFactory(ScreenKitDynamicProviderModule module)
  {
    this.module = module;
  }
  
  public static ScreenKitDynamicProviderModule_ProvideFollowManagerFactory create(ScreenKitDynamicProviderModule module)
  {
    return new ScreenKitDynamicProviderModule_ProvideFollowManagerFactory(module);
  }
  
  public static FollowManager provideFollowManager(ScreenKitDynamicProviderModule module)
  {
    // The module method runs on every request, and a null return throws NullPointerException
    // instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideFollowManager());
  }
  
  public FollowManager get()
  {
    return provideFollowManager(this.module);
  }
}
