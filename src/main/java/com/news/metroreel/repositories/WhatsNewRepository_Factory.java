/*
 * Builds a new WhatsNewRepository on every get() by pulling a WhatsNewService from its provider
 * and passing it to newInstance.
 */
package com.news.metroreel.repositories;

import com.news.metroreel.network.whatsnew.WhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewRepository_Factory implements Factory<WhatsNewRepository> {
  private final Provider<WhatsNewService> whatsNewServiceProvider;

  public WhatsNewRepository_Factory(Provider<WhatsNewService> whatsNewServiceProvider) {
    this.whatsNewServiceProvider = whatsNewServiceProvider;
  }

  @Override
  public WhatsNewRepository get() {
    return newInstance(whatsNewServiceProvider.get());
  }

  public static WhatsNewRepository_Factory create(
      Provider<WhatsNewService> whatsNewServiceProvider) {
    return new WhatsNewRepository_Factory(whatsNewServiceProvider);
  }

  /**
   * Static, so code that already holds a service can build the repository without a provider. It
   * passes the argument straight to the constructor.
   */
  public static WhatsNewRepository newInstance(WhatsNewService whatsNewService) {
    return new WhatsNewRepository(whatsNewService);
  }
}
