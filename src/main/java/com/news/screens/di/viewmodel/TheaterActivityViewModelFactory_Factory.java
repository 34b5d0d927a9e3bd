/*
 * Hands out TheaterActivityViewModelFactory instances through one shared factory object. get
 * delegates to newInstance, which constructs a new view-model factory on every call, so nothing is
 * cached here.
 */
package com.news.screens.di.viewmodel;

import dagger.internal.Factory;

public final class TheaterActivityViewModelFactory_Factory implements Factory<TheaterActivityViewModelFactory> {
  @Override
  public TheaterActivityViewModelFactory get() {
    return newInstance();
  }

  public static TheaterActivityViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TheaterActivityViewModelFactory newInstance() {
    return new TheaterActivityViewModelFactory();
  }

  /**
   * Holds the shared factory. The JVM initializes this class once, the first time create reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TheaterActivityViewModelFactory_Factory INSTANCE = new TheaterActivityViewModelFactory_Factory();
  }
}
