/*
 * Supplies WhatsNewService objects to Dagger by resolving MEAppConfig from its provider and
 * handing it to WhatsNewServiceApiModule.provideWhatsNewService. create wraps a module and a
 * provider into a factory. The static provideWhatsNewService lets code call the module method with
 * a config it has already resolved.
 */
package com.news.metroreel.di.whatsnew;

import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.network.whatsnew.WhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory implements Factory<WhatsNewService> {
  private final WhatsNewServiceApiModule module;

  private final Provider<MEAppConfig> appConfigProvider;

  public WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory(WhatsNewServiceApiModule module,
      Provider<MEAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WhatsNewService get() {
    // Each get() does one config lookup and one module call, and no result is kept between calls.
    return provideWhatsNewService(module, appConfigProvider.get());
  }

  public static WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory create(
      WhatsNewServiceApiModule module, Provider<MEAppConfig> appConfigProvider) {
    return new WhatsNewServiceApiModule_ProvideWhatsNewServiceFactory(module, appConfigProvider);
  }

  public static WhatsNewService provideWhatsNewService(WhatsNewServiceApiModule instance,
      MEAppConfig appConfig) {
    return instance.provideWhatsNewService(appConfig);
  }
}
