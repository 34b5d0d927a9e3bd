/*
 * Supplies Id5Service objects to a Dagger graph. It takes an MEAppConfig from the held provider
 * and passes it to Id5ServiceModule.provideId5Service. create builds the factory, and the static
 * provideId5Service calls the module method directly.
 */
package com.news.metroreel.di.id5;

import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.network.id5.Id5Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Id5ServiceModule_ProvideId5ServiceFactory implements Factory<Id5Service> {
  private final Id5ServiceModule module;

  private final Provider<MEAppConfig> configProvider;

  public Id5ServiceModule_ProvideId5ServiceFactory(Id5ServiceModule module,
      Provider<MEAppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Id5Service get() {
    // Nothing is cached here, so every get() reads the config provider again and asks the module
    // for a new result.
    return provideId5Service(module, configProvider.get());
  }

  public static Id5ServiceModule_ProvideId5ServiceFactory create(Id5ServiceModule module,
      Provider<MEAppConfig> configProvider) {
    return new Id5ServiceModule_ProvideId5ServiceFactory(module, configProvider);
  }

  public static Id5Service provideId5Service(Id5ServiceModule instance, MEAppConfig config) {
    return instance.provideId5Service(config);
  }
}
