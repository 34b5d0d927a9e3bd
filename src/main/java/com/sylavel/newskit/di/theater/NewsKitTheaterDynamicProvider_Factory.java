/*
 * Dagger factory for NewsKitTheaterDynamicProvider, whose constructor takes no arguments. create()
 * hands out one shared factory from a lazily loaded holder class. get() and newInstance()
 * construct a new provider on each call.
 */
package com.sylavel.newskit.di.theater;

import dagger.internal.Factory;

public final class NewsKitTheaterDynamicProvider_Factory implements Factory<NewsKitTheaterDynamicProvider> {
  @Override
  public NewsKitTheaterDynamicProvider get() {
    return newInstance();
  }

  public static NewsKitTheaterDynamicProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsKitTheaterDynamicProvider newInstance() {
    return new NewsKitTheaterDynamicProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first use, so the single factory is created lazily and
     * thread-safely by the class loader.
     */
    private static final NewsKitTheaterDynamicProvider_Factory INSTANCE = new NewsKitTheaterDynamicProvider_Factory();
  }
}
