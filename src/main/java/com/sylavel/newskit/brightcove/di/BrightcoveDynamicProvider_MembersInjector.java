/*
 * Sets the four default providers on an existing BrightcoveDynamicProvider through its setter
 * methods. The injector holds the intent-helper, loader, model-transform and helper-factory
 * providers, and injectMembers calls one static inject method for each in a fixed order.
 * BrightcoveDynamicProvider_Factory.get() calls the same static methods one by one. Each setter
 * receives the Provider itself, and this injection code never calls get() on any of them.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper;
import com.sylavel.newskit.brightcove.api.BrightcoveLoader;
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrightcoveDynamicProvider_MembersInjector implements MembersInjector<BrightcoveDynamicProvider> {
  /**
   * Kept for the life of the injector and reused for every instance it injects.
   */
  private final Provider<BrightcoveIntentHelper> intentHelperProvider;

  private final Provider<BrightcoveLoader> loaderProvider;

  private final Provider<BrightcoveModelTransform> modelTransformProvider;

  private final Provider<BrightcoveHelperFactory> helperFactoryProvider;

  public BrightcoveDynamicProvider_MembersInjector(
      Provider<BrightcoveIntentHelper> intentHelperProvider,
      Provider<BrightcoveLoader> loaderProvider,
      Provider<BrightcoveModelTransform> modelTransformProvider,
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    this.intentHelperProvider = intentHelperProvider;
    this.loaderProvider = loaderProvider;
    this.modelTransformProvider = modelTransformProvider;
    this.helperFactoryProvider = helperFactoryProvider;
  }

  /**
   * Only stores the four providers; no instance is touched until injectMembers is called.
   */
  public static MembersInjector<BrightcoveDynamicProvider> create(
      Provider<BrightcoveIntentHelper> intentHelperProvider,
      Provider<BrightcoveLoader> loaderProvider,
      Provider<BrightcoveModelTransform> modelTransformProvider,
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    return new BrightcoveDynamicProvider_MembersInjector(intentHelperProvider, loaderProvider, modelTransformProvider, helperFactoryProvider);
  }

  @Override
  public void injectMembers(BrightcoveDynamicProvider instance) {
    // The order is intent helper, loader, model transform, helper factory. Calling injectMembers
    // twice on the same instance calls every setter again with the same providers.
    injectSetDefaultBrightcoveIntentHelperProvider(instance, intentHelperProvider);
    injectSetDefaultBrightcoveLoaderProvider(instance, loaderProvider);
    injectSetDefaultBrightcoveModelTransformProvider(instance, modelTransformProvider);
    injectSetDefaultBrightcoveHelperFactoryProvider(instance, helperFactoryProvider);
  }

  /**
   * Static, so the factory can wire a newly built instance without creating an injector.
   */
  public static void injectSetDefaultBrightcoveIntentHelperProvider(
      BrightcoveDynamicProvider instance,
      Provider<BrightcoveIntentHelper> intentHelperProvider) {
    // Passes the Provider object itself, so the instance can obtain an intent helper later and as
    // often as it chooses.
    instance.setDefaultBrightcoveIntentHelperProvider(intentHelperProvider);
  }

  public static void injectSetDefaultBrightcoveLoaderProvider(
      BrightcoveDynamicProvider instance, Provider<BrightcoveLoader> loaderProvider) {
    // Hands over the loader provider unresolved, in the same way as the intent-helper setter.
    instance.setDefaultBrightcoveLoaderProvider(loaderProvider);
  }

  public static void injectSetDefaultBrightcoveModelTransformProvider(
      BrightcoveDynamicProvider instance,
      Provider<BrightcoveModelTransform> modelTransformProvider) {
    // Hands over the model-transform provider unresolved. No transform is built by this call.
    instance.setDefaultBrightcoveModelTransformProvider(modelTransformProvider);
  }

  public static void injectSetDefaultBrightcoveHelperFactoryProvider(
      BrightcoveDynamicProvider instance,
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    // Last of the four setters. When it returns, every default provider has been given to the
    // instance.
    instance.setDefaultBrightcoveHelperFactoryProvider(helperFactoryProvider);
  }
}
