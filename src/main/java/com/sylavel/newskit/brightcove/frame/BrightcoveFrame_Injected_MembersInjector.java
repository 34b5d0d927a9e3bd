/*
 * Fills five fields of a BrightcoveFrame.Injected object with objects taken from Dagger providers.
 * An instance holds one Provider per dependency, captured at construction. Each injectMembers call
 * pulls a value from every provider and passes it to the matching static inject method, which
 * writes the field directly. The static methods can also be called alone with a ready value to set
 * a single field without any provider. Fields are always set in the same order: model transform,
 * helper factory, intent helper, loader, network.
 */
package com.sylavel.newskit.brightcove.frame;

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory;
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper;
import com.sylavel.newskit.brightcove.api.BrightcoveLoader;
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform;
import com.sylavel.newskit.util.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrightcoveFrame_Injected_MembersInjector implements MembersInjector<BrightcoveFrame.Injected> {
  private final Provider<BrightcoveModelTransform> modelTransformProvider;

  private final Provider<BrightcoveHelperFactory> helperFactoryProvider;

  private final Provider<BrightcoveIntentHelper> intentHelperProvider;

  private final Provider<BrightcoveLoader> loaderProvider;

  private final Provider<Network> networkProvider;

  public BrightcoveFrame_Injected_MembersInjector(
      Provider<BrightcoveModelTransform> modelTransformProvider,
      Provider<BrightcoveHelperFactory> helperFactoryProvider,
      Provider<BrightcoveIntentHelper> intentHelperProvider, Provider<BrightcoveLoader> loaderProvider,
      Provider<Network> networkProvider) {
    this.modelTransformProvider = modelTransformProvider;
    this.helperFactoryProvider = helperFactoryProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.loaderProvider = loaderProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<BrightcoveFrame.Injected> create(
      Provider<BrightcoveModelTransform> modelTransformProvider,
      Provider<BrightcoveHelperFactory> helperFactoryProvider,
      Provider<BrightcoveIntentHelper> intentHelperProvider, Provider<BrightcoveLoader> loaderProvider,
      Provider<Network> networkProvider) {
    return new BrightcoveFrame_Injected_MembersInjector(
        modelTransformProvider,
        helperFactoryProvider,
        intentHelperProvider,
        loaderProvider,
        networkProvider);
  }

  /**
   * Every get() happens here on each call, so whether the field gets a shared object or a new one
   * depends on the provider's scope. If one get() throws, the fields before it are already written
   * and the fields after it stay as they were.
   */
  @Override
  public void injectMembers(BrightcoveFrame.Injected instance) {
    injectModelTransform(instance, modelTransformProvider.get());
    injectHelperFactory(instance, helperFactoryProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectLoader(instance, loaderProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectModelTransform(BrightcoveFrame.Injected instance,
      BrightcoveModelTransform modelTransform) {
    // A plain field write with no null check, so a null value passed in is stored as it is.
    instance.modelTransform = modelTransform;
  }

  public static void injectHelperFactory(BrightcoveFrame.Injected instance,
      BrightcoveHelperFactory helperFactory) {
    instance.helperFactory = helperFactory;
  }

  public static void injectIntentHelper(BrightcoveFrame.Injected instance,
      BrightcoveIntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * Stores only the reference it is given; the loader is not built or resolved here.
   */
  public static void injectLoader(BrightcoveFrame.Injected instance, BrightcoveLoader loader) {
    instance.loader = loader;
  }

  public static void injectNetwork(BrightcoveFrame.Injected instance, Network network) {
    instance.network = network;
  }
}
