/*
 * Produces FollowManager instances for a Dagger graph from three inputs, a Gson, a UserManager and
 * the SKAppConfig, each taken from its own provider. get() fetches all three and forwards them to
 * ScreenKitDynamicProviderDefaultsModule.provideFollowManager, while the static
 * provideFollowManager lets a caller that already holds the objects skip the providers.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.news.screens.SKAppConfig;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory
    implements Factory<FollowManager> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory(
      Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SKAppConfig> appConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory create(
      Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory(
        gsonProvider, userManagerProvider, appConfigProvider);
  }

  public static FollowManager provideFollowManager(
      Gson gson, UserManager userManager, SKAppConfig appConfig) {
    // Only the module's result is checked for null; the three arguments are passed through by this
    // method without any check.
    return Preconditions.checkNotNullFromProvides(
        ScreenKitDynamicProviderDefaultsModule.provideFollowManager(gson, userManager, appConfig));
  }

  @Override
  public FollowManager get() {
    // Providers are queried in argument order: Gson, then UserManager, then SKAppConfig.
    return provideFollowManager(
        gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get());
  }
}
