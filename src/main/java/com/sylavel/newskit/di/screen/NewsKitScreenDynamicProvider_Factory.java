/*
 * Dagger factory for NewsKitScreenDynamicProvider, whose constructor takes no arguments. create()
 * returns one shared factory held in a lazily loaded holder class. get() and newInstance() build a
 * new provider on every call.
 */
package com.sylavel.newskit.di.screen;

import dagger.internal.Factory;

public final class NewsKitScreenDynamicProvider_Factory implements Factory<NewsKitScreenDynamicProvider> {
  @Override
  public NewsKitScreenDynamicProvider get() {
    return newInstance();
  }

  public static NewsKitScreenDynamicProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsKitScreenDynamicProvider newInstance() {
    return new NewsKitScreenDynamicProvider();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class only on first access, so the shared factory is created
     * lazily without locking.
     */
    private static final NewsKitScreenDynamicProvider_Factory INSTANCE = new NewsKitScreenDynamicProvider_Factory();
  }
}
