/*
 * Supplies SnowplowService objects to Dagger. get() pulls the current MEAppConfig from its
 * provider and passes it to Id5ServiceModule.provideSnowplowService. The same module type also
 * backs the Id5Service factory.
 */
package com.news.metroreel.di.id5;

import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.network.id5.SnowplowService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Id5ServiceModule_ProvideSnowplowServiceFactory implements Factory<SnowplowService> {
  private final Id5ServiceModule module;

  private final Provider<MEAppConfig> configProvider;

  public Id5ServiceModule_ProvideSnowplowServiceFactory(Id5ServiceModule module,
      Provider<MEAppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SnowplowService get() {
    // Config is resolved only when get() runs, because the constructor just stores the provider. A
    // factory built early does not need the config until the first get().
    return provideSnowplowService(module, configProvider.get());
  }

  public static Id5ServiceModule_ProvideSnowplowServiceFactory create(Id5ServiceModule module,
      Provider<MEAppConfig> configProvider) {
    return new Id5ServiceModule_ProvideSnowplowServiceFactory(module, configProvider);
  }

  public static SnowplowService provideSnowplowService(Id5ServiceModule instance, MEAppConfig config) {
    return instance.provideSnowplowService(config);
  }
}
