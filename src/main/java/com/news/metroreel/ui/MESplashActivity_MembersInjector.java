/*
 * Sets five fields of MESplashActivity. The constructor stores one provider per dependency.
 * injectMembers pulls one value from each in a fixed order: router, network, app repository, app
 * config, then Id5Manager. Each value is written through the matching static setter.
 */
package com.news.metroreel.ui;

import com.news.metroreel.MERouter;
import com.news.metroreel.util.id5.Id5Manager;
import com.news.screens.SKAppConfig;
import com.news.screens.repository.repositories.AppRepository;
import com.sylavel.newskit.util.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESplashActivity_MembersInjector implements MembersInjector<MESplashActivity> {
  private final Provider<MERouter> routerProvider;

  private final Provider<Network> networkProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Id5Manager> id5ManagerProvider;

  /**
   * Every argument has a different type, so the compiler catches a misordered call here. That is
   * not true of injectors that take several providers of one type.
   */
  public MESplashActivity_MembersInjector(Provider<MERouter> routerProvider,
      Provider<Network> networkProvider, Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<Id5Manager> id5ManagerProvider) {
    this.routerProvider = routerProvider;
    this.networkProvider = networkProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.id5ManagerProvider = id5ManagerProvider;
  }

  public static MembersInjector<MESplashActivity> create(Provider<MERouter> routerProvider,
      Provider<Network> networkProvider, Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<Id5Manager> id5ManagerProvider) {
    return new MESplashActivity_MembersInjector(routerProvider, networkProvider, appRepositoryProvider, appConfigProvider, id5ManagerProvider);
  }

  @Override
  public void injectMembers(MESplashActivity instance) {
    // Each get() happens just before its setter. If one provider throws, the fields set before it
    // stay set and the rest keep their earlier values.
    injectRouter(instance, routerProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectId5Manager(instance, id5ManagerProvider.get());
  }

  /**
   * Each setter is public and static and assigns without any check, so a null is stored as given.
   * A single field can be set this way without building the injector.
   */
  public static void injectRouter(MESplashActivity instance, MERouter router) {
    instance.router = router;
  }

  public static void injectNetwork(MESplashActivity instance, Network network) {
    instance.network = network;
  }

  public static void injectAppRepository(MESplashActivity instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectAppConfig(MESplashActivity instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectId5Manager(MESplashActivity instance, Id5Manager id5Manager) {
    instance.id5Manager = id5Manager;
  }
}
