/*
 * Fills a TickerListFrame's ticker data updater and network helper as a Dagger MembersInjector.
 * The constructor or create() keeps one Provider per field. injectMembers() asks each provider for
 * a value at injection time and passes it to the matching static method, which writes the frame's
 * field directly, so those fields must be visible from this package.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.data.framedata.DataUpdater;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;
import com.sylavel.newskit.util.Network;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TickerListFrame_MembersInjector implements MembersInjector<TickerListFrame> {
  private final Provider<DataUpdater<TickerInfo>> tickerDataUpdaterProvider;
  private final Provider<Network> networkProvider;

  public TickerListFrame_MembersInjector(Provider<DataUpdater<TickerInfo>> tickerDataUpdaterProvider, Provider<Network> networkProvider) {
    this.tickerDataUpdaterProvider = tickerDataUpdaterProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<TickerListFrame> create(Provider<DataUpdater<TickerInfo>> tickerDataUpdaterProvider, Provider<Network> networkProvider) {
    return new TickerListFrame_MembersInjector(tickerDataUpdaterProvider, networkProvider);
  }

  @Override
  public void injectMembers(TickerListFrame instance) {
    // The providers are read on every call, so each frame gets whatever its provider yields at
    // that moment. The updater is set before the network helper; if a provider throws, the later
    // field stays unset.
    injectTickerDataUpdater(instance, tickerDataUpdaterProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectTickerDataUpdater(TickerListFrame instance, DataUpdater<TickerInfo> tickerDataUpdater) {
    instance.tickerDataUpdater = tickerDataUpdater;
  }

  public static void injectNetwork(TickerListFrame instance, Network network) {
    instance.network = network;
  }
}
