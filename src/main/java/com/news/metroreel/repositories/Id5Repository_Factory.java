/*
 * Builds Id5Repository instances from two providers. get() pulls an Id5Service and a
 * SnowplowService and passes them to newInstance, which calls the constructor; create only wraps
 * the two providers.
 */
package com.news.metroreel.repositories;

import com.news.metroreel.network.id5.Id5Service;
import com.news.metroreel.network.id5.SnowplowService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Id5Repository_Factory implements Factory<Id5Repository> {
  private final Provider<Id5Service> id5ServiceProvider;

  private final Provider<SnowplowService> snowplowServiceProvider;

  public Id5Repository_Factory(Provider<Id5Service> id5ServiceProvider,
      Provider<SnowplowService> snowplowServiceProvider) {
    this.id5ServiceProvider = id5ServiceProvider;
    this.snowplowServiceProvider = snowplowServiceProvider;
  }

  @Override
  public Id5Repository get() {
    // Each get() asks both providers again and returns a new repository. Any single-instance
    // behaviour has to come from how this factory is bound.
    return newInstance(id5ServiceProvider.get(), snowplowServiceProvider.get());
  }

  public static Id5Repository_Factory create(Provider<Id5Service> id5ServiceProvider,
      Provider<SnowplowService> snowplowServiceProvider) {
    return new Id5Repository_Factory(id5ServiceProvider, snowplowServiceProvider);
  }

  public static Id5Repository newInstance(Id5Service id5Service, SnowplowService snowplowService) {
    return new Id5Repository(id5Service, snowplowService);
  }
}
