/*
 * Supplies a RecentlyViewedManager by resolving the Gson, UserManager and NKAppConfig providers
 * and passing them to the module's static provideRecentlyViewedManager. The result is null-checked
 * before it is returned.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.news.screens.user.UserManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.RecentlyViewedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory implements Factory<RecentlyViewedManager> {
  private final Provider<Gson> gsonProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<NKAppConfig> appConfigProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory(Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<NKAppConfig> appConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RecentlyViewedManager get() {
    // The providers are resolved left to right on every call, and the module method runs again
    // each time, because this class keeps no instance.
    return provideRecentlyViewedManager(gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory create(Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<NKAppConfig> appConfigProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideRecentlyViewedManagerFactory(gsonProvider, userManagerProvider, appConfigProvider);
  }

  public static RecentlyViewedManager provideRecentlyViewedManager(Gson gson, UserManager userManager, NKAppConfig appConfig) {
    // Callers holding the three dependencies can skip the providers. A null return from the module
    // method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideRecentlyViewedManager(gson, userManager, appConfig));
  }
}
