/*
 * Hands out ScreenKitScreenDynamicProvider instances to the dependency graph through one shared
 * factory object. get delegates to newInstance, which constructs a new provider on every call, so
 * nothing is cached here.
 */
package com.news.screens.di.screen;

import dagger.internal.Factory;

public final class ScreenKitScreenDynamicProvider_Factory implements Factory<ScreenKitScreenDynamicProvider> {
  @Override
  public ScreenKitScreenDynamicProvider get() {
    return newInstance();
  }

  public static ScreenKitScreenDynamicProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenKitScreenDynamicProvider newInstance() {
    return new ScreenKitScreenDynamicProvider();
  }

  /**
   * Holds the shared factory. The JVM initializes this class once, the first time create reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScreenKitScreenDynamicProvider_Factory INSTANCE = new ScreenKitScreenDynamicProvider_Factory();
  }
}
