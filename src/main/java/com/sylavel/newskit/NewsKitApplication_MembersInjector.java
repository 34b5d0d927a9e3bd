/*
 * Fills six fields of a NewsKitApplication from Dagger providers. The constructor and create only
 * store the providers. injectMembers calls get() on each provider and passes the value to a static
 * setter, which writes the field directly. Because values are read at injection time, each
 * injectMembers call receives whatever the providers return at that moment. The static setters can
 * also be called on their own with ready-made values.
 */
package com.sylavel.newskit;

import com.google.gson.Gson;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.offline.OfflineManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsKitApplication_MembersInjector implements MembersInjector<NewsKitApplication> {
  /**
   * These providers stay unresolved until injectMembers calls get() on them.
   */
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<NetworkReceiver> networkReceiverProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SchedulersProvider> schedulersProviderProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<OfflineManager> offlineManagerProvider;

  public NewsKitApplication_MembersInjector(Provider<NKAppConfig> appConfigProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<Gson> gsonProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<OfflineManager> offlineManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.gsonProvider = gsonProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<NewsKitApplication> create(Provider<NKAppConfig> appConfigProvider, Provider<NetworkReceiver> networkReceiverProvider, Provider<Gson> gsonProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<OfflineManager> offlineManagerProvider) {
    return new NewsKitApplication_MembersInjector(appConfigProvider, networkReceiverProvider, gsonProvider, schedulersProviderProvider, analyticsManagerProvider, offlineManagerProvider);
  }

  @Override
  public void injectMembers(NewsKitApplication instance) {
    // Fields are set in this order, so a provider that throws leaves all later fields unset.
    injectAppConfig(instance, appConfigProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
  }

  /**
   * The field is assigned directly from this class, so in NewsKitApplication it must be visible
   * within the package rather than private.
   */
  public static void injectAppConfig(NewsKitApplication instance, NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectNetworkReceiver(NewsKitApplication instance, NetworkReceiver networkReceiver) {
    instance.networkReceiver = networkReceiver;
  }

  public static void injectGson(NewsKitApplication instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSchedulersProvider(NewsKitApplication instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectAnalyticsManager(NewsKitApplication instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectOfflineManager(NewsKitApplication instance, OfflineManager offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
