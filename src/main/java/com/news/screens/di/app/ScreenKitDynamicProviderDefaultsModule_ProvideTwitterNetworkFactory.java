/*
 * Supplies a TwitterNetwork built from a Network and a TwitterParser. Both providers are resolved
 * on each get call and passed to ScreenKitDynamicProviderDefaultsModule.provideTwitterNetwork, and
 * a null result is rejected.
 */
package com.news.screens.di.app;

import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.repository.network.twitter.TwitterParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory implements Factory<TwitterNetwork> {
  private final Provider<Network> networkProvider;

  /**
   * Resolved only when get runs, after the Network has been obtained.
   */
  private final Provider<TwitterParser> parserProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory(Provider<Network> networkProvider, Provider<TwitterParser> parserProvider) {
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public TwitterNetwork get() {
    // The Network is resolved before the parser, so if the network provider throws, the parser is
    // never requested.
    return provideTwitterNetwork(networkProvider.get(), parserProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory create(Provider<Network> networkProvider, Provider<TwitterParser> parserProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTwitterNetworkFactory(networkProvider, parserProvider);
  }

  public static TwitterNetwork provideTwitterNetwork(Network network, TwitterParser parser) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTwitterNetwork(network, parser));
  }
}
