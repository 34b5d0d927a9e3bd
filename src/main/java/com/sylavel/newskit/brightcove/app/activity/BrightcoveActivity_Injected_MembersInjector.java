/*
 * Fills the helperFactory field of BrightcoveActivity.Injected from a provider of
 * BrightcoveHelperFactory. injectMembers takes one value from the provider on each call and hands
 * it to the static injectHelperFactory. Callers that already hold a factory can call
 * injectHelperFactory directly.
 */
package com.sylavel.newskit.brightcove.app.activity;

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity.Injected;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrightcoveActivity_Injected_MembersInjector implements MembersInjector<Injected> {
  private final Provider<BrightcoveHelperFactory> helperFactoryProvider;

  public BrightcoveActivity_Injected_MembersInjector(
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    this.helperFactoryProvider = helperFactoryProvider;
  }

  public static MembersInjector<Injected> create(
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    return new BrightcoveActivity_Injected_MembersInjector(helperFactoryProvider);
  }

  @Override
  public void injectMembers(Injected instance) {
    // Each injection calls get() again. Whether the result is a shared or a new factory depends on
    // the provider passed in.
    injectHelperFactory(instance, helperFactoryProvider.get());
  }

  public static void injectHelperFactory(Injected instance, BrightcoveHelperFactory helperFactory) {
    // This is a plain field write, so the field must be visible to this package. Any earlier value
    // is overwritten, with null too if null is passed, since nothing checks it here.
    instance.helperFactory = helperFactory;
  }
}
