/*
 * Sets the single nkAppConfig field of CollectionTheaterActivity2.Injected. The provider is stored
 * by the constructor or create. Each injectMembers call takes one value from it and passes it to
 * injectNkAppConfig, which assigns the field directly, so that field cannot be private.
 */
package com.sylavel.newskit.ui.collection.theater;

import com.sylavel.newskit.NKAppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CollectionTheaterActivity2_Injected_MembersInjector implements MembersInjector<CollectionTheaterActivity2.Injected> {
  private final Provider<NKAppConfig> nkAppConfigProvider;

  public CollectionTheaterActivity2_Injected_MembersInjector(Provider<NKAppConfig> nkAppConfigProvider) {
    this.nkAppConfigProvider = nkAppConfigProvider;
  }

  public static MembersInjector<CollectionTheaterActivity2.Injected> create(Provider<NKAppConfig> nkAppConfigProvider) {
    return new CollectionTheaterActivity2_Injected_MembersInjector(nkAppConfigProvider);
  }

  @Override
  public void injectMembers(CollectionTheaterActivity2.Injected instance) {
    injectNkAppConfig(instance, nkAppConfigProvider.get());
  }

  public static void injectNkAppConfig(CollectionTheaterActivity2.Injected instance, NKAppConfig nkAppConfig) {
    instance.nkAppConfig = nkAppConfig;
  }
}
