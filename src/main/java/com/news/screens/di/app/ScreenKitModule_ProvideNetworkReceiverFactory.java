/*
 * Builds the NetworkReceiver through ScreenKitModule, passing it the Application taken from
 * appProvider. Nothing is cached here, so each get() makes a new receiver; a null from the module
 * throws NullPointerException.
 */
package com.news.screens.di.app;

import android.app.Application;
import com.news.screens.repository.network.NetworkReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitModule_ProvideNetworkReceiverFactory implements Factory<NetworkReceiver> {
  private final Provider<Application> appProvider;

  public ScreenKitModule_ProvideNetworkReceiverFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkReceiver get() {
    return provideNetworkReceiver(appProvider.get());
  }

  public static ScreenKitModule_ProvideNetworkReceiverFactory create(Provider<Application> appProvider) {
    return new ScreenKitModule_ProvideNetworkReceiverFactory(appProvider);
  }

  /**
   * Static form for callers that already hold the Application and need no provider.
   */
  public static NetworkReceiver provideNetworkReceiver(Application app) {
    return Preconditions.checkNotNullFromProvides(ScreenKitModule.provideNetworkReceiver(app));
  }
}
