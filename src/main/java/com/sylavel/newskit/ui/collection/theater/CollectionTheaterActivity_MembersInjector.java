/*
 * Supplies the nkAppConfig that CollectionTheaterActivity hands to TheaterWithTabsListener in
 * getPagerListener. One provider is kept from the constructor or create; every injectMembers call
 * takes a fresh get() from it, and injectNkAppConfig writes the result into the field.
 */
package com.sylavel.newskit.ui.collection.theater;

import com.sylavel.newskit.NKAppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CollectionTheaterActivity_MembersInjector implements MembersInjector<CollectionTheaterActivity> {
  private final Provider<NKAppConfig> nkAppConfigProvider;

  public CollectionTheaterActivity_MembersInjector(Provider<NKAppConfig> nkAppConfigProvider) {
    this.nkAppConfigProvider = nkAppConfigProvider;
  }

  public static MembersInjector<CollectionTheaterActivity> create(Provider<NKAppConfig> nkAppConfigProvider) {
    return new CollectionTheaterActivity_MembersInjector(nkAppConfigProvider);
  }

  @Override
  public void injectMembers(CollectionTheaterActivity instance) {
    injectNkAppConfig(instance, nkAppConfigProvider.get());
  }

  public static void injectNkAppConfig(CollectionTheaterActivity instance, NKAppConfig nkAppConfig) {
    instance.nkAppConfig = nkAppConfig;
  }
}
