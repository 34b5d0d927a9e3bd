/*
 * Builds BrightcoveDynamicProvider instances and wires in four default providers: intent helper,
 * loader, model transform and helper factory. get() creates the object with its no-argument
 * constructor. It then hands each Provider, not a resolved value, to the matching setter through
 * BrightcoveDynamicProvider_MembersInjector's static methods. get() itself never calls get() on
 * any of the four providers.
 */
package com.sylavel.newskit.brightcove.di;

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper;
import com.sylavel.newskit.brightcove.api.BrightcoveLoader;
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrightcoveDynamicProvider_Factory implements Factory<BrightcoveDynamicProvider> {
  /**
   * The four stored providers are shared by every instance this factory builds.
   */
  private final Provider<BrightcoveIntentHelper> intentHelperProvider;

  private final Provider<BrightcoveLoader> loaderProvider;

  private final Provider<BrightcoveModelTransform> modelTransformProvider;

  private final Provider<BrightcoveHelperFactory> helperFactoryProvider;

  public BrightcoveDynamicProvider_Factory(Provider<BrightcoveIntentHelper> intentHelperProvider,
      Provider<BrightcoveLoader> loaderProvider,
      Provider<BrightcoveModelTransform> modelTransformProvider,
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    this.intentHelperProvider = intentHelperProvider;
    this.loaderProvider = loaderProvider;
    this.modelTransformProvider = modelTransformProvider;
    this.helperFactoryProvider = helperFactoryProvider;
  }

  @Override
  public BrightcoveDynamicProvider get() {
    // The instance exists before any setter runs, so its constructor cannot rely on these
    // defaults.
    BrightcoveDynamicProvider instance = newInstance();
    // The setters run in the order intent helper, loader, model transform, helper factory, which
    // is the same order injectMembers uses in the members injector.
    BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveIntentHelperProvider(instance, intentHelperProvider);
    BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveLoaderProvider(instance, loaderProvider);
    BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveModelTransformProvider(instance, modelTransformProvider);
    BrightcoveDynamicProvider_MembersInjector.injectSetDefaultBrightcoveHelperFactoryProvider(instance, helperFactoryProvider);
    // The result is a new object on every call. Nothing here keeps or reuses earlier instances.
    return instance;
  }

  public static BrightcoveDynamicProvider_Factory create(
      Provider<BrightcoveIntentHelper> intentHelperProvider,
      Provider<BrightcoveLoader> loaderProvider,
      Provider<BrightcoveModelTransform> modelTransformProvider,
      Provider<BrightcoveHelperFactory> helperFactoryProvider) {
    return new BrightcoveDynamicProvider_Factory(intentHelperProvider, loaderProvider, modelTransformProvider, helperFactoryProvider);
  }

  /**
   * Returns an instance on which none of the four setters has been called. Use get(), or the
   * members injector, to wire in the default providers.
   */
  public static BrightcoveDynamicProvider newInstance() {
    return new BrightcoveDynamicProvider();
  }
}
