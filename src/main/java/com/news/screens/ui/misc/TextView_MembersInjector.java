/*
 * Injects SKAppConfig into TextView for Dagger: it holds a provider and, on injectMembers, writes
 * the provider's current value into TextView's package-visible appConfig field. The static create
 * and injectAppConfig let callers build the injector or set the field directly.
 */
package com.news.screens.ui.misc;

import com.news.screens.SKAppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextView_MembersInjector implements MembersInjector<TextView> {
  private final Provider<SKAppConfig> appConfigProvider;

  public TextView_MembersInjector(Provider<SKAppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<TextView> create(Provider<SKAppConfig> appConfigProvider) {
    return new TextView_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(TextView instance) {
    // The provider is queried once for each injected instance.
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAppConfig(TextView instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
