/*
 * Fills the five dependency fields of a MEMyLocalSetupActivity from Dagger Providers. The
 * constructor or create stores one Provider per dependency. injectMembers then calls get on each
 * Provider in a fixed order: app repository, app config, schedulers, theater repository, request
 * params builder. Each value goes to a static setter that assigns the matching activity field
 * directly, and a caller can also use a setter on its own to set a single field.
 */
package com.news.metroreel.ui.onboarding;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEMyLocalSetupActivity_MembersInjector implements MembersInjector<MEMyLocalSetupActivity> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  /**
   * Stores the Providers, not their values, so get runs again on every injectMembers call; whether
   * that returns a new object or a shared one is up to each Provider.
   */
  public MEMyLocalSetupActivity_MembersInjector(
      Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.schedulersProvider = schedulersProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  /**
   * Static counterpart of the constructor that takes the Providers in the same order, so a caller
   * needs only the interface type.
   */
  public static MembersInjector<MEMyLocalSetupActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    return new MEMyLocalSetupActivity_MembersInjector(appRepositoryProvider, appConfigProvider,
        schedulersProvider, theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  @Override
  public void injectMembers(MEMyLocalSetupActivity instance) {
    // Each get runs just before its own assignment. If the third Provider throws, app repository
    // and app config are already set and the last three fields stay as they were.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
  }

  public static void injectAppRepository(MEMyLocalSetupActivity instance,
      AppRepository appRepository) {
    // Assigns the field directly, so the activity must not declare it private; the other setters
    // below work the same way.
    instance.appRepository = appRepository;
  }

  public static void injectAppConfig(MEMyLocalSetupActivity instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectSchedulersProvider(MEMyLocalSetupActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectTheaterRepository(MEMyLocalSetupActivity instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  public static void injectRequestParamsBuilder(MEMyLocalSetupActivity instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }
}
