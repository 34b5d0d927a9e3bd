/*
 * Dagger members injector for MEBrightcoveActivity. create wraps a provider. On every call,
 * injectMembers asks that provider for a BrightcoveHelperFactory and stores it in the activity's
 * helperFactory field through the static injectHelperFactory, which can also be called directly
 * with a ready instance.
 */
package com.news.metroreel.brightcove;

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEBrightcoveActivity_MembersInjector implements MembersInjector<MEBrightcoveActivity> {
  private final Provider<BrightcoveHelperFactory> helperFactoryProvider;

  public MEBrightcoveActivity_MembersInjector(
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    this.helperFactoryProvider = helperFactoryProvider;
  }

  public static MembersInjector<MEBrightcoveActivity> create(
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    return new MEBrightcoveActivity_MembersInjector(helperFactoryProvider);
  }

  @Override
  public void injectMembers(MEBrightcoveActivity instance) {
    // A new get() happens on each injection, so the binding's scope decides whether two activities
    // share one factory.
    injectHelperFactory(instance, helperFactoryProvider.get());
  }

  public static void injectHelperFactory(MEBrightcoveActivity instance,
      BrightcoveHelperFactory helperFactory) {
    instance.helperFactory = helperFactory;
  }
}
