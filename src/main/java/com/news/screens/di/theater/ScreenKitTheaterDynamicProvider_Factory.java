/*
 * Hands out ScreenKitTheaterDynamicProvider instances through one shared factory object. get
 * delegates to newInstance, which constructs a new provider on every call, so nothing is cached
 * here.
 */
package com.news.screens.di.theater;

import dagger.internal.Factory;

public final class ScreenKitTheaterDynamicProvider_Factory implements Factory<ScreenKitTheaterDynamicProvider> {
  @Override
  public ScreenKitTheaterDynamicProvider get() {
    return newInstance();
  }

  public static ScreenKitTheaterDynamicProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenKitTheaterDynamicProvider newInstance() {
    return new ScreenKitTheaterDynamicProvider();
  }

  /**
   * Holds the shared factory. The JVM initializes this class once, the first time create reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScreenKitTheaterDynamicProvider_Factory INSTANCE = new ScreenKitTheaterDynamicProvider_Factory();
  }
}
