/*
 * Fills four dependency fields of a MEMyNewsSetupActivity from Dagger Providers held by this
 * injector. injectMembers resolves them in the order app repository, app config, theater
 * repository, request params builder, and passes each value to a static setter that writes the
 * activity's field. Unlike the local-setup injector, it has no schedulers dependency.
 */
package com.news.metroreel.ui.onboarding;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEMyNewsSetupActivity_MembersInjector implements MembersInjector<MEMyNewsSetupActivity> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  /**
   * Keeps the Providers so each injectMembers call asks them afresh; the argument order here must
   * match create and the field order below.
   */
  public MEMyNewsSetupActivity_MembersInjector(
      Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  public static MembersInjector<MEMyNewsSetupActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    // Passes the Providers straight through; create and the constructor yield equivalent
    // injectors.
    return new MEMyNewsSetupActivity_MembersInjector(appRepositoryProvider, appConfigProvider,
        theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  @Override
  public void injectMembers(MEMyNewsSetupActivity instance) {
    // Fields are written one at a time in this order, so an exception from a later get leaves the
    // earlier fields already assigned.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
  }

  public static void injectAppRepository(MEMyNewsSetupActivity instance,
      AppRepository appRepository) {
    // A direct field write, which requires the activity field to be visible to this class in the
    // same package.
    instance.appRepository = appRepository;
  }

  public static void injectAppConfig(MEMyNewsSetupActivity instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectTheaterRepository(MEMyNewsSetupActivity instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  public static void injectRequestParamsBuilder(MEMyNewsSetupActivity instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }
}
